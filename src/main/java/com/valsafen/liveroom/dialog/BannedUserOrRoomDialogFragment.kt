/*
 * Collects a reason text and up to three screenshots, uploads each picture, then sends a ban
 * operation for a user or room. newInstance stores the type, room id, target uid and nickname as
 * arguments, and onCreate reads them back. Images picked in the gallery come back through
 * onActivityResult and become square thumbnails tracked in selectedPics. Submitting clears
 * uploadedUrls and uploads every picture; the upload observer gathers the returned URLs and calls
 * bannedOperation once their count equals selectedPics.size. A success result shows a toast and
 * dismisses the dialog.
 */
package com.valsafen.liveroom.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import live.binding.BannedUserRoomBinding
import app.picture.GifSizeFilter
import app.picture.GlideImageEngine
import app.picture.LubanCompressEngine
import com.bumptech.glide.Glide
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.ImageUtils
import com.valsafen.liveroom.R
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import com.valsafen.viewmodel.SystemViewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import dagger.hilt.android.AndroidEntryPoint
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import locale.LocaleManager
import java.util.Locale

@AndroidEntryPoint
class BannedUserOrRoomDialogFragment : Hilt_BannedUserOrRoomDialogFragment<BannedUserRoomBinding>() {
    private var roomId = 0
    private var type = 0
    private var targetUid = 0
    private var nickName: String? = null
    private val systemViewModel by viewModels<SystemViewModel>()
    private val liveRoomViewModel by viewModels<LiveRoomViewModel>()
    /**
     * Edge length in pixels of each square thumbnail. initView sets it, and addPicView uses it for
     * every new thumbnail.
     */
    private var itemSize = 0
    /**
     * Its size sets the count label, whether submit is enabled and whether the add button is
     * visible.
     */
    private var selectedPics: MutableList<LocalMedia> = ArrayList()
    /**
     * Filled in the order upload results arrive, not the order the pictures were picked.
     */
    private var uploadedUrls: MutableList<String> = ArrayList()

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BannedUserRoomBinding {
        return BannedUserRoomBinding.inflate(inflater, container, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results for these two request codes are handled; openPicker starts with
        // CHOOSE_REQUEST.
        if (resultCode == Activity.RESULT_OK && (requestCode == PictureConfig.CHOOSE_REQUEST
                    || requestCode == PictureConfig.REQUEST_CAMERA)
        ) {
            for (item in PictureSelector.obtainSelectorList(data)) {
                addPicView(item!!)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            roomId = it.getInt(KEY_ROOM_ID)
            targetUid = it.getInt(KEY_TARGET_UID)
            type = it.getInt(KEY_TYPE)
            nickName = it.getString(ARGS_NICK_NAME)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModels()
    }

    private fun observeViewModels() {
        systemViewModel.uploadLiveData.observe(this) {
            uploadedUrls.add(it!!)
            // With three pictures picked, the first two URLs are only stored, and the third one
            // triggers bannedOperation with the text typed at that moment.
            if (uploadedUrls.size == selectedPics.size) {
                val content = viewBinding.reasonInput.text.toString()
                liveRoomViewModel.bannedOperation(roomId, type, targetUid, uploadedUrls, content)
            }
        }
        // Both view models drive the same progress indicator, so whichever one emits last decides
        // what is shown.
        liveRoomViewModel.loadingLiveData.observe(this, Observer<Boolean> {
            this.toggleProgress(
                it!!
            )
        })
        liveRoomViewModel.reportLiveData.observe(this) {
            ContextUtils.showToastRes(
                mActivity,
                com.valsafen.common.R.string.common_operate_success
            )
            // Dismissing with state loss allowed still works if the result arrives after the
            // fragment's state has been saved.
            this.dismissAllowingStateLoss()
        }
        liveRoomViewModel.errorLiveData.observe(this) { msg: String? ->
            ContextUtils.showToast(
                mActivity,
                msg!!
            )
        }
        systemViewModel.loadingLiveData.observe(this, Observer<Boolean> {
            this.toggleProgress(
                it!!
            )
        })
    }

    private fun initView() {
        viewBinding.bannedNameText.text = "Name:$nickName"
        viewBinding.bannedIdText.text = "ID:$targetUid"
        viewBinding.submitText.setOnClickListener { view -> this.uploadPictures(view) }
        // Three thumbnails per row
        val max = ContextUtils.getScreenWidth(mActivity) - ContextUtils.dpToPxScreen(46f)
        // Example: a 1080 px screen at density 3 gives 1080 - 138 = 942 px, so itemSize is 314.
        itemSize = (max / 3).toInt()
        viewBinding.addPicButton.setOnClickListener { view -> this.onAddPicClicked(view) }
        // The add button gets the same square size as the thumbnails so they line up in one row.
        val itemParams = viewBinding.addPicButton.layoutParams
        itemParams.width = itemSize
        itemParams.height = itemSize
        refreshPicCount()
    }

    private fun uploadPictures(view: View) {
        // Clearing the list lets a repeated submit count its URLs from zero.
        uploadedUrls.clear()
        for (item in selectedPics) {
            // If any picture yields no upload model, the remaining uploads are skipped. The URL
            // count then never reaches selectedPics.size, so bannedOperation is not called.
            val obj = ImageUtils.createUploadModel("live", item) ?: return
            systemViewModel.uploadFile(obj)
        }
    }

    private fun onAddPicClicked(view: View) {
        // Example: with one picture already chosen, the picker allows two more.
        val pickCount: Int = MAX_PIC_SELECT_COUNT - selectedPics.size
        openPicker(pickCount)
    }

    private fun openPicker(maxSelect: Int) {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine.getInstanceLazy())
            .setLanguage(LocaleManager.languageIndex)
            .setCompressEngine(LubanCompressEngine.getInstanceLazy())
            .setSelectFilterListener(GifSizeFilter())
            .isDirectReturnSingle(true)
            .isDisplayCamera(false)
            .isFastSlidingSelect(true)
            .isPreviewFullScreenMode(true)
            .isPreviewZoomEffect(true)
            .isPreviewImage(true)
            .setMaxSelectNum(maxSelect)
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .isMaxSelectEnabledMask(true)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    private fun addPicView(picPath: LocalMedia) {
        // The view is inflated with no parent, so its layout params are supplied when it is added
        // below.
        val item = LayoutInflater.from(context).inflate(R.layout.live_item_report_pic, null)
        val pic: ImageView = item.findViewById(R.id.live_iv_report_pic)
        val deletePic: ImageView = item.findViewById(R.id.live_iv_report_pic_delete)
        // Glide is only started while the fragment is alive.
        if (ContextUtils.isFragmentAlive(this)) {
            Glide.with(this).load(picPath.availablePath)
                .transform(
                    CenterCrop(),
                    RoundedCorners(
                        ContextUtils.dpToPxScreen(10f).toInt()
                    )
                ).into(pic)
        }
        selectedPics.add(picPath)
        val index = viewBinding.picContainer.childCount
        val itemParams = LinearLayout.LayoutParams(itemSize, itemSize)
        itemParams.marginEnd = ContextUtils.dpToPxScreen(8f).toInt()
        // Inserting at childCount - 1 places each thumbnail before the container's last child, so
        // that child stays at the end.
        viewBinding.picContainer.addView(item, index - 1, itemParams)
        refreshPicCount()
        refreshSubmitState()
        // At three pictures the add button is hidden, so no further picks can be made.
        if (selectedPics.size == MAX_PIC_SELECT_COUNT) {
            viewBinding.addPicButton.visibility = View.GONE
        }
        // The listener holds this picture's entry and view, so deleting removes exactly that
        // thumbnail.
        deletePic.setOnClickListener { view -> removePicView(picPath, item, view) }
    }

    private fun removePicView(picPath: LocalMedia, itemView: View, view: View) {
        // Removal matches on LocalMedia equality, and the add button reappears because the count
        // is now below the maximum.
        selectedPics.remove(picPath)
        viewBinding.picContainer.removeView(itemView)
        refreshPicCount()
        refreshSubmitState()
        viewBinding.addPicButton.visibility = View.VISIBLE
    }

    private fun refreshPicCount() {
        // Locale.US fixes how the picture count is formatted into the label, whatever the device
        // locale is.
        viewBinding.screenshotText.text = String.format(
            Locale.US,
            mActivity.getString(R.string.live_report_image),
            selectedPics.size
        )
    }

    private fun refreshSubmitState() {
        // Submit is enabled only while at least one picture is selected.
        viewBinding.submitText.isEnabled = selectedPics.size > 0
    }

    companion object {
        private const val KEY_ROOM_ID = "room_id"
        private const val KEY_TARGET_UID = "ARGS_TARGET_UID"
        private const val ARGS_NICK_NAME = "ARGS_NICK_NAME"
        private const val KEY_TYPE = "type"
        private const val MAX_PIC_SELECT_COUNT = 3
        /**
         * The argument keys used here must match the ones onCreate reads, or the fields keep their
         * zero or null defaults.
         */
        fun newInstance(
            type: Int,
            roomId: Int,
            targetUid: Int,
            nickName: String?
        ): BannedUserOrRoomDialogFragment {
            val fragment = BannedUserOrRoomDialogFragment()
            val args = Bundle().apply {
                putInt(KEY_TYPE, type)
                putString(ARGS_NICK_NAME, nickName)
                putInt(KEY_ROOM_ID, roomId)
                putInt(KEY_TARGET_UID, targetUid)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
