/*
 * Shows one party-room seat and decides what a tap on it does. setup turns the cell's grid index
 * into a seat number and reads the viewer's role and isAnchor flag from the LiveRoomFragment.
 * updateSeat maps each server PartySeat onto seatState through setSeatState, then updates mute and
 * manager icons, plays other users' streams and loads name and avatar. A tap opens a dialog or
 * sends a seat request when idle, a dialog when locked, and a personal card when occupied.
 * clearSeat stops the seat's stream and makes it idle, which detach also does unless
 * interactionEnabled is true.
 */
package com.valsafen.liveroom.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout

import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide
import com.valsafen.base.R
import com.valsafen.common.utils.ContextUtils
import com.valsafen.liveroom.dialog.PartyItemOperationDialogFragment
import com.valsafen.liveroom.dialog.PartyItemSManagerOperationDialogFragment
import com.valsafen.liveroom.entity.event.PartyUserApplyEvent
import com.valsafen.liveroom.view.LiveRoomActivity
import com.valsafen.liveroom.view.LiveRoomFragment
import com.valsafen.network.business.entity.liveroom.MicSeat
import com.valsafen.network.business.entity.liveroom.PartySeat
import com.valsafen.network.business.entity.liveroom.ROLE_MANAGER
import com.valsafen.network.business.entity.liveroom.ROLE_NORMAL
import com.valsafen.network.business.entity.liveroom.ROLE_SUPER_MANAGER
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.lib.live.LiveRoomManager2
import com.lib.live.model.ShowPersonalCardEvent

import dagger.hilt.android.internal.managers.ViewComponentManager

import app.liveroom.binding.PartyItemBinding
import app.user.UserSession
import app.nav.LoginRouter
import app.live.callback.RtcEventHandler

import org.greenrobot.eventbus.EventBus

class PartyItemLayout : FrameLayout {

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }


    lateinit var viewBinding: PartyItemBinding
    private var liveRoomFragment: LiveRoomFragment? = null
    /**
     * Seat number shown on the cell and sent with seat requests and dialogs; 0 until setup sets
     * it.
     */
    var seatIndex: Int = 0 //序号

    var userRole: Int = 0
    /**
     * Snapshot of liveRoomFragment.isAnchor() from setup; lets the viewer open the operation
     * dialog on idle and locked seats.
     */
    private var canManage: Boolean = false

    var mute: Boolean = false

    private var roomId: Int = 0

    // 麦位状态: 0 空闲, 1 锁麦, 2 语音, 3 视频
    private var seatState: Int = 0

    var partySeat: PartySeat? = null

    private fun initView(context: Context) {
        // The view must be inflated with a Hilt fragment context whose base context is
        // LiveRoomActivity, or this cast throws. It runs in the secondary constructor body, after
        // all property initializers, so nothing set here is reset later.
        this.mActivity = (context as ViewComponentManager.FragmentContextWrapper).baseContext as LiveRoomActivity
        viewBinding = PartyItemBinding.inflate(LayoutInflater.from(context), this, true)
        viewBinding.root.setOnClickListener {
            when (this.seatState) {
                0 -> {
                    if (UserSession.isLoggedIn()) {
                        LoginRouter.openLoginCancelable(true)
                        return@setOnClickListener
                    }
                    // On an idle seat a super manager gets the manager dialog, the anchor gets the
                    // operation dialog, and anyone else posts a seat request carrying seatIndex.
                    if (this.userRole == ROLE_SUPER_MANAGER) {
                        this.showSManagerDialog()
                    } else {
                        if (this.canManage) this.showOperationDialog()
                        else {
                            EventBus.getDefault().post(PartyUserApplyEvent(this.seatIndex))// 上麦申请
                        }
                    }
                }
                1 -> {
                    // A locked seat only reacts for a super manager or the anchor; other viewers
                    // get nothing.
                    if (userRole == ROLE_SUPER_MANAGER) {
                        showOperationDialog()
                    } else {
                        if (this.canManage) this.showOperationDialog()
                    }
                }
                3, 2 -> {
                    // An occupied seat opens its user's card, unless the seat has no uid or the
                    // screen is cleared.
                    val uid = partySeat?.seatInfo?.uid ?: return@setOnClickListener
                    if (LiveRoomCacheInfo.clearScreen) return@setOnClickListener //清屏
                    EventBus.getDefault().post(ShowPersonalCardEvent(uid)) //展示个人卡片
                }

            }
        }
    }

    private lateinit var mActivity: LiveRoomActivity

    /**
     * Must run before the cell is used, because updateSeat, clearSeat and both dialogs read roomId
     * and seatIndex set here. Returns this so it can be chained.
     */
    fun setup(index: Int, liveRoomFragment: LiveRoomFragment): PartyItemLayout {
        this.liveRoomFragment = liveRoomFragment
        //要先手动计算一下真实的序号
        val partyRoomMicType = LiveRoomCacheInfo.partyRoomMicType

        // Maps grid position to seat number by mic layout: with type 4, index 5 becomes seat 2;
        // with type 6, index 6 becomes seat 3; type 9 keeps the index. Other indices and types
        // leave seatIndex as it was.
        if (partyRoomMicType == 4) {
            if (index == 2) this.seatIndex = 1
            if (index == 5) this.seatIndex = 2
            if (index == 8) this.seatIndex = 3
        }
        if (partyRoomMicType == 6) {
            if (index == 2) this.seatIndex = 1
            if (index == 5) this.seatIndex = 2
            if (index == 6) this.seatIndex = 3
            if (index == 7) this.seatIndex = 4
            if (index == 8) this.seatIndex = 5
        }
        if (partyRoomMicType == 9) {
            this.seatIndex = index
        }

        // Both values are read once here and are not refreshed if the fragment's state changes
        // later.
        this.canManage = this.liveRoomFragment!!.isAnchor()
        this.roomId = this.liveRoomFragment!!.roomId

        //顺手算一下自己的权限
        this.userRole = liveRoomFragment.userPropInfo?.role ?: ROLE_NORMAL

        val sortInfo = this.seatIndex.toString()
        viewBinding.liveTvPartySort.text = sortInfo
        return this
    }

    /**
     * 清理麦位
     */
    fun clearSeat() {
        //1. 停止拉麦视频
        partySeat?.seatInfo?.streamId?.let {
            // Reads the stream id of the seat being cleared, so it has to run before partySeat is
            // set to null.
            LiveRoomManager2.instance.stopPlayingStream2(it)
        }
        partySeat = null //恢复到空闲状态
        // Changes nothing on screen if the seat is already idle, since setSeatState skips an
        // unchanged state.
        this.setSeatState(null, 0)
    }

    /**
     * The dialog gets whether the seat is locked (seatState 1), the seat number and the room id.
     */
    private fun showOperationDialog() {
        // Create and show the dialog.
        val dialog: DialogFragment = PartyItemOperationDialogFragment.newInstance(
            this.seatState == 1, this.seatIndex, this.roomId
        )

        dialog.show(this.mActivity.supportFragmentManager, "PartyItemOperationDialog")
    }

    private fun showSManagerDialog() {
        // Also passes whether the fragment reports the party mic as open, false when no fragment
        // is set.
        val dialog: DialogFragment = PartyItemSManagerOperationDialogFragment.newInstance(
                this.seatState == 1,
                this.liveRoomFragment?.isPartyMicOpen() == true,
                this.seatIndex,
                this.roomId
            )
        dialog.show(this.mActivity.supportFragmentManager, "SManagerOperationDialog")
    }

    /**
     * 动画效果
     */
    fun playScaleAnimation() {
        // Only a voice seat (state 2) pulses; video and empty seats never show the speaking icons.
        if (this.seatState != 2) return
        viewBinding.liveIvPartySpeak.let {
            // An attached animation means a pulse is still running, so frequent sound updates
            // don't restart it; onAnimationEnd clears it to allow the next pulse.
            if (it.animation != null) {
                return
            }

            it.visibility = View.VISIBLE
            viewBinding.liveIvPartySpeakMic.visibility = View.VISIBLE

            // Grows from 65% width and 20% height to full size, pivoting at the bottom centre.
            val scaleAnimation = ScaleAnimation(
                .65f,
                1f,
                .2f,
                1f,
                ScaleAnimation.RELATIVE_TO_SELF,
                .5f,
                ScaleAnimation.RELATIVE_TO_SELF,
                1f
            ).apply {
                repeatMode = Animation.REVERSE //动画重复模式
                duration = 215 //动画持续时间
                // With REVERSE, 3 repeats give 4 passes of 215 ms, about 860 ms per pulse, after
                // which both speaking icons are hidden.
                repeatCount = 3 //重复次数
                interpolator = LinearInterpolator()
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        viewBinding.liveIvPartySpeak.clearAnimation()
                        viewBinding.liveIvPartySpeak.visibility = View.GONE
                        viewBinding.liveIvPartySpeakMic.visibility = View.GONE
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                })
            }
            it.startAnimation(scaleAnimation)
        }
    }

    /**
     * 主播静音
     */
    fun updateMuteIcons(isMute: Boolean) {
        // Unmuting does not show the speaking icons again; playScaleAnimation shows them on the
        // next sound level above 1.
        this.mute = isMute
        //1. 静音时隐藏说话图标
        if (isMute) {
            viewBinding.liveIvPartySpeakMic.visibility = View.GONE
            viewBinding.liveIvPartySpeak.visibility = View.GONE
        }
        //当前是否是静音，
        viewBinding.liveIvPartyMuteSmall.visibility = if (isMute) View.VISIBLE else View.GONE
        viewBinding.liveIvPartyMuteBig.visibility = if (isMute) View.VISIBLE else View.GONE
    }

    /**
     * 麦位更新
     */
    fun updateSeat(seatInfo: PartySeat?) {
        // A seat going idle first stops the stream it played, while partySeat still holds its id.
        if (seatInfo == null) clearSeat()
        this.partySeat = seatInfo
        if (seatInfo == null) {
            //麦位变为闲置
            setSeatState(null, 0)
            return
        }
        // Checks run in priority: a lock wins, then onMic 0 means idle, and only an on-mic seat
        // with seatInfo goes on. An on-mic seat without seatInfo returns without changing state.
        if (seatInfo.lock == 1) {
            //麦位被锁
            setSeatState(seatInfo.seatInfo?.uid, 1)
            return
        }
        if (seatInfo.onMic == 0) {
            //麦位空闲
            setSeatState(seatInfo.seatInfo?.uid, 0)
            return
        }
        val info: MicSeat = seatInfo.seatInfo ?: return
        //1. 麦位占用
        setSeatState(
            info.uid,
            if (info.linkType == 0) 2 else 3
        )
        //2. 麦位麦克风状态
        updateMuteIcons(info.silent == 1)
        //麦位管理图标
        if (info.role == ROLE_SUPER_MANAGER || info.role == ROLE_MANAGER) {
            // Set only after setSeatState, which hides this icon on every state change.
            viewBinding.liveIvPartyManager.visibility = View.VISIBLE
        } else {
            viewBinding.liveIvPartyManager.visibility = View.GONE
        }
        //3. 播放麦位视频
        val userInfo = UserSession.getUserInfo()
        // Only other users' streams are played here; the viewer's own seat publishes audio or
        // starts the camera preview in setSeatState instead.
        if (userInfo == null || info.uid != userInfo.uid) {
            LiveRoomManager2.instance.startPlayingStream2(
                this.roomId.toString(),
                info.streamId,
                info.zegoPlayUrl,
                viewBinding.liveTextureViewParty,
                object : RtcEventHandler() {
                    // The pulse is posted to the host activity's UI thread and dropped if the
                    // fragment or its activity is gone; only levels above 1 trigger it.
                    override fun onSoundLevelUpdate(soundLevel: Float, streamId: String) {
                        val runnable = Runnable {
                            //麦位声音跳动
                            if (soundLevel > 1) this@PartyItemLayout.playScaleAnimation()
                        }
                        liveRoomFragment?.hostActivity?.runOnUiThread(runnable)
                    }
                },
                0,
                false
            )
        }

        //如果是神秘人的话，用神秘人的
        //4. 头像处理
        val mysteryManSimpleInfo = seatInfo.seatInfo?.mysteryManSimpleInfo
        val nickName: String?
        val avatar: String
        val headWear: String
        if (mysteryManSimpleInfo != null) {
            //头像
            nickName = "X" + (mysteryManSimpleInfo.mysteryId ?: "")
            avatar = mysteryManSimpleInfo.avatarUrl ?: ""
            headWear = mysteryManSimpleInfo.headFrameUrl ?: ""
            // 设置一下昵称的颜色
            viewBinding.liveTvPartyName.setTextColor(Color.parseColor(mysteryManSimpleInfo.nicknameColor))
            viewBinding.liveTvPartyMuteName.setTextColor(Color.parseColor(mysteryManSimpleInfo.nicknameColor))
        } else {
            nickName = info.nickName
            avatar = info.avatar ?: ""
            headWear = info.headFrame ?: ""
            viewBinding.liveTvPartyName.setTextColor(Color.parseColor("#FFFFFF"))
            viewBinding.liveTvPartyMuteName.setTextColor(Color.parseColor("#FFFFFF"))
        }
        viewBinding.liveTvPartyName.text = nickName // 更新昵称
        viewBinding.liveTvPartyMuteName.text = nickName
        // 更新头像
        val context = getContext()
        // Avatar and head frame load only while the activity is alive; the name above is updated
        // either way.
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context)
                .load(avatar)
                .placeholder(R.drawable.base_icon_placeholder_avatar)
                .circleCrop().into(viewBinding.liveIvPartyAvatar)
            viewBinding.liveHeadwearParty.setHeadWear(headWear)
        }
    }

    /**
     * 主要用于占位的一个变化主逻辑。
     */
    fun setSeatState(uid: Int?, state: Int) {
        // Repeating the current state does nothing, so the own-user audio publish and camera
        // preview below only happen on a transition.
        if (state == this.seatState) return
        this.seatState = state

        //1. 麦位状态变化
        viewBinding.liveIvPartyManager.visibility = View.GONE

        //2. 麦位状态更新
        when (this.seatState) {
            0 -> { //空闲
                // 隐藏视频与语音容器
                viewBinding.liveFlPartyVideo.visibility = View.GONE
                viewBinding.liveFlPartyVoice.visibility = View.GONE
                // 显示待添加的icon
                viewBinding.liveIvPartyEmpty.setImageResource(com.valsafen.liveroom.R.drawable.live_icon_party_add)
            }
            // A lock only swaps the placeholder icon; voice and video containers keep their
            // current visibility.
            1 -> { //锁麦
                viewBinding.liveIvPartyEmpty.setImageResource(com.valsafen.liveroom.R.drawable.live_icon_party_lock)
            }
            2 -> {
                // 语音模式
                viewBinding.liveFlPartyVideo.visibility = View.GONE
                viewBinding.liveViewPartyVoiceWait.visibility = View.GONE
                viewBinding.liveFlPartyVoice.visibility = View.VISIBLE
                //当uid是自己的时候，需要开始推送音频流。
                if (uid == UserSession.getUserInfo()?.uid) {
                    //推送音频流。
                    LiveRoomManager2.instance.mutePublishAudio(false)
                }
            }
            3 -> {
                viewBinding.liveIvPartyCloseVideo.visibility = View.GONE
                viewBinding.liveFlPartyVideo.visibility = View.VISIBLE
                viewBinding.liveFlPartyVoice.visibility = View.GONE

                // 视频流模式
                if (uid == UserSession.getUserInfo()?.uid) {
                    // The viewer's own video seat shows the local camera preview in the seat's
                    // texture view.
                    LiveRoomManager2.instance.startPreview(viewBinding.liveTextureViewParty)
                }
            }
        }
    }

    companion object {}

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // While interactionEnabled is true the seat keeps its stream and state after detach.
        if (liveRoomFragment?.interactionEnabled == true) return
        this.clearSeat()
    }
}
