package com.valsafen.liveroom.view

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import app.live.callback.RtcEventHandler
import com.bumptech.glide.Glide
import com.valsafen.base.widget.SingleConfirmDialog
import com.valsafen.common.model.LiveStreamItem
import com.valsafen.common.model.MineUserInfo
import com.valsafen.common.model.MysteryManSimpleInfo
import com.valsafen.common.utils.ContextUtils
import com.valsafen.liveroom.component.InputComponent
import com.valsafen.liveroom.dialog.InviteFollowHostDialogFragment
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import com.valsafen.network.business.entity.liveroom.TeamMemberInfo
import com.valsafen.network.business.entity.main.LiveRoom
import com.valsafen.service.ILoginSdkRoomCallback
import com.valsafen.view.dialog.ChatRoomPwdDialog
import com.lib.live.beauty.BeautyManager
import dagger.hilt.android.AndroidEntryPoint
import live.room.effect.SpeakAnimator
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality
import java.lang.ref.WeakReference
import logging.Logger
import pub.devrel.easypermissions.EasyPermissions
import app.user.UserSession

@AndroidEntryPoint
class LiveRoomFragment : Hilt_LiveRoomFragment(),

    EasyPermissions.PermissionCallbacks {

    private var pkStartTime: Long = 0L
    private var startTime: Long = 0

    private var hostNetDialogShown = false
    private var isFinishing = false
    private var isPaused = false

    private val liveRoomViewModel: LiveRoomViewModel by viewModels()
    private val lazyValue: Lazy<Any>

    private var isVideoLinked = false
    private var hasVideoLinked = false
    private var mNavigatedToPk = false
    private var isLianMaiActive = false
    private var isForeground = false

    private var mTeamId: String? = null
    private var streamState = 0
    private var inputComponent: InputComponent? = null
    var liveStreamItem: LiveStreamItem? = null

    var secondConfirmDialog: SingleConfirmDialog? = null
    private var chatRoomPwdDialog: ChatRoomPwdDialog? = null

    private var memberList: List<*>? = null
    private var teamMemberInfo: TeamMemberInfo? = null
    private var contentView: View? = null
    private var tipsView: View? = null
    private var maskView: View? = null
    private var beautyManager: BeautyManager? = null
    private var backgroundUrl: String = ""

    var mysteryManInfo: MysteryManSimpleInfo? = null

    // 监听 ZegoRoom 登录回调
    private var mRoomLoginCallback: ILoginSdkRoomCallback = RoomLoginCallback(this)

    /**
     * Holds the fragment weakly so the SDK callback does not keep a destroyed fragment alive.
     */
    class RoomLoginCallback(fragment: LiveRoomFragment) : ILoginSdkRoomCallback {
        private val fragmentRef = WeakReference(fragment)

        override fun onRoomLoginSuccess(roomId: String, isConnected: Boolean) {
            fragmentRef.get() ?: return
            Logger.trace("Activity onZegoRoomLoginSuccess:$roomId")
        }

        override fun onRoomReconnectedSuccess(roomID: String, isReConnected: Boolean) {
            val fragment = fragmentRef.get() ?: return
            Logger.trace("Activity onRoomReconnectedSuccess:$roomID")
            // A roomId of 0 means there is no room to report the reconnect for.
            if (fragment.roomId != 0) {
                fragment.liveRoomViewModel.zegoReconnectedSuccess(fragment.roomId)
            }
        }

        override fun onRoomLoginFailed(roomId: String, isReConnected: Boolean, errorId: Int) {
            val fragment = fragmentRef.get() ?: return
            // Only non-hosts react to a failed login: they request a new token for their stream
            // and mark audio as linked.
            if (!isHost(fragment)) {
                fragment.liveRoomViewModel.getZegoToken(fragment.roomId, fragment.streamId2)
                setAudioLinked(fragment, true)
            }
        }
    }

    /**
     * Stream callback for one RTC stream. It holds the fragment weakly, so every handler does
     * nothing once the fragment has been collected.
     */
    class StreamCallback(
        val streamRole: Int,  // 流的角色 1是上行
        val fragmentRef: WeakReference<LiveRoomFragment>
    ) : RtcEventHandler() {
        private fun updateSoundVisibility(callback: StreamCallback, volume: Float) {
            // A layerStatus of -1 falls back to createLayer's liveType.
            val layerStatus =
                if (callback.fragmentRef.get()?.layerStatus == -1) callback.fragmentRef.get()?.createLayer?.liveType
                else {
                    callback.fragmentRef.get()?.layerStatus
                }
            val isVisible =
                callback.fragmentRef.get()?.binding?.mysteriousAvatarFrame?.visibility == View.VISIBLE
            // The speaking indicator is driven only for layer type 0 while the avatar frame is
            // hidden, and shows when volume is above 10.
            if (layerStatus == 0 && !isVisible) {
                callback.fragmentRef.get()?.binding?.muteVideoSpeaking?.visibility =
                    if (volume > 10) View.VISIBLE else View.GONE
            }
        }

        private fun showToast(fragment: LiveRoomFragment, message: String) {
            val toast = Toast.makeText(getFragmentActivity(fragment), message, Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }

        override fun onSoundLevelUpdate(volume: Float, streamID: String) {
            super.onSoundLevelUpdate(volume, streamID)
            // 在UI线程中更新UI
            fragmentRef.get()?.binding?.muteVideoSpeaking?.post { updateSoundVisibility(this@StreamCallback, volume) }
        }

        override fun onStreamStateUpdate(state: Int, streamID: String?) {
            val fragment = fragmentRef.get() ?: return
            when (state) {
                1 -> {
                    setPkStartTime(fragment, System.currentTimeMillis())
                    fragment.setLoadingVisible(true)
                }
                2 -> {
                    fragment.setLoadingVisible(false)
                    // Loading is cleared for every stream, but only an upstream stream (role 1) of
                    // a non-host reports pushStreamSuccess.
                    if (streamRole == 1 && !isHost2(fragment)) {
                        setVisible(fragment, true)
                        getLiveRoomViewModel(fragment).pushStreamSuccess(fragment.roomId)
                    }
                }
            }
        }

        override fun onNetworkQuality(
            userID: String,
            upstreamQuality: ZegoStreamQualityLevel,
            downstreamQuality: ZegoStreamQualityLevel,
        ) {
            super.onNetworkQuality(userID, upstreamQuality, downstreamQuality)
            val fragment = fragmentRef.get() ?: return
            // No quality warnings are shown while liveState is 2.
            if (fragment.liveState != 2) {
                val currentTimeMillis = System.currentTimeMillis()
                val isUserInfoMatch: Boolean =
                    if (userID.isNotEmpty()) {
                        val userInfo: MineUserInfo? = UserSession.getUserInfo()
                        val uid: String = userInfo?.uid.toString()
                        userID == uid
                    } else {
                        true
                    }
                if (currentTimeMillis - getStartTime(fragment) > 15000) {  // 超 15秒 才会提示
                    val message: String = when {
                        upstreamQuality == ZegoStreamQualityLevel.DIE -> {
                            if (isUserInfoMatch)
                                getFragmentActivity(fragment).getString(com.lib.live.R.string.live_my_network_poor)
                            else getFragmentActivity(fragment).getString(com.lib.live.R.string.live_host_network_poor)
                        }
                        // 下行 告警 是差时或者非常差
                        downstreamQuality == ZegoStreamQualityLevel.DIE || downstreamQuality == ZegoStreamQualityLevel.BAD -> {
                            if (isUserInfoMatch)
                                getFragmentActivity(fragment).getString(com.lib.live.R.string.live_my_network_poor)
                            else ""
                        }
                        else -> ""
                    }
                    // The toast and the time update only happen together, when a message was
                    // chosen.
                    if (message.isNotEmpty()) {
                        showToast(fragment, message)
                        setRoomUid(fragment, currentTimeMillis)
                    }
                }
            }
        }

        override fun onPlayerQualityUpdate(streamID: String, quality: ZegoPlayStreamQuality) {
            val fragment = fragmentRef.get() ?: return
            if (fragment.liveState != 2) {
                when (quality.level) {
                    // Each UNKNOWN or DIE report adds 3. The threshold of 30 is reached after 10
                    // such reports with no good report in between.
                    ZegoStreamQualityLevel.UNKNOWN,
                    ZegoStreamQualityLevel.DIE,
                    -> {
                        // 拉流质量持续很差时累加，达到阈值弹出提示
                        try {
                            setChatState(fragment, getChatState(fragment) + 3)
                            // The dialog is built only when none is held, so repeated bad reports
                            // do not stack dialogs.
                            if (getChatState(fragment) >= 30 && getCloseConfirmDialog(fragment) == null) {
                                setSecondConfirmDialog(fragment,
                                    SingleConfirmDialog.newInstance(fragment.hostActivity.getString(com.lib.live.R.string.live_network_poor),
                                        fragment.hostActivity.getString(com.lib.live.R.string.live_host_network_poor)))
                                getCloseConfirmDialog(fragment)?.setOnConfirmListener(HostNetConfirmListener(fragment))
                                getCloseConfirmDialog(fragment)?.show(fragment.childFragmentManager, "host_net")
                            }
                        } catch (e: Exception) {
                        }
                    }
                    // BAD leaves the counter as it is, neither growing nor resetting it.
                    ZegoStreamQualityLevel.BAD -> {
                    }
                    else -> {
                        // Any better level resets the counter, so the reports must be consecutive.
                        setChatState(fragment, 0)
                    }
                }
            }
        }

        override fun onPublisherQualityUpdate(streamID: String, quality: ZegoPublishStreamQuality) {
            val fragment = fragmentRef.get() ?: return
            when (quality.level) {
                ZegoStreamQualityLevel.DIE,
                -> {
                    // 推流质量持续极差时累加，达到阈值弹出提示并延时结束直播
                    try {
                        // Each DIE report adds 1, so 30 DIE reports in a row reach the threshold.
                        setMicSeatIndex(fragment, getTeamPkState(fragment) + 1)
                        if (getTeamPkState(fragment) >= 30) {
                            if (getKickConfirmDialog(fragment) == null) {
                                setConfirmDialog(fragment,
                                    SingleConfirmDialog.newInstance(fragment.hostActivity.getString(com.lib.live.R.string.live_network_poor),
                                        fragment.hostActivity.getString(com.lib.live.R.string.live_my_network_poor)))
                                getKickConfirmDialog(fragment)?.setOnConfirmListener(SelfNetConfirmListener(
                                    fragment))
                                getKickConfirmDialog(fragment)?.show(fragment.childFragmentManager, "self_net")
                            }
                            val handler = getUiHandler(fragment)
                            // Ends the live 30 s later through message 10005. Every DIE report at
                            // or above the threshold posts another one.
                            handler.sendEmptyMessageDelayed(10005, 30000)
                        }
                    } catch (e: Exception) {
                    }
                }
                else -> {
                    // Any level other than DIE resets the counter.
                    setMicSeatIndex(fragment, 0)
                }
            }
        }
    }


    private fun loadBackgroundImage(imageUrl: String?) {
        // Skipped once the fragment is no longer alive, so Glide is never started for a detached
        // fragment.
        if (!ContextUtils.isFragmentAlive(this)) return
        // Clears any render effect set earlier. The check is strictly greater than S.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
            binding.background.setRenderEffect(null)
        }
        // A null URL is stored as "" and is still handed to Glide.
        backgroundUrl = imageUrl ?: ""
        Glide.with(this).load(imageUrl).into(binding.background)
    }

    fun showCoverImage(imageUrl: String) {
        // An empty URL leaves the avatar and speaking views untouched.
        if (imageUrl.isEmpty()) return
        SpeakAnimator.apply {
            // 1. 背景波纹头像的动画 初始化
            playOrStop(binding.mysteriousAvatarFrame, imageUrl, true)
            applySpeakIcon(binding.muteVideoSpeaking, true)
            // 2. 默认隐藏声音波纹框
            binding.muteVideoSpeaking.visibility = View.GONE
            binding.muteVideoRipple.visibility = View.GONE
        }
    }

    companion object {
        fun newInstance(enterRoom: LiveRoom?): LiveRoomFragment {
            val fragment = LiveRoomFragment()
            val args = Bundle()
            // The room goes in as a Serializable under "params_enter". A null room is allowed.
            args.putSerializable("params_enter", enterRoom)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Runs on the main looper and holds the fragment weakly. Messages that arrive after it is
     * collected are dropped.
     */
    class FragmentHandler(fragment: LiveRoomFragment) : Handler(Looper.getMainLooper()) {
        private val fragmentRef = WeakReference(fragment)
        override fun handleMessage(msg: Message) {
            val fragment = fragmentRef.get() ?: return
            when (msg.what) {
                1001 -> {
                    // The invite dialog is only shown while the live is active.
                    if (!fragment.isLiveActive()) return

                    setInviteDialog(fragment,
                        InviteFollowHostDialogFragment.FACTORY.create(fragment.roomInfo))
                    getInviteFollowHostDialog(fragment)?.showSafely(fragment.hostActivity.supportFragmentManager,
                        "InviteFollow")
                    // Dismisses the invite 5 s after it is shown (5000 ms).
                    sendEmptyMessageDelayed(1002, 1000 * 5)
                }
                1002 -> {
                    getInviteFollowHostDialog(fragment)?.dismissAllowingStateLoss()
                    // Clears the reference so a later 1001 creates a fresh dialog.
                    setInviteDialog(fragment, null)
                }

                10005 -> {
                    // Resets the publish counter before finishing, so a later DIE report starts
                    // counting from 0.
                    setMicSeatIndex(fragment, 0)
                    getLiveRoomViewModel(fragment).finishLive(fragment.roomId)
                }

                10006 -> {
                    // Resets the play counter before leaving the room.
                    setChatState(fragment, 0)
                    fragment.exitRoom(11)
                }
                1003 -> {
                    fragment.setLoadingVisible(true)
                }
                1004 -> {
                    fragment.setLoadingVisible(false)
                }
            }
        }
    }

}
