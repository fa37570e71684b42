/*
 * Hosts a one-to-one chat screen. The routed nickname, target uid and avatar are injected first,
 * then the title bar, hint view, network banner and a P2PChatFragment are set up, and the view
 * models are observed. Each onResume requests the relation/greet info; its LiveData result sets
 * the block flag, updates the fragment, and hides calling and input controls when the target is
 * logged off. Follow, block, unblock, gift and report actions go through chatViewModel or routers,
 * while EventBus events open a fans-club dialog, refresh the relation, or check an announcement's
 * live room. The EventBus and network receiver registrations made during setup are released in
 * onDestroy.
 */
package com.valsafen.message.view

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.valsafen.base.widget.McDialog
import com.valsafen.base.widget.NewDoliDialog
import com.valsafen.common.R as CommonR
import com.valsafen.common.model.EnterRoomParams
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.ImmersionBarExt
import com.valsafen.im.service.event.ActivityAnnounceMessageEvent
import com.valsafen.im.service.event.FansClubJoinMessageEvent
import com.valsafen.im.service.event.UpdateUserRelationEvent
import com.valsafen.im.service.model.ChatReceiverUserInfo
import com.valsafen.message.R
import com.valsafen.message.broadcast.NetWorkStatusReceiver
import com.valsafen.message.chat.viewmodel.P2PChatActivityViewModel
import com.valsafen.message.dailog.BlockAction
import com.valsafen.message.dailog.PersonOperateDialogFragment
import com.valsafen.network.business.entity.message.UserRelationGreetInfoBean
import com.valsafen.track.TrackEventRecorder
import com.valsafen.utils.ChatRoomUtils
import com.valsafen.widget.emoji.fragment.CallFeeInfoDialogFragment
import com.valsafen.widget.gift.GiftDialogFragment
import com.valsafen.widget.gift.GiftDialogQueue
import com.lib.live.dialog.FansClubDialogFragment
import com.lib.live.viewmodel.OfficialAnnouncementViewModel
import com.luck.picture.lib.basic.IBridgePictureBehavior
import com.luck.picture.lib.basic.PictureCommonFragment
import app.message.binding.P2pChatActivityBinding
import logging.TagLogger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import push.PushNotificationHandler
import app.nav.MessageRouter
import app.nav.MineRouter
import app.user.UserSession

@Route(path = "/message/ChatActivity")
class P2PChatActivity : Hilt_P2PChatActivity<P2pChatActivityBinding>(), IBridgePictureBehavior {
    @JvmField
    var nickName: String? = null

    @JvmField
    var targetUid: String? = null

    @JvmField
    var avatarUrl: String? = null

    /**
     * Assigned in registerNetworkReceiver and unregistered in onDestroy only when non-null.
     */
    private var networkReceiver: NetWorkStatusReceiver? = null

    /**
     * Assigned only when addChatFragment has all three routed values, which is why the LiveData
     * observers check isInitialized before using it.
     */
    private lateinit var chatFragment: P2PChatFragment
    /**
     * Null until the first relation response; while null, the follow button still follows and
     * onTitleClick does nothing.
     */
    private var userRelationGreetInfo: UserRelationGreetInfoBean? = null
    /**
     * Set from isBlack == 1 and overwritten by the block result; passed to the person-operate
     * dialog.
     */
    private var blocked = false
    private var targetBlocked = false
    /**
     * Resolved lazily through ViewModelProvider, so the activity-scoped instance is first fetched
     * in observeViewModels.
     */
    private val chatViewModel by lazy {
        ViewModelProvider(this)[P2PChatActivityViewModel::class.java]
    }

    private val announceViewModel: OfficialAnnouncementViewModel by viewModels()

    /**
     * Makes chatFragment.loadRelationInfo run only for the first response that arrives once the
     * fragment exists; later responses only call updateUserRelation.
     */
    private var pendingRelationUpdate = true


    override fun generateViewBinding(): P2pChatActivityBinding =
        P2pChatActivityBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBarExt.setLightStatusBar(this)
        // The three @Subscribe handlers below run on the main thread until onDestroy unregisters
        // this activity.
        EventBus.getDefault().register(this)
        //自动绑定参数
        ARouter.getInstance().inject(this)

        // initTitleBar and addChatFragment read the fields the injection just set, so they must
        // run after it.
        initTitleBar()
        initFollowButton()
        addChatFragment()
        observeViewModels()
    }

    /**
     * When the relation says targetNotFollow == 1 a toast replaces the follow request; otherwise
     * the follow is sent and tracked with the current uid, or an empty string when there is no
     * user info.
     */
    fun initFollowButton() {
        viewBinding.csHintView.setOnFollowClickListener {
            if (this.userRelationGreetInfo != null && userRelationGreetInfo!!.targetNotFollow == 1) {
                ContextUtils.showToast(this, getString(CommonR.string.common_user_can_not_follow))
            } else {
                chatViewModel.followUser(targetUid)
                TrackEventRecorder.enqueue(
                    UserSession.getUserInfo()?.uid?.toString() ?: "",
                    "Chatting_Operation",
                    "follow"
                )
            }
        }
        // onResume repeats this same notification check.
        if (!PushNotificationHandler.isNotificationEnabled(this)) {
            viewBinding.csHintView.setFollowVisible(true)
        }
        registerNetworkReceiver()
    }

    /**
     * A network type of -1 is treated as offline, so the banner starts visible; afterwards each
     * broadcast sets the banner to the inverse of isEnabled.
     */
    fun registerNetworkReceiver() {
        if (NetWorkStatusReceiver.getNetworkType(this) == -1) {
            viewBinding.csHintView.setBannerVisible(true)
        }
        networkReceiver = NetWorkStatusReceiver()
        networkReceiver!!.setOnNetworkStatusListener { isEnabled: Boolean ->
            viewBinding.csHintView.setBannerVisible(!isEnabled)
        }
        // Wi-Fi state, Wi-Fi network state and connectivity broadcasts all feed the same listener.
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED")
        intentFilter.addAction("android.net.wifi.STATE_CHANGE")
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        registerReceiver(networkReceiver, intentFilter)
    }

    /**
     * Title click opens the profile, the right icon opens the person-operate dialog, and the
     * second icon opens the video-call fee dialog.
     */
    fun initTitleBar() {
        val titleBar = titleBar
        val finalNickName = nickName ?: ""
        titleBar.setTitle(finalNickName) { v: View -> this.onTitleClick(v) }
        titleBar.setRightIconAction(R.drawable.message_icon_more) { v: View -> this.onMoreClick(v) }
        titleBar.setSecondIcon(R.drawable.message_icon_video_call) { v: View -> this.onVideoCallClick(v) }
    }

    private fun observeViewModels() {
        chatViewModel.userRelationGreetInfoLiveData
            .observe(this) {
                userRelationGreetInfo = it
                blocked = it.isBlack == 1
                targetBlocked = it.isTBlack == 1
                // If the fragment was never created, the response is only stored here and not
                // forwarded.
                if (::chatFragment.isInitialized) chatFragment.updateUserRelation(it)
                if (pendingRelationUpdate && ::chatFragment.isInitialized) {
                    pendingRelationUpdate = false
                    chatFragment.loadRelationInfo(it)
                }
                // A logged-off target loses the more and call icons and the input; otherwise the
                // hint shows unless flow == 1.
                if (it.boolLogOff) {
                    titleBar.hideRightIcon()
                    titleBar.hideSecondIcon()
                    if (::chatFragment.isInitialized) chatFragment.hideInput()
                } else {
                    viewBinding.csHintView.setHintVisible(it.flow != 1)
                }
            }

        // Keeps the flag in step so the next person-operate dialog receives the new block state.
        chatViewModel.blockUserLiverData
            .observe(this) {
                blocked = it
            }
        chatViewModel.errorLiveData
            .observe(this) {
                ContextUtils.showToast(this, it)
            }

        announceViewModel.errorLiveData
            .observe(this) {
                ContextUtils.showToast(this, it)
            }

        announceViewModel.applyAnnounceCheckLiveRoomStatusLiveData
            .observe(this) {
                val applyAnnounceCheckRoomStatus = it

                // timeliness 0 and 2 each show their own toast; any other value goes on to check
                // haveLiveRoom, e.g. 1 with a room shows the join confirmation.
                if (applyAnnounceCheckRoomStatus.timeliness == 0) {
                    ContextUtils.showToast(
                        this,
                        getString(R.string.message_activity_time_unstart)
                    )
                } else if (applyAnnounceCheckRoomStatus.timeliness == 2) {
                    ContextUtils.showToast(this, getString(R.string.message_activity_time_off))
                } else {
                    if (!applyAnnounceCheckRoomStatus.haveLiveRoom) {
                        ContextUtils.showToast(
                            this,
                            getString(R.string.message_room_not_fond)
                        )
                    } else {
                        val newDoliDialog = NewDoliDialog()
                        newDoliDialog.setContent(ContextUtils.getAppString(R.string.message_sure_join_this_live_room))
                        newDoliDialog.setFirstButton(
                            ContextUtils.getAppString(R.string.message_cp_cancel)
                        ) { newDoliDialog.dismissAllowingStateLoss() }
                        newDoliDialog.setSecondButton(
                            ContextUtils.getAppString(
                                R.string.message_confirm
                            )
                        ) {
                            // Only streamId, roomId and type come from the status; the other
                            // arguments are constants.
                            ChatRoomUtils.enterRoom(
                                EnterRoomParams(
                                    applyAnnounceCheckRoomStatus.streamId,
                                    0,
                                    applyAnnounceCheckRoomStatus.roomId!!,
                                    null,
                                    false,
                                    0,
                                    applyAnnounceCheckRoomStatus.type
                                )
                            )
                            newDoliDialog.dismissAllowingStateLoss()
                        }

                        newDoliDialog.show(supportFragmentManager, "join live room")
                    }
                }
            }
    }

    /**
     * Acts only once relation info exists and the target is not logged off; a non-numeric uid
     * throws NumberFormatException, which is caught and logged.
     */
    private fun onTitleClick(v: View?) {
        if (userRelationGreetInfo != null && !userRelationGreetInfo!!.boolLogOff) {
            try {
                targetUid?.let {
                    MineRouter.navigateToUserDetails(it.toDouble().toInt())
                    chatFragment.resetInputMode()
                }
            } catch (exception: Exception) {
                TagLogger.trace("P2PChatActivity", exception.toString())
            }
        }
    }

    private fun onMoreClick(v: View?) {
        showPersonOperateDialog()
    }

    /**
     * Does nothing for a null or blank uid.
     */
    private fun onVideoCallClick(v: View?) {
        if (!targetUid.isNullOrBlank()) {
            CallFeeInfoDialogFragment.newInstance(targetUid!!.toInt())
                .show(supportFragmentManager, "feeDialog")
        }
    }

    /**
     * Bound to the confirm button of showBlockDialog.
     */
    private fun onBlockConfirmClick(v: View?) {
        chatViewModel.blockUser(targetUid)
    }


    /**
     * All three routed values must be non-null; otherwise no fragment is added and chatFragment
     * stays uninitialised. commitAllowingStateLoss lets the add go through even after state is
     * saved.
     */
    fun addChatFragment() {
        if (targetUid != null && nickName != null && avatarUrl != null) {
            val userInfo = ChatReceiverUserInfo(targetUid!!, avatarUrl!!, nickName!!)

            chatFragment = P2PChatFragment()
            val bundle = Bundle()
            bundle.putSerializable("target_user_info", userInfo)
            chatFragment.arguments = bundle
            supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.message_cs_fragment_container,
                    chatFragment
                )
                .commitAllowingStateLoss()
        }
    }

    /**
     * showNow adds the dialog synchronously, with confirm as its only button.
     */
    private fun showBlockDialog() {
        val dialog = McDialog()
        dialog.setTitle(ContextUtils.getAppString(R.string.message_black_hint))
        dialog.setContent(ContextUtils.getAppString(R.string.message_confirm_to_block_the_user))
        dialog.setFirstButton(ContextUtils.getAppString(CommonR.string.common_confirm)) { view: View ->
            this.onBlockConfirmClick(
                view
            )
        }
        dialog.showNow(supportFragmentManager, "blockUserDialog")
    }

    /**
     * The send callback is set after showNow; each send posts a gift message using empty strings
     * for a missing avatar or nickname, and queues the animation only when giftPath is non-blank,
     * with an empty sound path when none is given.
     */
    fun showGiftDialog() {
        if (!targetUid.isNullOrEmpty()) {
            targetUid?.let { uid ->
                val giftDialog = GiftDialogFragment.newInstance(1, 0, uid.toInt(), 0, isHost = false)
                giftDialog.showNow(supportFragmentManager, "P2P_GiftDialogFragment")

                giftDialog.setSendCallback { data ->
                    val userInfo = ChatReceiverUserInfo(
                        uid,
                        avatarUrl ?: "",
                        nickName ?: ""
                    )
                    chatViewModel.sendGiftMessage(userInfo, data)
                    val giftUrl = data.giftPath
                    if (!giftUrl.isNullOrBlank()) {
                        GiftDialogQueue.enqueue(Triple(giftUrl, data.soundPath ?: "", data.giftType))
                    }
                }
            }
        }
    }

    fun onGiftButtonClick() {
        showGiftDialog()
    }

    /**
     * Follows the framework's order: ACTION_DOWN reports user interaction, the window handles the
     * event first, and onTouchEvent gets it only when the window returns false.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            onUserInteraction()
        }
        if (window.superDispatchTouchEvent(ev)) {
            return true
        }
        return onTouchEvent(ev)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Only results with RESULT_OK reach the fragment's media handler.
     */
    override fun onSelectFinish(result: PictureCommonFragment.SelectorResult?) {
        if (result != null && result.mResultCode == RESULT_OK) {
            chatFragment.handleSelectedMedia(result.mResultData)
        }
    }

    /**
     * The receiver is unregistered before super.onDestroy; EventBus unregistration follows it
     * inside a block that catches IllegalStateException.
     */
    override fun onDestroy() {
        networkReceiver?.let { unregisterReceiver(it) }
        try {
            super.onDestroy()
            EventBus.getDefault().unregister(this)
        } catch (e: IllegalStateException) {
        }
    }

    /**
     * The dialog gets the current blocked flag. REPORT opens the report screen when the uid is
     * known and tracks "report", BLOCK shows the confirmation dialog and tracks "blacklist" before
     * any confirmation, UNBLOCK calls the view model directly, and other values are ignored.
     */
    fun showPersonOperateDialog() {
        val fragment = PersonOperateDialogFragment.newInstance(blocked)
        fragment.operateListener = { type ->
            when (type) {
                BlockAction.REPORT -> targetUid?.let {
                    MessageRouter.openMessageReport(it)
                    TrackEventRecorder.enqueue(
                        UserSession.getUserInfo()?.uid?.toString() ?: "",
                        "Chatting_Operation",
                        "report"
                    )
                }

                BlockAction.BLOCK -> {
                    showBlockDialog()
                    TrackEventRecorder.enqueue(
                        UserSession.getUserInfo()?.uid?.toString() ?: "",
                        "Chatting_Operation",
                        "blacklist"
                    )
                }

                BlockAction.UNBLOCK -> chatViewModel.unblockUser(targetUid)
                else -> {
                }
            }
        }
        fragment.showNow(supportFragmentManager, "operatePersonDialog")
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFansClubDialog(event: FansClubJoinMessageEvent) {
        FansClubDialogFragment.newInstance(targetUid!!.toInt())
            .show(supportFragmentManager, "FansClubDialogFragment")
    }


    /**
     * The refreshed info arrives through the same userRelationGreetInfoLiveData observer as the
     * onResume request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateUserRelationEvent(event: UpdateUserRelationEvent) {
        chatViewModel.getUserRelationGreetInfo(targetUid!!.toInt())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun activityAnnounceMessageEvent(event: ActivityAnnounceMessageEvent) {
        // The outcome is handled by the announcement-status observer in observeViewModels.
        announceViewModel.applyAnnounceCheckLiveRoomStatus(event.noticeId)
    }

    /**
     * The open-notice listener is set again on every resume; it opens the notification settings
     * and tracks "notification".
     */
    override fun onResume() {
        super.onResume()

        if (!PushNotificationHandler.isNotificationEnabled(this)) {
            viewBinding.csHintView.setFollowVisible(true)
        }

        viewBinding.csHintView.setOnOpenNoticeClickListener {
            PushNotificationHandler.openNotificationSettings(this)
            TrackEventRecorder.enqueue(
                UserSession.getUserInfo()?.uid?.toString() ?: "",
                "Chatting_Operation",
                "notification"
            )
        }

        // Refetching on each resume brings the block, follow and logged-off state up to date; uid
        // parsing is the same as in onTitleClick, and failures are logged.
        try {
            targetUid?.let {
                chatViewModel.getUserRelationGreetInfo(it.toDouble().toInt())
            }
        } catch (exception: Exception) {
            TagLogger.trace("P2PChatActivity", "uid string to int error")
        }
    }
}
