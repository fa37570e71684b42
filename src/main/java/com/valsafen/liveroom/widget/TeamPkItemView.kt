/*
 * A FrameLayout tile for one member of a team PK room: a value label (captain text, PK count or
 * hidden), a video surface that previews or plays a stream, a remote mute icon, a muted-microphone
 * badge, and an avatar over a background when the camera is off. The RoomMemberListener callbacks
 * redraw the label or stop playback, while bindStream or bindMemberInfo attach a member and start
 * the stream. EventBus subscribers match incoming uids against the bound member and update mute
 * state or wallpaper. teamId, isCaptain, isHost and captainIcon are written by the bind and update
 * paths and read by the later callbacks, so those callbacks only show the right colours once a
 * member has been bound.
 */
package com.valsafen.liveroom.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import app.liveroom.binding.TeamPkItemBinding
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.valsafen.common.model.AGORA_TYPE
import com.valsafen.common.utils.ClickUtils
import com.valsafen.common.utils.ContextUtils
import com.valsafen.im.service.event.WallPaperSetEvent
import com.valsafen.liveroom.R
import com.valsafen.liveroom.entity.event.MicMuteEvent
import com.valsafen.liveroom.entity.event.MuteSelftEvent
import com.valsafen.liveroom.entity.event.PKMicMuteEvent
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.liveroom.TeamMemberInfo
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.valsafen.network.business.service.LiveRoomService
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ApiManager
import com.valsafen.network.core.REQUEST_SUCCESS
import com.google.gson.JsonObject
import com.lib.live.LiveRoomManager2
import com.lib.live.model.ShowPersonalCardEvent
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.ThreadMode
import app.live.callback.RtcEventHandler
import app.user.PlayerHolder
import app.user.UserSession
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.blankj.utilcode.util.ConvertUtils
@SuppressLint("SetTextI18n")
class TeamPkItemView : FrameLayout, RoomMemberListener {

    /**
     * Assigned in initView, which every constructor calls, so it is set before any callback or
     * bind method touches a view.
     */
    lateinit var viewBinding: TeamPkItemBinding
    /**
     * The member shown in this tile. It is set only when a bind call passes a non-null member and
     * is cleared on detach; every event handler compares its uid before acting.
     */
    var teamMemberInfo: TeamMemberInfo? = null

    // 默认为头部1号位
    var teamId = 1

    /**
     * All three constructors run initView, so inflation, the card click and EventBus registration
     * happen whichever constructor XML inflation or code uses.
     */
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    /**
     * 队长ICON
     */
    private var captainIcon: Drawable? = null

    /**
     * 是否为队长
     */
    private var isCaptain = false

    /**
     * Registers with EventBus before inflating. Because of this, onAttachedToWindow checks
     * isRegistered first, as EventBus rejects a second registration of the same subscriber.
     */
    private fun initView(context: Context) {
        EventBus.getDefault().register(this)

        viewBinding = TeamPkItemBinding.inflate(LayoutInflater.from(context), this, true)
        // 玩家个人卡片点击事件
        viewBinding.root.setOnClickListener {
            // In clear-screen mode a tap on the tile does nothing.
            if (LiveRoomCacheInfo.clearScreen) {
                return@setOnClickListener
            }
            // With no bound member the card event still fires, carrying uid -1.
            EventBus.getDefault().post(ShowPersonalCardEvent(teamMemberInfo?.uid ?: -1))
        }
    }

    /**
     * Resets the label to "0" with only the captain icon on the left, which drops any ready icon
     * that onRefresh added.
     */
    override fun onStatusChanged(show: Boolean) {
        viewBinding.valueText.text = "0"
        viewBinding.valueText.setCompoundDrawables(captainIcon, null, null, null)
        viewBinding.valueText.isVisible = show

        // When the label is hidden for a captain, onMuteChanged(0, false) makes it visible again
        // with the captain text, so the captain badge survives the hide.
        if (!show && isCaptain) {
            onMuteChanged(0, false)
        }
    }

    /**
     * Adds the ready icon on the right for captains only. The left icon is whatever captainIcon
     * holds and is null if no captain badge has been built yet.
     */
    override fun onRefresh() {
        if (isCaptain) {
            val readyIcon = ResourcesCompat.getDrawable(resources, R.drawable.live_icon_teampk_ready, null)
            readyIcon?.setBounds(0, 0, readyIcon.minimumWidth, readyIcon.minimumHeight)
            viewBinding.valueText.compoundDrawablePadding = ContextUtils.dpToPxScreen(3f).toInt()
            viewBinding.valueText.setCompoundDrawables(captainIcon, null, readyIcon, null)
        }
    }

    /**
     * Shows the count with only the captain icon, so a ready icon from onRefresh is removed, e.g.
     * value 5 becomes "5" with no right-hand drawable.
     */
    override fun onCountChanged(roomId: Int, value: Int) {
        viewBinding.valueText.setCompoundDrawables(captainIcon, null, null, null)
        viewBinding.valueText.text = value.toString()
    }

    /**
     * Rebuilds the captain badge from teamId: team 1 gets the red background and icon, and any
     * other id gets blue. With isPKing true the current text is kept, so a running PK score is not
     * overwritten.
     */
    override fun onMuteChanged(roomId: Int, isPKing: Boolean) {
        if (!isPKing) {
            viewBinding.valueText.text = context.getString(R.string.live_team_captain)
        }
        viewBinding.valueText.isVisible = true
        viewBinding.valueText.setBackgroundResource(if (teamId == 1) R.drawable.live_shape_teampk_value_red else R.drawable.live_shape_teampk_value_blue)
        captainIcon = ResourcesCompat.getDrawable(resources, if (teamId == 1) R.drawable.live_icon_team_red_caption else R.drawable.live_icon_team_blue_caption, null)
        // setCompoundDrawables draws a drawable inside its own bounds, so bounds are set to the
        // minimum size; without them the icon would have zero size.
        captainIcon?.setBounds(0, 0, captainIcon!!.minimumWidth, captainIcon!!.minimumHeight)
        // 设置图标与文本之间的间距
        viewBinding.valueText.compoundDrawablePadding = ContextUtils.dpToPxScreen(3f).toInt()
        viewBinding.valueText.setCompoundDrawables(captainIcon, null, null, null)
    }

    /**
     * Stops playback for the bound member and hides and clears the label. On the AGORA_TYPE path
     * the remote stream is stopped by the member's roomId, unless the member is the signed-in
     * user; on the other path it is stopped by streamId, and only when streamId is non-null.
     */
    override fun onRoleChanged(roomId: Int) {
        viewBinding.otherMuteIcon.setImageResource(R.drawable.live_icon_pk_unmute)

        // 这里走旧流还是走新流判断
        if (LiveRoomCacheInfo.voiceVideoType == AGORA_TYPE) {
            if (teamMemberInfo?.uid != UserSession.getUserInfo()?.uid) {
                teamMemberInfo?.apply {
                    LiveRoomManager2.instance.stopRemoteStream(this.roomId.toString())
                }
            }
        } else {
            teamMemberInfo?.apply {
                streamId?.let { LiveRoomManager2.instance.stopPlayingStream2(it) }
            }
        }

        viewBinding.valueText.isVisible = false
        viewBinding.valueText.setCompoundDrawables(null, null, null, null)
        viewBinding.valueText.text = 0.toString()
    }

    /**
     * Ignores both arguments and runs the same stop-and-clear as onRoleChanged.
     */
    override fun onSpeakingChanged(myRoomId: Int, stopMyRoom: Boolean) {
        onRoleChanged(0)
    }

    @SuppressLint("SetTextI18n")
    override fun onMemberUpdated(teamId: Int, isCaptain: Boolean, isPKing: Boolean, pkMemberValue: Int, userId: TeamMemberInfo?) {
        if (userId?.uid == UserSession.getUserInfo()?.uid) {
            viewBinding.otherMuteIcon.isVisible = false
        }

        // Stored so that later onMuteChanged calls and the click handler pick the matching team
        // colour.
        this.teamId = teamId

        this.isCaptain = isCaptain
        viewBinding.valueText.setBackgroundResource(if (teamId == 1) R.drawable.live_shape_teampk_value_red else R.drawable.live_shape_teampk_value_blue)
        // The label shows for a captain or during a PK and is hidden otherwise.
        viewBinding.valueText.isVisible = isCaptain || isPKing
        if (isCaptain) {
            captainIcon = ResourcesCompat.getDrawable(resources, if (teamId == 1) R.drawable.live_icon_team_red_caption else R.drawable.live_icon_team_blue_caption, null)
            captainIcon?.setBounds(0, 0, captainIcon!!.minimumWidth, captainIcon!!.minimumHeight)
            // 设置图标与文本之间的间距
            viewBinding.valueText.compoundDrawablePadding = ContextUtils.dpToPxScreen(3f).toInt()
            viewBinding.valueText.setCompoundDrawables(captainIcon, null, null, null)
        }
        // Only a captain outside a PK shows the captain string. Any other visible label shows
        // pkMemberValue, e.g. a captain in a PK with 12 shows "12" next to the captain icon.
        if (isCaptain && !isPKing) {
            viewBinding.valueText.text = context.getString(R.string.live_team_captain)
        } else {
            viewBinding.valueText.text = pkMemberValue.toString()
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // 主播端展示
    private var hostStreaming = false

    /**
     * Set by both bind methods and read by updateMuteIcon and the mute-icon click to choose the
     * host behaviour.
     */
    private var isHost = false

    // 绑定成员的视频流
    @SuppressLint("SetTextI18n")
    fun bindStream(roomId: String, streamId: String?, isHost: Boolean, memberInfo: TeamMemberInfo?, camera: Int, avatar: String, multiBackground: String) {
        // A non-null member replaces teamMemberInfo, and a null member only hides the remote mute
        // icon. updateMuteIcon then recomputes that icon's visibility for a bound member.
        this.isHost = isHost
        // 主播显示，或者将被比赛者显示静音
        memberInfo?.let {
            teamMemberInfo = it
            // On the host side the icon shows for other members so it can be tapped. For the
            // user's own tile the expression is false because isHost is true, which hides it.
            if (isHost) {
                viewBinding.otherMuteIcon.isVisible = true
                if (it.uid == UserSession.getUserInfo()?.uid) {
                    viewBinding.otherMuteIcon.isVisible = !this.isHost && it.boolMute
                }
            } else {
                viewBinding.otherMuteIcon.isVisible = !this.isHost && it.boolMute
            }
        } ?: run {
            viewBinding.otherMuteIcon.isVisible = false
        }
        // 显示静音图标
        memberInfo?.let { updateMuteIcon(it.boolMute) }

        // hostStreaming is set only here, so muteSelfEvent reacts only on a tile that is
        // previewing the local camera. The badge starts from the engine's current microphone
        // state.
        if (isHost) {
            hostStreaming = true
            // 显示推流静音图标
            setMuteIconVisible(LiveRoomManager2.instance.isMicrophoneMuted())
            // 开启预览
            LiveRoomManager2.instance.startPreview(viewBinding.textureView)
        } else {
            // 这里区分新旧流
            if (LiveRoomCacheInfo.voiceVideoType == AGORA_TYPE) {
                // On the AGORA_TYPE path the viewer joins the member's room with their own uid
                // before playing. The other path uses the player mode as the request id instead of
                // the room id.
                LiveRoomManager2.instance.loginRoomWithUserId(roomId, LiveRoomCacheInfo.selfToken, UserSession.getUserInfo()?.uid.toString(), true, null)
            }
            // 新流使用房间id
            val requestId = if (LiveRoomCacheInfo.voiceVideoType == AGORA_TYPE) roomId else PlayerHolder.getInstance().mode.toString()
            // With the camera off, the handler shows speakingView while the reported value is
            // above 10, e.g. 11 shows it and 10 hides it. With camera == 1 the value is ignored.
            LiveRoomManager2.instance.startPlayingStream2(requestId, streamId, null, viewBinding.textureView, object : RtcEventHandler() {
                override fun onStreamStateUpdate(value: Int, roomId: String?) {
                    if (camera != 1) {
                        viewBinding.speakingView.isVisible = value > 10
                    }
                }
            }, 2, true)
        }

        // A camera value other than 1 shows an 87dp circular avatar over the member background in
        // place of video. bindMemberInfo uses 62dp for the same overlay.
        if (camera != 1) {
            val lp = viewBinding.muteVideoLayout.layoutParams
            lp.width = ConvertUtils.dp2px(87f)
            lp.height = ConvertUtils.dp2px(87f)
            viewBinding.muteVideoLayout.layoutParams = lp
            viewBinding.muteVideoLayout.isVisible = true
            viewBinding.muteVideoBackground.isVisible = true
            // Glide loads start only while the hosting activity is alive, because Glide refuses to
            // load for a destroyed activity.
            if (ContextUtils.isActivityAlive(context)) {
                Glide.with(this).load(avatar).transform(CenterCrop(), CircleCrop()).into(viewBinding.muteVideoAvatar)
                Glide.with(this).load(multiBackground).into(viewBinding.muteVideoBackground)
            }
        }
    }

    /**
     * Serialises the JSON object as a UTF-8 JSON request body for the mute request sent by the
     * mute-icon click.
     */
    private fun toRequestBody(jsonParams: JsonObject): RequestBody {
        val contentType = "application/json;charset=utf-8".toMediaType()
        return jsonParams.toString().toRequestBody(contentType)
    }

    // 禁言
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hostMuteEvent(event: MicMuteEvent) {
        // Only category 4 events apply. The badge changes only when the operator uid equals the
        // bound member's uid.
        if (event.category == 4) {
            teamMemberInfo?.apply {
                if (event.operateUid == teamMemberInfo?.uid) {
                    setMuteIconVisible(event.isMute)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mutePkUserEvent(event: PKMicMuteEvent) {
        // muteType 1 means muted. Storing boolMute as well keeps the next host tap toggling from
        // the new state.
        teamMemberInfo?.uid?.let {
            if (event.muteUid == it) {
                updateMuteIcon(event.muteType == 1)
                teamMemberInfo?.boolMute = event.muteType == 1
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun muteSelfEvent(event: MuteSelftEvent) {
        // Local mute changes affect only a tile bound through bindStream as host.
        if (hostStreaming) {
            // 本地静音操作
            setMuteIconVisible(event.mute)
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden badge takes no layout space.
     */
    fun setMuteIconVisible(visible: Boolean) {
        if (visible) {
            viewBinding.guestMuteIcon.visibility = VISIBLE
        } else {
            viewBinding.guestMuteIcon.visibility = GONE
        }
    }

    /**
     * Registers again after a re-attach, because onDetachedFromWindow unregisters. The check
     * avoids a second registration right after construction.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        // The icon is reset to unmuted before the member is cleared, so a re-bound tile does not
        // start from the previous mute image.
        viewBinding.otherMuteIcon.setImageResource(R.drawable.live_icon_pk_unmute)
        // Clearing the member makes the mute and wallpaper handlers ignore later events; a card tap
        // then sends uid -1 and a mute-icon tap does nothing.
        teamMemberInfo = null
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDetachedFromWindow()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWallPaperSetEvent(event: WallPaperSetEvent) {
        // The new wallpaper is applied only to the placeholder background of the matching member,
        // and only while the activity is alive.
        if (teamMemberInfo != null && event.uid == teamMemberInfo!!.uid) {
            if (ContextUtils.isActivityAlive(context)) {
                Glide.with(this).load(event.imagePath).into(viewBinding.muteVideoBackground)
            }
        }
    }

    /**
     * Swaps the icon image and mutes or unmutes the member's remote audio, keyed by roomId on the
     * AGORA_TYPE path and by streamId otherwise. Visibility: a host always sees it on other
     * members, and otherwise it shows only when muted.
     */
    fun updateMuteIcon(mute: Boolean) {
        viewBinding.otherMuteIcon.setImageResource(if (mute) R.drawable.live_icon_pk_mute else R.drawable.live_icon_pk_unmute)

        // 静音操作
        teamMemberInfo?.apply {
            val requestId = if (LiveRoomCacheInfo.voiceVideoType == AGORA_TYPE) this.roomId else this.streamId
            LiveRoomManager2.instance.setRemoteStreamMuted(requestId.toString(), this.streamId, mute)
        }
        if (isHost && teamMemberInfo?.uid != UserSession.getUserInfo()?.uid) {
            viewBinding.otherMuteIcon.isVisible = true
        } else {
            viewBinding.otherMuteIcon.isVisible = !isHost && mute
        }
    }

    /**
     * The order matters: isHost is stored first because the icon logic and updateMuteIcon read it,
     * and onMemberUpdated sets teamId and the captain state before playback starts. The click
     * listener is installed even when memberInfo is null.
     */
    fun bindMemberInfo(isHost: Boolean, isPKing: Boolean, teamId: Int, memberInfo: TeamMemberInfo?) {
        this.isHost = isHost
        viewBinding.otherMuteIcon.isVisible = false
        memberInfo?.let {
            teamMemberInfo = memberInfo
            if (this.isHost) {
                viewBinding.otherMuteIcon.isVisible = true
                if (it.uid == UserSession.getUserInfo()?.uid) {
                    viewBinding.otherMuteIcon.isVisible = !this.isHost && it.boolMute
                }
            } else {
                viewBinding.otherMuteIcon.isVisible = !this.isHost && it.boolMute
            }
            updateMuteIcon(memberInfo.boolMute)
            // silent equal to 1 shows the muted-microphone badge, and any other value hides it.
            setMuteIconVisible(memberInfo.silent == 1)
            onMemberUpdated(teamId, memberInfo.boolCaptain, isPKing, memberInfo.pkNum, memberInfo)
            // 这里区分新旧流
            if (LiveRoomCacheInfo.voiceVideoType == AGORA_TYPE) {
                LiveRoomManager2.instance.loginRoomWithUserId(memberInfo.roomId.toString(), LiveRoomCacheInfo.selfToken, UserSession.getUserInfo()!!.uid.toString(), true, null)
            }
            // 新流使用房间id
            val requestId = if (LiveRoomCacheInfo.voiceVideoType == AGORA_TYPE) memberInfo.roomId.toString() else PlayerHolder.getInstance().mode.toString()

            // The member's stream is played into the texture view. The next-to-last argument is 3
            // on the host side and 2 otherwise.
            LiveRoomManager2.instance.startPlayingStream2(requestId, memberInfo.streamId, null, viewBinding.textureView, null, if (isHost) 3 else 2, true)

            if (memberInfo.camera != 1) {
                val lp = viewBinding.muteVideoLayout.layoutParams
                lp.width = ConvertUtils.dp2px(62f)
                lp.height = ConvertUtils.dp2px(62f)
                viewBinding.muteVideoLayout.layoutParams = lp
                viewBinding.muteVideoLayout.isVisible = true
                viewBinding.muteVideoBackground.isVisible = true
                if (ContextUtils.isActivityAlive(context)) {
                    Glide.with(this).load(memberInfo.avatar).transform(CenterCrop(), CircleCrop()).into(viewBinding.muteVideoAvatar)
                    Glide.with(this).load(memberInfo.multiBackground).into(viewBinding.muteVideoBackground)
                }
            }
        }
        // The listener reads isHost and teamMemberInfo when tapped, so it uses the values current
        // at that moment. Hosts send a mute toggle, and others get a toast naming the member.
        viewBinding.otherMuteIcon.setOnClickListener {
            if (isHost) {
                if (ClickUtils.isFastClick()) return@setOnClickListener
                if (teamMemberInfo == null) return@setOnClickListener
                val jsonParams = JsonObject()
                jsonParams.addProperty("targetUid", teamMemberInfo?.uid)
                // 当前禁麦状态取反
                jsonParams.addProperty("muteType", if (teamMemberInfo?.boolMute!!) 0 else 1)
                // The request runs on the IO dispatcher, and the result check resumes on the main
                // thread so the toast can be shown.
                MainScope().launch {
                    val response = withContext(Dispatchers.IO) {
                        try {
                            val body = ApiManager.getInstance().build(LiveRoomService::class.java).mutePKUser(toRequestBody(jsonParams))
                            // Return code 4020 also posts a logout event. The body is still
                            // returned and goes through the same result check below.
                            if (body.retCode == 4020) {
                                EventBus.getDefault().post(
                                    LoginOutEvent(
                                        LOGOUT_TYPE_INVALID, body.msg, LOGOUT_TYPE_REQUEST
                                    )
                                )
                            }
                            return@withContext body
                        } catch (ex: Throwable) {
                            // Any thrown error becomes a response object, so the failure ends as a
                            // toast with its message and does not escape the coroutine.
                            return@withContext ApiException.build(ex).toResponse<Any?>()
                        }
                    }
                    // 结果处理
                    if (response.retCode != REQUEST_SUCCESS) {
                        ToastUtils.showShort(response.msg)
                    }
                }
            } else {
                teamMemberInfo?.apply {
                    ToastUtils.showShort(String.format(context.getString(R.string.live_ban_other_anchor_voice), this.nickName))
                }
            }
        }
    }

    /**
     * Stores the id only; colours change on the next onMuteChanged or onMemberUpdated.
     */
    fun updateTeamId(teamId: Int) {
        this.teamId = teamId
    }
}
