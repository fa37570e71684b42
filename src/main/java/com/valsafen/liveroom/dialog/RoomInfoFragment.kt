/*
 * Shows a bottom-sheet dialog for editing a live room's title and cover image, then saves both
 * through the view models. The fragment arguments supply the room id, current cover and title, and
 * the last-created room fills in whichever of the cover or title the arguments left null. On save,
 * a cover that is already an http URL goes straight to the edit call. A newly picked local image
 * is uploaded first, and the resulting key comes back through uploadLiveData into the same edit
 * call. A successful edit posts a RoomEditEvent on EventBus and closes the dialog, while tapping
 * outside with changes asks for confirmation first.
 */
package com.valsafen.liveroom.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import app.liveroom.binding.RoomInfoDialogBinding2
import com.bumptech.glide.Glide
import com.valsafen.base.view.BaseBottomDialogFragment
import com.valsafen.base.widget.NewDoliDialog
import com.valsafen.common.utils.ImageUtils
import com.valsafen.common.utils.dpToPxScreen
import com.valsafen.common.utils.getAppString
import com.valsafen.common.utils.isFragmentAlive
import com.valsafen.common.utils.setSafeClickListenerIfNone
import com.valsafen.common.utils.showToast
import com.valsafen.liveroom.R
import com.valsafen.liveroom.entity.event.RoomEditEvent
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import com.valsafen.viewmodel.SystemViewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import dagger.hilt.android.AndroidEntryPoint
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import locale.LocaleManager
import app.picture.GifSizeFilter
import app.picture.GlideImageEngine
import app.picture.LubanCompressEngine
import app.picture.PictureCropEngine
import java.util.Locale
import org.greenrobot.eventbus.EventBus
/**
 * Keeps the editing state in plain fields, and the view model observers drive the progress
 * indicator, toasts and dismissal.
 */
@SuppressLint("SetTextI18n")
@AndroidEntryPoint
class RoomInfoFragment : BaseBottomDialogFragment<RoomInfoDialogBinding2>() {

    /**
     * Read from the arguments in onCreate, and stays 0 when the key is absent.
     */
    private var roomId: Int = 0
    /**
     * Starts as the argument cover, and is replaced by the compressed local path once an image is
     * picked. submitRoomInfo uses the "http" prefix to tell a remote cover from a local file.
     */
    private var coverUrl: String? = null
    /**
     * Original title from the arguments. It is compared with the trimmed edit text to decide
     * whether anything changed, and if it is null, any non-empty title counts as changed.
     */
    private var title: String? = null

    private val liveRoomViewModel: LiveRoomViewModel by viewModels()

    private val systemViewModel: SystemViewModel by viewModels()

    /**
     * Observers use the fragment itself as lifecycle owner. getLastCreateRoom is requested only
     * after every observer is attached, so its result is not missed.
     */
    private fun observeViewModels() {
        // Posts the current, untrimmed title together with the cover value delivered by the edit
        // LiveData, not the local coverUrl.
        liveRoomViewModel.editValsaFenRoomLiveData.observe(this) { editCoverUrl ->
            EventBus.getDefault().post(
                RoomEditEvent(roomId, viewBinding.liveTvRoomTitle.text.toString(), editCoverUrl, 0)
            )
            toggleProgress(false)
            mActivity.showToast(getString(R.string.live_room_edit_success))
            dismissAllowingStateLoss()
        }
        // Completes the local-image path started in submitRoomInfo by feeding the uploaded key
        // into editRoom.
        systemViewModel.uploadLiveData.observe(this) { cloudKey ->
            editRoom(cloudKey)
        }
        liveRoomViewModel.errorLiveData.observe(this) {
            mActivity.showToast(it)
        }
        liveRoomViewModel.loadingLiveData.observe(this) { show ->
            toggleProgress(show)
        }
        // Used only as a fallback. For example, when the arguments carried a title but no cover,
        // only the cover image is filled from the last-created room.
        liveRoomViewModel.lastCreateRoomLiveData.observe(this) { roomInfo ->
            if (coverUrl == null) {
                if (isFragmentAlive(this)) {
                    Glide.with(mActivity).load(roomInfo.multiBackground)
                        .transform(
                            CenterCrop(),
                            RoundedCorners(dpToPxScreen(10f).toInt())
                        )
                        .into(viewBinding.liveIvRoomCover)
                }
            }
            if (title == null) {
                viewBinding.liveTvRoomTitle.setText(roomInfo.title)
            }
        }
        liveRoomViewModel.getLastCreateRoom()
    }

    /**
     * Non-null only after a gallery pick. The outside-touch check treats it as an unsaved change,
     * and it is the source of the upload model.
     */
    private var selectedMedia: LocalMedia? = null//本地图片

    /**
     * Fixed sheet height of 329dp, converted to pixels for the current screen.
     */
    override fun contentHeight(): Int {
        return dpToPxScreen(329F).toInt()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Outside touches are instead handled by the decor-view listener set in onStart, so edits
        // are not lost silently.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): RoomInfoDialogBinding2 {
        return RoomInfoDialogBinding2.inflate(inflater, container, false)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onStart() {
        super.onStart()
        // Only ACTION_DOWN outside the content view's visible rectangle is intercepted. Every
        // other touch returns false and passes through.
        dialog?.window?.let {
            it.decorView.setOnTouchListener { _, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                    val x = motionEvent.x.toInt()
                    val y = motionEvent.y.toInt()
                    val rect = Rect()
                    it.decorView.findViewById<View>(android.R.id.content)
                        .getGlobalVisibleRect(rect)
                    if (!rect.contains(x, y)) {
                        // An unchanged state closes at once without asking. For example, original
                        // "Music" and typed "Music " trim to the same text, and with no picked
                        // image the dialog simply closes.
                        if (viewBinding.liveTvRoomTitle.text.toString()
                                .trim() == title && selectedMedia == null
                        ) {
                            dismissAllowingStateLoss()
                            return@setOnTouchListener true
                        }
                        // Cancel keeps the editor open. Confirm closes both dialogs and discards
                        // the edits.
                        val editCheckDialog = NewDoliDialog()
                        editCheckDialog.setContent(getAppString(R.string.live_sure_to_edit))
                        editCheckDialog.setFirstButton(
                            getAppString(R.string.live_cancel)
                        ) {
                            editCheckDialog.dismissAllowingStateLoss()
                        }
                        editCheckDialog.setSecondButton(
                            getAppString(R.string.live_confirm)
                        ) {
                            editCheckDialog.dismissAllowingStateLoss()
                            dismissAllowingStateLoss()
                        }
                        editCheckDialog.show(childFragmentManager, "room edit")
                        // Returning true consumes the touch, so the sheet stays open behind the
                        // confirmation.
                        return@setOnTouchListener true
                    }
                }
                return@setOnTouchListener false
            }
        }
    }

    /**
     * initView runs first so coverUrl and title are set from the arguments before the
     * last-created-room observer checks them for null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModels()
    }

    private fun initView() {
        arguments?.let {
            coverUrl = it.getString(ROOM_COVER)
            if (isFragmentAlive(this)) {
                Glide.with(mActivity).load(coverUrl)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(dpToPxScreen(10f).toInt())
                    )
                    .into(viewBinding.liveIvRoomCover)
            }
            title = it.getString(ROOM_TITLE)
            viewBinding.liveTvRoomTitle.setText(title)
            // Aligns the title to the start side of the current locale, left for LTR and right
            // otherwise.
            if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_LTR) {
                viewBinding.liveTvRoomTitle.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            } else {
                viewBinding.liveTvRoomTitle.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
            }
            // Counter text shows the current length over ROOM_TITLE_COUNT, e.g. a 5-character
            // title shows "5/16".
            viewBinding.liveTvRoomTitleCount.text =
                "${viewBinding.liveTvRoomTitle.text.length}/${ROOM_TITLE_COUNT}"
        }

        viewBinding.liveTvSave.setSafeClickListenerIfNone {
            submitRoomInfo()
        }

        viewBinding.liveTvRoomTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewBinding.liveTvRoomTitleCount.text =
                    "${viewBinding.liveTvRoomTitle.text.length}/${ROOM_TITLE_COUNT}"

                // An empty title gets the unchecked drawable and any other text gets the active
                // one. This check uses untrimmed text.
                viewBinding.liveTvSave.background = if (viewBinding.liveTvRoomTitle.text.isEmpty()) {
                    ContextCompat.getDrawable(
                        mActivity,
                        R.drawable.live_shape_room_info_tag_uncheck
                    )
                } else {
                    ContextCompat.getDrawable(
                        mActivity,
                        R.drawable.live_shape_room_info_tag
                    )
                }
            }
        })
        viewBinding.liveFlCoverContainer.setSafeClickListenerIfNone {
            openPictureSelector()
        }
    }

    private fun openPictureSelector() {
        //相册
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine.getInstanceLazy())
            .setCropEngine(PictureCropEngine())
            .setLanguage(LocaleManager.languageIndex)
            .setCompressEngine(LubanCompressEngine.getInstanceLazy())
            .setSelectFilterListener(GifSizeFilter())//图片gif大小过滤
            .isDirectReturnSingle(true)
            .isDisplayCamera(false)                     //是否显示拍照入口
            .isFastSlidingSelect(true)                  //支持多选(拖动选择)
            .isPreviewFullScreenMode(true)
            .isPreviewZoomEffect(true)
            .isPreviewImage(true)
            .setSelectionMode(SelectModeConfig.SINGLE)     //多选 or 单选
            .isMaxSelectEnabledMask(true)               //开启超过N张时图片变成半透明蒙层效果
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * Only RESULT_OK with the chooser or camera request code is handled. Each returned item
     * overwrites selectedMedia and coverUrl, so with several items the last one wins.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST, PictureConfig.REQUEST_CAMERA -> {
                    val medias = PictureSelector.obtainSelectorList(data)
                    for (media in medias) {
                        selectedMedia = media
                        coverUrl = media.compressPath
                        if (isFragmentAlive(this)) {
                            Glide.with(this).load(media.compressPath)
                                .transform(
                                    CenterCrop(),
                                    RoundedCorners(dpToPxScreen(10f).toInt())
                                )
                                .into(viewBinding.liveIvRoomCover)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns silently on a blank trimmed title. Otherwise the flow either edits directly with a
     * remote cover or uploads the picked image first.
     */
    private fun submitRoomInfo() {
        val title = viewBinding.liveTvRoomTitle.text.toString().trim()
        if (title.isEmpty()) {
            return
        }
        // Counts as unchanged when the title matches and the cover is absent or still a remote
        // URL. For example, an unchanged title with an http cover only shows the toast, while a
        // picked image gives a local path without that prefix and continues.
        if (title == this.title && (coverUrl.isNullOrBlank() || coverUrl?.startsWith("http") == true)) {
            mActivity.showToast(
                getString(R.string.live_room_info_not_edit)
            )
            return
        }
        // The progress indicator shown here is hidden by the loading observer or the success
        // observer, or below when no upload model can be built.
        toggleProgress(true)
        val cover = coverUrl
        cover?.let {
            // A remote cover needs no upload and is passed as the cloud key itself.
            if (!it.isBlank() && it.startsWith("http")) {
                editRoom(it)
                return
            }
        }
        // Builds the upload from selectedMedia under "live". A null result hides progress and
        // stops without a message.
        val photoUploadResp = ImageUtils.createUploadModel("live", selectedMedia)
        if (photoUploadResp != null) {
            systemViewModel.uploadFile(photoUploadResp)
        } else {
            toggleProgress(false)
        }
    }

    /**
     * Sends the current untrimmed title text, while the change checks compare trimmed text.
     */
    private fun editRoom(cloudKey: String) {
        liveRoomViewModel.editValsaFenRoom(
            roomId, 0, viewBinding.liveTvRoomTitle.text.toString(), cloudKey
        )
    }

    /**
     * Packs the room id, cover and title into the arguments. ROOM_TITLE_COUNT is used here only
     * for the counter text.
     */
    companion object Factory {
        private const val ROOM_ID = "room_id"
        private const val ROOM_COVER = "room_cover"
        private const val ROOM_TITLE = "room_title"
        private const val ROOM_TITLE_COUNT = 16
        fun newInstance(roomId: Int, roomCover: String?, roomTitle: String?): RoomInfoFragment {
            val createLoveSongFrag = RoomInfoFragment()
            val bundle = Bundle().apply {
                putInt(ROOM_ID, roomId)
                putString(ROOM_COVER, roomCover)
                putString(ROOM_TITLE, roomTitle)
            }
            createLoveSongFrag.arguments = bundle
            return createLoveSongFrag
        }
    }

    /**
     * Reads roomId before the view exists, so editRoom and the success event both get the passed
     * id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            roomId = it.getInt(ROOM_ID)
        }
    }
}
