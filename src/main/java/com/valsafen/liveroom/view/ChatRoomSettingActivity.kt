/*
 * Shows one chat room's settings and edits its cover, title, announcement, password and free-mic
 * switch, with links out to the background, admin and blacklist screens. ARouter injects the room
 * id and mystery-man flag in onCreate, before initView wires the clicks and observers and starts
 * the first fetch. Each edit goes to a view model. A success from editValsaFenRoomLiveData or
 * chatRoomEditSuccessLiveData triggers a refetch, and the chatRoomEditInfoLiveData result is
 * cached in roomInfo and re-renders all rows. A picked cover image is previewed, uploaded through
 * SystemViewModel, and the upload result is saved as the "background" field, while an
 * UpdateRoomInfoEvent also refetches.
 */
package com.valsafen.liveroom.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import binding.ChatRoomSettingBinding
import app.nav.LiveRoomRouter
import app.picture.GifSizeFilter
import app.picture.GlideImageEngine
import app.picture.LubanCompressEngine
import app.picture.PictureCropEngine
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.valsafen.common.R as CommonR
import com.valsafen.common.utils.ImageUtils
import com.valsafen.common.utils.isActivityAlive
import com.valsafen.common.utils.setSafeClickListenerIfNone
import com.valsafen.common.utils.showToast
import com.valsafen.liveroom.R
import com.valsafen.liveroom.dialog.ChatRoomRenameDialog
import com.valsafen.liveroom.entity.UpdateRoomInfoEvent
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import com.valsafen.liveroom.viewmodel.NewChatRoomViewModel
import com.valsafen.network.business.entity.liveroom.RoomInfo
import com.valsafen.view.dialog.ChatRoomPwdDialog
import com.valsafen.viewmodel.SystemViewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import locale.LocaleManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/liveroom/ChatRoomSettingActivity")
class ChatRoomSettingActivity : Hilt_ChatRoomSettingActivity<ChatRoomSettingBinding>() {
    /**
     * Filled by ARouter's inject() in onCreate. That must happen before initView, because the
     * first fetch and every edit call use this id.
     */
    @JvmField
    @Autowired
    var roomId = 0

    /**
     * Also injected by ARouter. When true, each render disables the cover, name and background
     * rows and dims them to half opacity.
     */
    @JvmField
    @Autowired
    var isMysteryMan = false
    /**
     * Last room snapshot from chatRoomEditInfoLiveData. It stays null until the first fetch
     * returns, and every click handler that reads it does nothing while it is null.
     */
    private var roomInfo: RoomInfo? = null

    private val newChatRoomViewModel: NewChatRoomViewModel by viewModels()
    /**
     * Receives all field edits and the password setup, and its editValsaFenRoomLiveData drives the
     * refetch after each edit.
     */
    val liveRoomViewModel: LiveRoomViewModel by viewModels()
    private val systemViewModel: SystemViewModel by viewModels()

    override fun generateViewBinding(): ChatRoomSettingBinding {
        return ChatRoomSettingBinding.inflate(layoutInflater)
    }

    /**
     * Listeners are bound before observers, and observeViewModels ends by requesting the room
     * info, so nothing renders until that response arrives.
     */
    fun initView() {
        titleBar.setTitle(getString(R.string.live_room_room_setting))

        bindClickListeners()
        observeViewModels()
    }

    private fun bindClickListeners() {
        with(viewBinding) {
            // 房间背景图设置
            llRoomCover.setSafeClickListenerIfNone {
                // Opens the gallery for one image (selection mode 1) with cropping and
                // compression; the picked file returns to onActivityResult under request code 188.
                PictureSelector.create(this@ChatRoomSettingActivity)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideImageEngine.instance)
                    .setCropEngine(PictureCropEngine())
                    .setLanguage(LocaleManager.languageIndex)
                    .setCompressEngine(LubanCompressEngine.instance)
                    .setSelectFilterListener(GifSizeFilter())
                    .isDirectReturnSingle(true)  //不进行列表返回
                    .isDisplayCamera(false) //是否显示拍照图片
                    .isFastSlidingSelect(true)//开启手指滑动，默认false
                    .isPreviewFullScreenMode(true)
                    .isPreviewZoomEffect(true)//是否需要动画效果
                    .isPreviewImage(true) //是否显示大图预览
                    .setSelectionMode(1)//数量调整
                    .isMaxSelectEnabledMask(true)
                    .forResult(188)
            }

            // 房间名修改
            llRoomName.setSafeClickListenerIfNone {
                val roomInfo = this@ChatRoomSettingActivity.roomInfo
                if (roomInfo != null) {
                    // The dialog is given the current title. The confirmed text is written as the
                    // "title" field, and the success refetch then redraws tvRoomName.
                    ChatRoomRenameDialog.newInstance(1, roomInfo.title).apply {
                        show(supportFragmentManager, "ChatRoomRenameDialog")
                        // The listener is attached right after show(), before the user can confirm
                        // anything in the dialog.
                        setOnConfirmListener(object : ChatRoomRenameDialog.OnConfirmListener {
                            override fun onConfirm(content: String) {
                                liveRoomViewModel.editValsaFenRoom(roomId, "title", content)
                            }
                        })
                    }
                }
            }

            // 房间公告修改
            llAnnounce.setSafeClickListenerIfNone {
                val roomInfo = this@ChatRoomSettingActivity.roomInfo
                if (roomInfo != null) {
                    // Follows the same flow as the title row, but writes the "announcement" field.
                    ChatRoomRenameDialog.newInstance(2, roomInfo.announcement!!).apply {
                        show(supportFragmentManager, "ChatRoomRenameDialog")
                        setOnConfirmListener(object : ChatRoomRenameDialog.OnConfirmListener {
                            override fun onConfirm(content: String) {
                                liveRoomViewModel.editValsaFenRoom(roomId, "announcement", content)
                            }
                        })
                    }
                }
            }

            // 房间背景设置
            llBg.setSafeClickListenerIfNone {
                LiveRoomRouter.openRoomBackground(roomId)
            }

            // 房间密码开关
            cbPwd.setSafeClickListenerIfNone {
                val roomInfo = this@ChatRoomSettingActivity.roomInfo
                if (roomInfo != null) {
                    // Status 0 means off, so the tap opens the password dialog and sets the
                    // password through chatRoomEditPwd. Any other status turns protection off by
                    // writing passwordStatus "0".
                    if (roomInfo.passwordStatus == 0) {
                         var dialog = ChatRoomPwdDialog()
                            dialog.setOnClickListener(object : ChatRoomPwdDialog.ConfirmListener {
                                override fun onConfirm(content: String) {
                                    liveRoomViewModel.chatRoomEditPwd(roomId, content)
                                    // The dialog closes only on confirm, because onCancel does
                                    // nothing here.
                                    dialog.dismissAllowingStateLoss()
                                }

                                override fun onCancel() {

                                }
                            })
                        // The dialog is not shown while the activity is finishing or destroyed.
                        if (!this@ChatRoomSettingActivity.isFinishing && !this@ChatRoomSettingActivity.isDestroyed) {
                            dialog.show(
                                supportFragmentManager,
                                "room_pwd_dialog_cbPwd"
                            )
                        }
                    } else {
                        liveRoomViewModel.editValsaFenRoom(roomId, "passwordStatus", "0")
                        // Hides the password row at once instead of waiting for the refetch, which
                        // keeps it hidden as long as the status is not 1.
                        tvPwd.visibility = View.GONE
                    }
                }
            }

            // 免费上麦开关
            cbFreeGoMic.setSafeClickListenerIfNone {
                val roomInfo = this@ChatRoomSettingActivity.roomInfo
                if (roomInfo != null) {
                    // Only 0 switches the feature on. Any other value, such as 1 or an unexpected
                    // 2, sends "0", which matches the render where only 1 shows the open icon.
                    if(roomInfo.freeOnMic == 0){
                        liveRoomViewModel.editValsaFenRoom(roomId, "freeOnMic", "1")
                    }else{
                        liveRoomViewModel.editValsaFenRoom(roomId, "freeOnMic", "0")
                    }
                }
            }


            // 房间密码修改
            tvPwd.setSafeClickListenerIfNone {
                val roomInfo = this@ChatRoomSettingActivity.roomInfo
                if (roomInfo != null) {
                    var dialog = ChatRoomPwdDialog()
                    dialog.setOnClickListener(object : ChatRoomPwdDialog.ConfirmListener{
                        override fun onConfirm(content: String) {
                            // A password whose length is not exactly 4, such as "123", is ignored,
                            // and the dialog stays open for another try.
                            if (content.length != 4) {
                                return
                            }
                            // Writes through editValsaFenRoom, so the success refetch redraws
                            // tvPwd with the new value.
                            liveRoomViewModel.editValsaFenRoom(roomId, "password", content)
                            dialog.dismissAllowingStateLoss()
                        }

                        override fun onCancel() {

                        }
                    })
                    if (!this@ChatRoomSettingActivity.isFinishing && !this@ChatRoomSettingActivity.isDestroyed) {
                        dialog.show(
                            supportFragmentManager,
                            "room_pwd_dialog_tvPwd"
                        )
                    }
                }
            }

            // 管理员设置
            llAdminList.setSafeClickListenerIfNone {
                LiveRoomRouter.openAdminList(roomId)
            }

            // 黑名单设置
            llBlackList.setSafeClickListenerIfNone {
                LiveRoomRouter.openBlackList(roomId)
            }
        }
    }


    private fun observeViewModels() {
        // 错误状态观察
        newChatRoomViewModel.errorLiveData.observe(this) {
            showToast(it!!)
        }
        liveRoomViewModel.errorLiveData.observe(this) {
            showToast(it!!)
        }

        systemViewModel.errorLiveData.observe(this) {
            showToast(it!!)
        }


        // 房间信息观察
        newChatRoomViewModel.chatRoomEditInfoLiveData.observe(this) { data: RoomInfo ->
            roomInfo = data
            // The Glide load is skipped once the activity is no longer alive, but the rest of the
            // render still runs.
            if (isActivityAlive(this)) {
                Glide.with(this).load(data.roomPicture).transform(
                        CenterCrop(), RoundedCorners(16)
                    ).placeholder(CommonR.drawable.common_icon_default)
                    .into(viewBinding.ivRoomCover)
            }

            viewBinding.tvRoomName.text = data.title
            viewBinding.tvAnnouncement.text = data.announcement

            // Only status 1 counts as on. It shows the stored password in tvPwd, and any other
            // value hides that row.
            if (data.passwordStatus == 1) {
                viewBinding.cbPwd.setImageResource(R.drawable.live_icon_check_open_gray_new)
                viewBinding.tvPwd.text = data.password
                viewBinding.tvPwd.visibility = View.VISIBLE
            }else{
                viewBinding.cbPwd.setImageResource(R.drawable.live_icon_check_close_gray_new)
                viewBinding.tvPwd.visibility = View.GONE
            }

            if(data.freeOnMic == 1){
                viewBinding.cbFreeGoMic.setImageResource(R.drawable.live_icon_check_open_gray_new)
            }else{
                viewBinding.cbFreeGoMic.setImageResource(R.drawable.live_icon_check_close_gray_new)
            }

            // 根据神秘人模式禁用相关控件
            if (isMysteryMan) {
                // Only the cover, name and background rows are restricted, so the announcement,
                // password and list rows stay usable.
                viewBinding.llRoomCover.apply {
                    isEnabled = false
                    alpha = 0.5f
                }
                viewBinding.llRoomName.apply {
                    isEnabled = false
                    alpha = 0.5f
                }
                viewBinding.llBg.apply {
                    isEnabled = false
                    alpha = 0.5f
                }
            } else {
                // This branch restores the enabled state and full opacity on every render.
                viewBinding.llRoomCover.apply {
                    isEnabled = true
                    alpha = 1f
                }
                viewBinding.llRoomName.apply {
                    isEnabled = true
                    alpha = 1f
                }
                viewBinding.llBg.apply {
                    isEnabled = true
                    alpha = 1f
                }
            }
        }

        // A success from NewChatRoomViewModel's own edit also refetches, which keeps roomInfo
        // current.
        newChatRoomViewModel.chatRoomEditSuccessLiveData.observe(this) {
            newChatRoomViewModel.getChatRoomEditInfo(roomId)
        }

        // Every successful field edit refetches the whole room, so the screen shows the returned
        // server state rather than the value just entered.
        liveRoomViewModel.editValsaFenRoomLiveData.observe(this) {
            newChatRoomViewModel.getChatRoomEditInfo(roomId)
        }

        // 图片上传观察
        systemViewModel.uploadLiveData.observe(this){
            // The result of uploadFile, started in onActivityResult, is saved under the
            // "background" field. Its success then refetches through editValsaFenRoomLiveData.
            liveRoomViewModel.editValsaFenRoom(roomId, "background", it!!)
        }

        // This is the first fetch. It runs after the observers are attached so that its result
        // reaches the render observer.
        newChatRoomViewModel.getChatRoomEditInfo(roomId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Accepts request code 188 from the cover picker, or 909. Results that are not RESULT_OK
        // are ignored.
        if(resultCode==Activity.RESULT_OK &&(requestCode == 188
                    || requestCode == 909)
        ){
            val list = PictureSelector.obtainSelectorList(data)
            list.forEach { media ->
                // 显示预览
                if (isActivityAlive(this)) {
                    // Shows the compressed local file immediately as a preview. The render after
                    // the upload and refetch reloads the cover from roomPicture.
                    Glide.with(this)
                        .load(media.compressPath)
                        .transform(CenterCrop(), RoundedCorners(16))
                        .into(viewBinding.ivRoomCover)
                }
                // 执行上传
                val model = ImageUtils.createUploadModel("live", media)

                if (model != null) {
                    systemViewModel.uploadFile(model)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initView, so that roomId and isMysteryMan hold the route values rather
        // than the defaults 0 and false when the first fetch runs.
        ARouter.getInstance().inject(this)
        // Registered for the activity's whole life; it is unregistered once it is finishing or
        // destroyed, so updateInfo still refetches while the screen is paused or covered.
        EventBus.getDefault().register(this);// 注册
        initView()
    }

    override fun onPause() {
        super.onPause()
        if(isFinishing){
            EventBus.getDefault().unregister(this)// 解注册
        }
    }

    override fun onDestroy() {
        // The check covers the case where onPause has already unregistered because the activity
        // was finishing.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateInfo(event: UpdateRoomInfoEvent) {
        // The event's contents are not read; any posted UpdateRoomInfoEvent simply refetches the
        // current room.
        newChatRoomViewModel.getChatRoomEditInfo(roomId)
    }
}
