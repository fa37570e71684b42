/*
 * Shows a mic prompt in a live room, where the viewer either asks to go on mic or answers an
 * invitation, by audio only or with video. onCreate reads the arguments and makes a stream id.
 * onViewCreated sets up the LiveData observers and click listeners, and for invitations it starts
 * a 10-second countdown. A join tap sets audioOnly and passes a permission gate. The gate then
 * sends an apply or agree request to PartyLiveViewModel when roomType is 3, or to
 * LiveRoomViewModel otherwise. The observers turn each response into an EventBus post or a toast,
 * then dismiss the dialog.
 */
package com.valsafen.liveroom.dialog

import android.Manifest
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.valsafen.base.view.BaseActivity
import com.valsafen.common.utils.ClickUtils
import com.valsafen.common.utils.ContextUtils
import com.valsafen.im.service.event.mic.HostCancelLianMaiEvent
import com.valsafen.im.service.event.mic.MeGoMicEvent
import com.valsafen.liveroom.R
import com.valsafen.liveroom.entity.event.InitiativeMicEvent
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import com.valsafen.liveroom.viewmodel.PartyLiveViewModel
import com.valsafen.network.business.entity.liveroom.PartyAdAgree
import com.lib.live.LiveRoomManager2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import app.liveroom.binding.GoMicDialogBinding
import app.user.UserSession

class MicInviteDialogFragment : Hilt_MicInviteDialogFragment<GoMicDialogBinding>(),
        EasyPermissions.PermissionCallbacks, View.OnClickListener {
    private val liveRoomViewModel by viewModels<LiveRoomViewModel>()
    private val partyViewModel: PartyLiveViewModel by viewModels()

    private var roomId: Int = 0
    private var inviteId: Int = 0
    /**
     * Stays null when the argument was absent, and only adPartyApply receives it.
     */
    private var seatNum: Int? = null
    private var pkStatus = false
    private var mysterious = false
    private var streamId: String? = null
    private var audioOnly = false
    private var superManager = false//是否超管邀请上麦
    /**
     * Set once a join or cancel action starts, so that repeated taps cannot send a second request.
     * Only onDestroyView clears it.
     */
    private var joining = false
    private var initiative = true//true : 用户主动上麦； false：管理员邀请用户上麦
    private var roomType: Int = 1//房间类型 3语音社交直播间
    private var countdownTimer: CountDownTimer? = null

    private fun startInviteCountdown() {
        // Counts 10000 ms in 1000 ms ticks. The label adds 1 to whole seconds left, so 9400 ms
        // left shows 9+1 = 10s, and the label counts from 10 down to 1.
        countdownTimer = object : CountDownTimer(10000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                viewBinding.micVoiceCancelText.text =
                    activity?.getString(R.string.live_pk_invite_refuse) + "(${millisUntilFinished / 1000 + 1}s)"
            }

            override fun onFinish() {
                // A timeout counts as refusing the invitation, and the refuse response observers
                // then dismiss the dialog.
                refuseLianMai()
            }
        }.start()
    }

    private fun cancelCountdown() {
        // Clearing the reference makes repeat calls harmless. A join request calls this before
        // sending, so the timer cannot refuse an invitation that is being accepted.
        countdownTimer?.cancel()
        countdownTimer = null
    }

    companion object {
        fun createInstance(
                roomType: Int,
                roomId: Int,
                inviteId: Int,//邀请人id
                initiative: Boolean,
                seatNum: Int? = null,
                superManager: Boolean = false,//是否超管/后台邀请上麦
                pkStatus: Boolean = false,//是否正在进行pk
                mysterious: Boolean = false//是否神秘人
        ): MicInviteDialogFragment {
            val fragment = MicInviteDialogFragment()
            fragment.arguments = Bundle().apply {
                putInt("room_id", roomId)
                putInt("invite_id", inviteId)
                putBoolean("args_initiative", initiative)
                putInt("args_room_type", roomType)
                putBoolean("args_super_manager", superManager)
                // Stored only when non-null, so that onCreate can detect absence with containsKey.
                // Every key here must match the one read in onCreate.
                seatNum?.let { putInt("args_seat_num", it) }
                putBoolean("args_live_type_pk_status", pkStatus)//是否正在进行pk
                putBoolean("args_live_type_mysterious", mysterious)//是否神秘人
            }
            return fragment
        }
    }

    override fun inflateViewBinding(
            inflater: LayoutInflater,
            container: ViewGroup?
    ): GoMicDialogBinding {
        return GoMicDialogBinding.inflate(inflater, container, false)
    }

    override fun noShowDim(): Boolean {
        return true
    }

    private fun initView() {
        if (!initiative) {
            viewBinding.micTitleText.setText(mActivity.getString(R.string.live_mic_supermanager_invite))
        }
        viewBinding.micVoiceInText.setOnClickListener(this)
        viewBinding.micVideoInText.setOnClickListener(this)
        viewBinding.micVoiceCancelText.setOnClickListener(this)
    }

    /**
     * EasyPermissions calls this method again after request code 100 is granted, so it must stay
     * parameterless and re-check the permissions itself. Microphone access is always needed, and
     * camera access only for video.
     */
    @AfterPermissionGranted(100)
    private fun checkPermissionAndJoinIn() {
        val perms = mutableListOf<String>(Manifest.permission.RECORD_AUDIO)
        if (!audioOnly) {
            perms.add(Manifest.permission.CAMERA)
        }

        if (EasyPermissions.hasPermissions(mActivity, *perms.toTypedArray())) {
            // Checked only once the permissions are held, so a pending permission request does not
            // lock out a later attempt.
            if (joining) return
            joining = true
            cancelCountdown()
            // A self-started request applies for the mic, and an invitation is answered with
            // agree. The media flag is 1 for video and 0 for audio. streamId was already set in
            // onCreate.
            if (initiative) {
                // 已经有权限
                if (roomType == 3) {
                    partyViewModel.adPartyApply(
                            roomId,
                            streamId!!,
                            if (!audioOnly) 1 else 0,
                            seatNum
                    )//上麦开启推流
                } else {
                    liveRoomViewModel.userApplyLianMai(
                            roomId,
                            streamId!!,
                            if (!audioOnly) 1 else 0
                    )//上麦开启推流
                }
            } else {
                if (roomType == 3) {
                    partyViewModel.adPartyAgree(
                            roomId,
                            inviteId,
                            if (!audioOnly) 1 else 0,
                            streamId!!
                    )
                } else {
                    liveRoomViewModel.audienceAgreeLianMai(
                            roomId,
                            inviteId,
                            if (!audioOnly) 1 else 0,
                            streamId!!
                    )
                }
                // Only the invitation path sets video muting here, and it mutes video when the
                // user chose audio only.
                LiveRoomManager2.instance.mutePublishVideo(audioOnly)//是否上麦推流视频
            }
        } else {
            // 弹出对话框并且请求权限。
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.live_mic_video_audio_permission),
                100,
                *perms.toTypedArray()
            )
        }
    }

    /**
     * Each success or error observer ends by dismissing the dialog. The exception is the loading
     * observer, which only toggles the host activity's progress indicator and assumes the activity
     * is a BaseActivity.
     */
    fun observeViewModels() {
        liveRoomViewModel.adAgreemMai.observe(
                this,
                { cdnUrl -> dispatchGoMicEvent(0, null, cdnUrl) })
        partyViewModel.adAgreeInviteLiveData.observe(
                this,
                { agree -> dispatchGoMicEvent(1, agree) })//管理员邀请上麦
        partyViewModel.adRefuseInviteLiveData.observe(this, { dismissAllowingStateLoss() })//拒绝邀请
        liveRoomViewModel.adRefuseMai.observe(this, { dismissAllowingStateLoss() })//拒绝

        liveRoomViewModel.adApplyMai.observe(this, { applyId ->
            if (UserSession.getUserInfo()?.role != 1) {
                val type = if (audioOnly) 2 else 3
                EventBus.getDefault().post(InitiativeMicEvent(type, applyId, streamId!!))
            }
            dismissAllowingStateLoss()
        })//上麦申请

        partyViewModel.adApplyLiveData.observe(this, {
            ContextUtils.showToastRes(
                    mActivity,
                    R.string.live_mic_user_apply_success
            )
            dismissAllowingStateLoss()
        })//上麦申请

        partyViewModel.errorLiveData.observe(this, {//错误信息
            ContextUtils.showToast(mActivity, it)
            dismissAllowingStateLoss()
        })
        liveRoomViewModel.loadingLiveData.observe(this, {
            (mActivity as BaseActivity).run { if (it) showProgress() else dismissProgress() }
        })
        liveRoomViewModel.errorLiveData.observe(this, {//错误信息
            ContextUtils.showToast(mActivity, it)
            dismissAllowingStateLoss()
        })
    }

    /**
     * Category 0 comes from the live room agree response and carries its CDN url. Category 1 comes
     * from the party agree response, whose push url and seat are used instead. With no
     * PartyAdAgree, seatNum becomes -1 and the url falls back to cdnUrl. linkType is 0 for audio
     * and 1 for video.
     */
    fun dispatchGoMicEvent(
            type: Int,
            partyAdAgree: PartyAdAgree?,
            cdnUrl: String = ""
    ) {
        val event = MeGoMicEvent().apply {
            streamId = this@MicInviteDialogFragment.streamId!!
            zegoPushCdnUrl = partyAdAgree?.zegoPushCdnUrl ?: cdnUrl
            seatNum = partyAdAgree?.seatNum ?: -1
            this.category = type
            linkType = if (audioOnly) 0 else 1
            uid = UserSession.getUserInfo()?.uid ?: 0
        }
        EventBus.getDefault().post(event)
        dismissAllowingStateLoss()
    }

    /**
     * Used only for invitations, from the countdown or the cancel button. The dialog stays open
     * until a refuse or error response arrives.
     */
    fun refuseLianMai() {
        if (roomType == 3) {//语音社交直播间
            partyViewModel.adPartyRefuse(roomId, inviteId)
        } else {
            liveRoomViewModel.audienceRefuseLianMai(roomId, inviteId)
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Only a permanent denial opens the system settings prompt. Otherwise nothing happens, and
        // the user can tap again to be asked again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {}

    override fun contentWidth(): Int {
        // Fixes the dialog width at 240 dp, converted to pixels.
        return ContextUtils.dpToPxScreen(240f).toInt()
    }

    /**
     * Delivered on the main thread while the fragment is registered, from onCreate to onDestroy.
     * It closes the dialog whatever state the request is in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hostCancelEvent(event: HostCancelLianMaiEvent) {
        ContextUtils.showToast(
                mActivity,
                mActivity.getString(R.string.live_host_cancel_lianmai)
        )
        dismissAllowingStateLoss()
    }

    override fun onClick(v: View) {
        // Video is blocked during a PK or while mysterious mode is on, and these checks run before
        // any permission prompt.
        if (v == viewBinding.micVideoInText) {
            if (ClickUtils.isFastClick()) return
            if (pkStatus) {//正在pk
                ToastUtils.showShort(getString(R.string.live_pk_status_can_not_connect_video))
                return
            }

            if (mysterious) {//开启神秘人
                ToastUtils.showShort(getString(R.string.live_please_close_mysterious_try_again))
                return
            }

            audioOnly = false
            checkPermissionAndJoinIn()
        } else if (v == viewBinding.micVoiceInText) {
            if (ClickUtils.isFastClick()) return
            audioOnly = true
            checkPermissionAndJoinIn()
        } else if (v == viewBinding.micVoiceCancelText) {
            // Also blocks a second cancel tap. Once set, later join taps that already hold
            // permission are ignored too.
            if (joining) return
            joining = true
            if (initiative) {
                // A self-started request has sent nothing yet, so closing is enough. An invitation
                // needs an explicit refusal sent to the server.
                dismissAllowingStateLoss()
            } else {
                refuseLianMai()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        // A new stream id is generated each time the fragment is created, from the current uid, or
        // 0 when there is no user.
        streamId =
                LiveRoomManager2.instance.getStreamService().generateStreamId(UserSession.getUserInfo()?.uid ?: 0)
        arguments?.let {
            initiative = it.getBoolean("args_initiative")
            roomId = it.getInt("room_id")
            inviteId = it.getInt("invite_id")
            roomType = it.getInt("args_room_type")
            // containsKey keeps a missing seat as null rather than getInt's default of 0.
            seatNum = if (it.containsKey("args_seat_num")) it.getInt("args_seat_num") else null
            superManager = it.getBoolean("args_super_manager")
            pkStatus = it.getBoolean("args_live_type_pk_status", false)//是否pk有关
            mysterious = it.getBoolean("args_live_type_mysterious", false)//神秘人状态
        }
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate, so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the guard and stops the timer, so that no tick writes to a binding whose view is
        // gone.
        joining = false
        cancelCountdown()
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the result lets EasyPermissions call the denied callback and re-run the
        // annotated join method.
        EasyPermissions.onRequestPermissionsResult(
                requestCode, permissions, grantResults,
                this
        )
    }

    override fun onStart() {
        super.onStart()
        // Back press and outside touches are disabled, so the dialog ends only through a button,
        // the timer, a response or a host cancel.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModels()
        initView()
        // Only invitations time out; a self-started request waits for the user.
        if (!initiative) {
            startInviteCountdown()
        }
    }
}
