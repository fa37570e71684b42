/*
 * A dialog for picking the background of the chat room named by the "room_id" argument: it lists
 * wallpapers, lets the user select, buy or apply one, delete one, or upload a picture from the
 * gallery. Clicks only call view model methods, and the results come back through the LiveData
 * observers set up in observeViewModels. Those observers update adapter rows, post a
 * WallPaperSetEvent on EventBus and reload the list. The selected and used fields are shared
 * between the click handlers and the purchase observer so that only the affected rows are redrawn.
 * Gallery picks reach handlePickedMedia through either onSelectFinish or onActivityResult, are
 * uploaded, and the uploaded picture is then sent on as the room background.
 */
package com.valsafen.liveroom.dialog

import app.liveroom.adapter.WallPaperPreviewAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.liveroom.binding.ChatRoomBgDialogBinding
import com.valsafen.base.R as BaseR
import com.valsafen.base.widget.NewDoliDialog
import com.valsafen.common.utils.ClickUtils
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.ImageUtils
import com.valsafen.im.service.event.WallPaperSetEvent
import com.valsafen.liveroom.R
import com.valsafen.liveroom.viewmodel.ChatRoomViewModel
import com.valsafen.liveroom.viewmodel.PartyLiveViewModel
import com.valsafen.network.business.entity.liveroom.WallPaper
import com.valsafen.viewmodel.SystemViewModel
import com.luck.picture.lib.basic.IBridgePictureBehavior
import com.luck.picture.lib.basic.PictureCommonFragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CropFileEngine
import dagger.hilt.android.AndroidEntryPoint
import locale.LocaleManager
import app.picture.GlideImageEngine
import app.picture.LubanCompressEngine
import com.chad.library.adapter.base.BaseQuickAdapter
import app.user.UserSession
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import org.greenrobot.eventbus.EventBus
@AndroidEntryPoint
class ChatRoomBackgroundDialogFragment :
    Hilt_ChatRoomBackgroundDialogFragment<ChatRoomBgDialogBinding>(), IBridgePictureBehavior {
    /**
     * Set in onCreate from the arguments; stays 0 when no "room_id" was supplied.
     */
    private var roomId = 0
    private val systemViewModel by viewModels<SystemViewModel>()
    val partyLiveViewModel by viewModels<PartyLiveViewModel>()
    private val chatRoomViewModel by viewModels<ChatRoomViewModel>()
    /**
     * Built in setupRecyclerView during onViewCreated, before any observer or click handler reads
     * it.
     */
    private lateinit var wallPaperAdapter : WallPaperPreviewAdapter
    /**
     * The selected pair is the row the user last tapped; the used pair is the row marked in use by
     * the last purchase or apply. -1 means no such row.
     */
    private var selectedWallPaper: WallPaper? = null
    private var usedWallPaper: WallPaper? = null
    private var usedPosition = -1
    private var selectedPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one written by newInstance.
        roomId = arguments?.getInt("room_id") ?: 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first: observeViewModels ends with loadWallPapers, and its list
        // observer writes into wallPaperAdapter, which initView creates.
        initView()
        observeViewModels()
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ChatRoomBgDialogBinding {
        return ChatRoomBgDialogBinding.inflate(inflater, container, false)
    }

    private fun initView() {
        viewBinding.title.text = getString(R.string.live_room_background)
        viewBinding.closeButton.setOnClickListener { dismissAllowingStateLoss() }
        viewBinding.addButton.setOnClickListener {
            if (ClickUtils.isFastClick())
                return@setOnClickListener
            // The answer arrives in checkCustomBgPermissionLiveData, and the gallery opens only
            // when it is true.
            chatRoomViewModel.checkCustomBgPermission(roomId)
        }
        setupRecyclerView()
        setupAdapterListeners()
    }

    private fun setupRecyclerView() {
        wallPaperAdapter = WallPaperPreviewAdapter()
        viewBinding.wallpaperList.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        viewBinding.wallpaperList.adapter = wallPaperAdapter
    }

    private fun loadWallPapers() {
        // The reply replaces the whole adapter list through wallPaperLiveData, so row flags edited
        // locally are overwritten by the server state.
        partyLiveViewModel.getWallPaperList(1, 1000)
    }

    private fun observeViewModels() {

        chatRoomViewModel.checkCustomBgPermissionLiveData.observe(this) { hasPermission ->
            if (hasPermission) {
                launchGallery()
            } else {
                ContextUtils.showToast(mActivity, getString(R.string.live_become_vip_used_background))
            }
        }

        // A finished file upload is passed on to become the room background, and
        // updateChatRoomBgLiveData then triggers a reload.
        systemViewModel.picture.observe(this) { model ->
            chatRoomViewModel.uploadChatRoomBg(model)
            currentBgPath = defaultBgPath
        }

        chatRoomViewModel.updateChatRoomBgLiveData.observe(this) {
            loadWallPapers()
        }
        chatRoomViewModel.delChatRoomBgLiveData.observe(this) {
            // Tells other listeners the room background changed, using the second element of the
            // delete result as the image value.
            EventBus.getDefault().post(WallPaperSetEvent(roomId, UserSession.getUserInfo()?.uid ?: 0, it.second.toString()))
            loadWallPapers()
        }

        systemViewModel.loadingLiveData.observe(this) {
            toggleProgress(it)
        }
        chatRoomViewModel.errorLiveData.observe(this) {
            ContextUtils.showToast(mActivity, it)
        }
        systemViewModel.errorLiveData.observe(this) {
            ContextUtils.showToast(mActivity, it)
        }
        partyLiveViewModel.errorLiveData.observe(this){
            ContextUtils.showToast(mActivity, it)
        }
        partyLiveViewModel.wallPaperLiveData.observe(this){
            wallPaperAdapter.setList(it)
        }
        // After a successful purchase or apply, the old in-use row is cleared and the selected row
        // is marked used and owned. Both rows are redrawn before the list is reloaded.
        partyLiveViewModel.buyPaperLiveData.observe(this){
            usedWallPaper?.onUse = 0
            if (usedPosition != -1){
                wallPaperAdapter.notifyItemChanged(usedPosition)
            }
            selectedWallPaper?.onUse = 1
            selectedWallPaper?.isOwn = 1
            usedWallPaper = selectedWallPaper
            usedPosition = selectedPosition
            viewBinding.wallpaperSetText.visibility = View.INVISIBLE
            wallPaperAdapter.notifyItemChanged(selectedPosition)
            // usedPosition was just copied from selectedPosition, so this reads the path of the
            // wallpaper that was just applied.
            EventBus.getDefault().post(WallPaperSetEvent(roomId, UserSession.getUserInfo()?.uid ?: 0, wallPaperAdapter.getItem(usedPosition).imgPath))
            loadWallPapers()
        }
       loadWallPapers()
    }
    fun setupAdapterListeners() {
        // BaseQuickAdapter calls the child click listener only for view ids registered here, so
        // only the delete icon reaches it.
        wallPaperAdapter.addChildClickViewIds(R.id.live_iv_item_del)
        wallPaperAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The item is captured now, so the confirm button deletes this wallpaper even if
                // the list is reloaded while the dialog is open.
                val wallPaper = wallPaperAdapter.getItem(position)
                if (view.id == R.id.live_iv_item_del){
                     NewDoliDialog().apply {
                        setContent(ContextUtils.getAppString(R.string.live_del_background))
                        setFirstButton(ContextUtils.getAppString(R.string.live_cancel)) {
                            this.dismissAllowingStateLoss()
                        }
                        setSecondButton(ContextUtils.getAppString(R.string.live_confirm)) {
                            chatRoomViewModel.delChatRoomBg(
                                wallPaper.imgId.toString(),
                                roomId
                            )
                            this.dismissAllowingStateLoss()
                        }
                    }.show(childFragmentManager, "del chatroom bg")
                }
            }
        })
        wallPaperAdapter.setOnItemClickListener{ _,  _, position ->
            val wallPaper = wallPaperAdapter.getItem(position)
            // Locked wallpapers show a toast and leave the current selection unchanged.
            if (wallPaper.isLock == 1){
                ContextUtils.showToastRes(mActivity, R.string.live_not_vip)
                return@setOnItemClickListener
            }
            // Tapping the already selected wallpaper does nothing.
            if (selectedWallPaper == wallPaper) {
                return@setOnItemClickListener
            }
            // The new row is checked and the previous one unchecked. For example, selecting row 2
            // and then row 5 redraws row 5 as checked and row 2 as unchecked, leaving
            // selectedPosition at 5.
            wallPaper.isChecked = true
            wallPaperAdapter.notifyItemChanged(position)
            if (selectedPosition != -1) {
                selectedWallPaper?.isChecked = false
                wallPaperAdapter.notifyItemChanged(selectedPosition)
            }
            selectedPosition = position
            selectedWallPaper = wallPaper
            viewBinding.wallpaperSetText.visibility = View.VISIBLE
            // A wallpaper already in use has nothing to buy or set, so the button is hidden.
            if (wallPaper.onUse == 1){
                viewBinding.wallpaperSetText.visibility = View.INVISIBLE
            }
            if (wallPaper.price > 0f && wallPaper.isOwn == 0){
                val string = getString(R.string.live_party_buy_wallpaper)
                val spanText = SpannableStringBuilder(string)
                spanText.append("( ${wallPaper.price}/${wallPaper.days}days)")
                val imageSpan = ImageSpan(requireContext(), BaseR.drawable.base_icon_diamond_small)
                // The span covers the character right after the base string plus the "(", which is
                // the space. With base text "Buy" and price 20.0 for 7 days, the text "Buy(
                // 20.0/7days)" shows the diamond icon in place of the space at index 4.
                spanText.setSpan(imageSpan, string.length + 1, string.length + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                viewBinding.wallpaperSetText.setText(spanText, TextView.BufferType.SPANNABLE)
            }else{
                viewBinding.wallpaperSetText.text = getString(R.string.live_set_wallpaper)
            }
        }
        viewBinding.wallpaperSetText.setOnClickListener{
            // Without a selection the button does nothing.
            val wallPaper = selectedWallPaper ?: return@setOnClickListener
            // This uses the same priced-and-not-owned test as the label, so the button always does
            // what its text says.
            if (wallPaper.price > 0f && wallPaper.isOwn == 0){
                partyLiveViewModel.partyBuyWallPaper(roomId, wallPaper.imgId)
            }else{
                partyLiveViewModel.partySetWallPaper(roomId, wallPaper.imgId)
            }
        }
    }


    private fun handlePickedMedia(intent: Intent?) {
        // Empty results return early. A null upload model stops the loop, so any later picks are
        // not uploaded.
        val result = PictureSelector.obtainSelectorList(intent)
        if (result.isEmpty()) return
        for (media in result) {
            val uploadModel = ImageUtils.createUploadModel("me", media)
                ?: break
            systemViewModel.uploadFile(uploadModel)
        }
    }


    private var currentBgPath= "none"
    private val defaultBgPath = "none"
    fun launchGallery() {
        // Opens the gallery for a single image, with no camera and no GIFs, and with files over 5
        // MiB (5,242,880 bytes) filtered out. It uses no crop and Luban compression, and returns
        // right after one tap.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine.getInstanceLazy())
            .setCompressEngine(LubanCompressEngine.getInstanceLazy())
            .setCropEngine(null as CropFileEngine?)
            .setLanguage(LocaleManager.languageIndex)
            .setFilterMaxFileSize(1024*1024*5L)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true)
            .isDisplayCamera(false)
            .isOpenClickSound(false)
            .isFastSlidingSelect(true)
            .isPreviewFullScreenMode(true)
            .isPreviewZoomEffect(true)
            .isPreviewImage(true)
            .isMaxSelectEnabledMask(true)
            .isGif(false)
            .forResult(PictureConfig.CHOOSE_REQUEST)

    }

    /**
     * This is the picture selector's callback for this fragment. Only a non-null result with
     * RESULT_OK is handled.
     */
    override fun onSelectFinish(result: PictureCommonFragment.SelectorResult?) {
        if (result != null && result.mResultCode == Activity.RESULT_OK) {
           handlePickedMedia(result.mResultData)
        }
    }

    /**
     * This is the Activity-result path for the same CHOOSE_REQUEST launch, and it shares
     * handlePickedMedia with onSelectFinish.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            PictureConfig.CHOOSE_REQUEST -> {
                handlePickedMedia(data)
            }
        }
    }

    companion object {
        /**
         * The room id is stored under "room_id", the key onCreate reads.
         */
        fun newInstance(targetId : Int): ChatRoomBackgroundDialogFragment {
            val bundle = Bundle()
            bundle.putInt("room_id", targetId)
            return ChatRoomBackgroundDialogFragment().also { fragment ->
                fragment.arguments = bundle
            }
        }
    }
}
