package com.valsafen.liveroom.view

import android.os.Bundle
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import live.room.effect.SpeakAnimator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.valsafen.base.widget.SingleConfirmDialog
import com.valsafen.common.model.MineUserInfo
import com.valsafen.common.model.MysteryManSimpleInfo
import com.valsafen.common.utils.ContextUtils
import com.valsafen.im.service.event.VIPUpgradedNoticeEvent
import com.valsafen.im.service.model.PKUserInfo
import com.valsafen.liveroom.component.AudienceLiveFinishComponent
import com.valsafen.liveroom.component.CreateLiveRoomLayer
import com.valsafen.liveroom.component.GiftAnimLayer
import com.valsafen.liveroom.component.LiveRoomFunctionLayer
import com.valsafen.liveroom.component.MicSeatsComponent
import com.valsafen.liveroom.component.MusicPlayerComponent
import com.valsafen.liveroom.component.TextStickerComponent
import com.valsafen.liveroom.dialog.InviteFollowHostDialogFragment
import com.valsafen.liveroom.dialog.MysteriousManDialogFragment
import com.valsafen.liveroom.dialog.PersonalInfoDialogFragment
import com.valsafen.liveroom.entity.WishUpdateEvent
import com.valsafen.liveroom.entity.event.JudgePwdStatusEvent
import com.valsafen.liveroom.entity.message.LiveFinishEvent
import com.valsafen.liveroom.manager.MusicPlayerManager
import com.valsafen.network.business.entity.liveroom.PersonalInfo
import com.valsafen.network.business.entity.liveroom.RoomInfo
import com.valsafen.network.business.entity.liveroom.UserPropInfo
import com.valsafen.network.business.entity.liveroom.ZegoTokenResponse
import com.valsafen.network.business.entity.main.LiveRoom
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.valsafen.service.ILoginSdkRoomCallback
import com.lib.live.LiveRoomManager
import com.lib.live.beauty.BeautyProcessor
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import pub.devrel.easypermissions.EasyPermissions
import app.user.UserSession

@AndroidEntryPoint
class LiveRoomFragment : Fragment(), EasyPermissions.PermissionCallbacks {

    var functionLayer: LiveRoomFunctionLayer? = null

    var audienceFinishComponent: AudienceLiveFinishComponent? = null

    var isAudioLinked = false

    var lastRoomType = 0

    var chatState: Int = 0

    var confirmDialog: SingleConfirmDialog? = null

    var micSeatsComponent: MicSeatsComponent? = null

    var secondConfirmDialog: SingleConfirmDialog? = null

    var musicPlayerComponent: MusicPlayerComponent? = null

    var lastLiveFinishEvent: LiveFinishEvent? = null

    var giftAnimLayer: GiftAnimLayer? = null

    var arBeautyEffect: BeautyProcessor? = null

    var textStickerComponent: TextStickerComponent? = null

    var contentView: View? = null

    /**
     * 邀请关注
     */
    var inviteFollowDialog: InviteFollowHostDialogFragment? = null

    var pkUserInfo: PKUserInfo? = null

    var seatList: List<Any>? = null

    var liveRoomTask: LiveRoomTask? = null

    var mysteryManInfo: MysteryManSimpleInfo? = null

    var loginRoomCallback: ILoginSdkRoomCallback? = null

    var isMicSeatsLocked: Boolean = false

    var liveRoomActivity: LiveRoomActivity? = null

    var cachedUserPropInfo: UserPropInfo? = null

    var themeType: String? = null

    var enterLiveRoom: LiveRoom? = null

    var roomInfo: RoomInfo? = null

    var createLiveRoomLayer: CreateLiveRoomLayer? = null

    var renderTextureView: TextureView? = null

    var isBeautyEnabled: Boolean = false

    var liveRoomListener: LiveRoomListener? = null

    var enterTime: Long = 0

    var mineUserInfo: MineUserInfo? = null

    var coverUrl: String? = null

    companion object {
        /**
         * The room is passed as a Serializable under "params_enter".
         */
        fun newInstance(liveRoom: LiveRoom) = LiveRoomFragment().apply {
            arguments = Bundle().apply { putSerializable("params_enter", liveRoom) }
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so this must run after the view exists. The
     * anchor request is issued last, once all observers are attached.
     */
    private fun observeLiveData() {
        liveRoomViewModel.livedateLiveData.observe(viewLifecycleOwner) { }
        liveRoomViewModel.zgTokenLiveData.observe(viewLifecycleOwner) { response: ZegoTokenResponse ->
            if (response.renew) {
                LiveRoomManager.instance.renewToken(roomId.toString(), response.zegoToken)
                return@observe
            }
            invokeLoginRoom(response.zegoToken)
            // The CDN URL is applied only when the room's uid differs from the logged-in user's;
            // when both are null it is skipped too.
            if (liveRoom?.uid != UserSession.getUserInfo()?.uid) {
                applyCdnUrl(response.cdnUrl)
            }
        }
        liveRoomViewModel.enterLiveData.observe(viewLifecycleOwner) { info: RoomInfo ->
            if (!isLiveActive()) {
                return@observe
            }
            setChatRoomMysteryInfo(info.mysteryManSimpleInfo)
            setCamera(info.camera)
            applyLocalPath(info.multiBackground ?: "")
            // The first stream id stays cached; a null streamId leaves it blank for a later
            // update.
            if (LiveRoomCacheInfo.selfStreamId.isBlank()) {
                info.streamId?.let { streamId -> LiveRoomCacheInfo.selfStreamId = streamId }
            }
            // Type 3 rooms skip the silent flag here.
            if (info.type != 3) {
                applyMute(info.silent == 1)
            }
            LiveRoomManager.instance.setSpeakerEnabled(false)
            binding.chaRoomMsgViewStub.visibility = View.VISIBLE
            EventBus.getDefault().post(JudgePwdStatusEvent(true))
            setMicSeatOn(info.micSeatOn)
            applyRoomInfo(info)
            LiveRoomCacheInfo.roomAnchorUid = info.roomAnchorUid
            enableBeauty(info.canBeUse, info.beautyKey)
            setLiveType(info.type)
            MusicPlayerManager.setPlayMode(liveState)
            // 设置麦位布局样式
            val seatLayout: String = if (info.seatNoInfoVo?.ordinarySeatNoInfoList?.size == 35) {
                "thirtyFive"
            } else {
                "fifteen_default"
            } // 默认布局样式
            setSeatLayout(seatLayout)

            if (info.type == 3) {
                // The first party value is derived from the seat count, e.g. 8 seatInfos give 9;
                // seatInfos must be non-null for type 3. Later updates use the server's
                // partyRoomMicType instead.
                LiveRoomCacheInfo.partyRoomMicType = info.seatInfos!!.size + 1
                applyBackground(info.multiBackground)
                // The first update inflates the microphone stub; later ones update the existing
                // party component in place.
                if (!::mPartyComponent.isInitialized) {
                    binding.microphoneView.inflate()
                } else {
                    LiveRoomCacheInfo.partyRoomMicType = info.partyRoomMicType
                    mPartyComponent.updateRoomType(info.partyRoomMicType)
                    mPartyComponent.updatePartySeat(info.seatInfos)
                }
            } else if (info.type == 2) {
                // Type 2 shows no video, so the preview stops and the texture view is detached.
                LiveRoomManager.instance.stopPreview()
                if (textureView != null) {
                    (textureView?.parent as? ViewGroup)?.removeView(textureView)
                }
                val mysteryManSimpleInfo = info.mysteryManSimpleInfo
                // When a mystery man is set, his background wins, with an empty string if he has
                // none; otherwise the room's multiBackground is used.
                applyBackground(
                        if (mysteryManSimpleInfo != null)
                            mysteryManSimpleInfo.chatRoomBackgroundUrl ?: ""
                        else
                            info.multiBackground
                )
                // A ViewStub can only be inflated while it still has a parent, so this guard
                // inflates the chat view at most once.
                if (chatRoomComponent == null && binding.chaRoomMsgViewStub != null && binding.chaRoomMsgViewStub.parent != null) {
                    binding.chaRoomMsgViewStub.inflate()
                }
                setMicStyle(info.micStyleId)
                // The upgrade popup needs both the flag and the level info.
                if (info.showMicStyleUpgradePopup && info.latestVipLevelInfo != null) {
                    val latestVipLevelInfo = info.latestVipLevelInfo!!
                    vipUpgradedNoticeEvent(VIPUpgradedNoticeEvent(latestVipLevelInfo.level, roomId, latestVipLevelInfo.newStyleId))
                }
            } else {

                // With the camera off, the circular avatar replaces the video. If the viewer is
                // the anchor, video publishing and the camera are turned off too.
                if (info.camera == 0) {
                    if (textureView != null) {
                        (textureView?.parent as? ViewGroup)?.removeView(textureView)
                    }
                    binding.gestureView.visibility = View.VISIBLE
                    val chatRoomMysteryInfo = info.mysteryManSimpleInfo
                    val avatar = if (chatRoomMysteryInfo != null) chatRoomMysteryInfo.avatarUrl else info.avatar
                    val headFrame = chatRoomMysteryInfo?.headFrameUrl ?: ""
                    Glide.with(this)
                        .load(avatar)
                        .transform(CenterCrop(), CircleCrop())
                        .into(binding.animAvatar)
                    applyHeadFrame(headFrame)
                    if (isAnchorSelf) {
                        LiveRoomManager.instance.mutePublishVideo(true)
                        LiveRoomManager.instance.enableCamera(false)
                    }
                } else {
                    textureView?.visibility = View.VISIBLE
                    binding.imgRoomPlaceholder.visibility = View.GONE
                    binding.gestureView.visibility = View.GONE
                    SpeakAnimator.stopAndHide(binding.imgSitSpeak)
                }
                invokeSetSeatList(info.micSeatOnInfos)
            }
            val userInfo = UserSession.getUserInfo()
            // The follow guide is scheduled 30000 ms (30 s) later as message 1001. This happens
            // only for a viewer who is not the anchor, or is logged out, does not follow, and has
            // no guide dialog yet.
            if ((userInfo == null || info.roomAnchorUid != userInfo.uid) && !info.boolFollow && followGuideDialog == null) {
                mLiveHandler.sendEmptyMessageDelayed(1001, 30000L)
            }
            if (info.boolLive) {
                if (info.type == 1) {
                    if (info.pkAnchorInfo != null) {
                        // pk存在时
                        setPkShowing(true)
                        // The first PK inflates the stub; later updates reset the PK component and
                        // apply the new anchor info.
                        if (pkView == null) {
                            binding.pkLayoutStub.inflate()
                        } else {
                            pkComponent.resetPk(info)
                            applyPkInfo(pkComponent.setPKInfo(info.pkAnchorInfo!!))
                        }
                        pkTransition?.onVipEnterChanged(pkComponent.isVipEnter)
                    } else {
                        // Without a PK, the PK stream recorded in the cached room info is no
                        // longer played.
                        LiveRoomCacheInfo.roomInfo?.pkAnchorInfo?.streamId?.let { pkStreamId ->
                            LiveRoomManager.instance.stopPlayingStream(pkStreamId)
                        }
                    }
                    if (info.teamPkInfo != null) {
                        if (teamPkView == null) {
                            binding.teamPkLayoutStub.inflate()
                        } else {
                            teamPkView?.visibility = View.VISIBLE
                            teamPkComponent.updateTeamPk(info.teamPkInfo)
                        }
                        refreshPkLayout()
                        binding.imgRoomPlaceholder.visibility = View.VISIBLE
                    }
                    // The PK ends only when neither a PK nor a team PK is present.
                    if (info.pkAnchorInfo == null && info.teamPkInfo == null) {
                        finishPk(textureView)
                    }
                    if (info.camera == 0) {
                        val mysteryManSimpleInfo = info.mysteryManSimpleInfo
                        applyBackground(
                                if (mysteryManSimpleInfo != null)
                                    mysteryManSimpleInfo.chatRoomBackgroundUrl ?: ""
                                else
                                    info.multiBackground
                        )
                        binding.imgRoomPlaceholder.visibility = View.VISIBLE
                    }
                }
                // A roomId of 0 keeps the current roomId.
                updateRoomId(if (info.roomId != 0) info.roomId else roomId)
            } else {
                // A room that is not live turns into a finish event built from the same info, with
                // an empty fifth field.
                val finishEvent = LiveFinishEvent(
                        info.roomId,
                        info.roomAnchorUid,
                        info.roomAnchorNickName,
                        info.avatar ?: "",
                        "",
                        info.audienceNum,
                        info.boolFollow
                )
                liveFinishEvent(finishEvent)
            }
            // The room info is broadcast only after the fragment has applied it.
            EventBus.getDefault().post(info)
            (activity as? LiveRoomActivity)?.onRoomInfoLoaded()
        }
        liveRoomViewModel.loadingLiveData.observe(viewLifecycleOwner) { isLoading: Boolean? ->
            setLoadingVisible(isLoading!!)
        }

        liveRoomViewModel.enterFailedLiveData.observe(viewLifecycleOwner) { message: String? ->
            ContextUtils.showToast(hostActivity, message!!)
            // A failed enter shows the message and then leaves the room with code 12.
            exitRoom(12)
        }
        liveRoomViewModel.userInfoLiveData.observe(viewLifecycleOwner) { userData: Triple<PersonalInfo, Int, Int> ->
            val userInfo = UserSession.getUserInfo()
            // 是否开启私聊
            val privateChatEnabled = userInfo != null
                    && userData.first.uid == userInfo.uid
                    && isLinkedMic
                    && !isAnchorSelf
                    && isMuted
            var roomState = enterFrom
            // A non-zero second value is stored as the user's roomId and switches the state passed
            // to the dialog to 5.
            if (userData.second != 0) {
                userData.first.roomId = userData.second
                roomState = 5
            }
            // 是否是神秘人
            if (userData.first.mysteryManSimpleInfo != null && userData.third != 1) {
                MysteriousManDialogFragment.newInstance(roomId,
                        isAnchorSelf,
                        if (isAnchorSelf) 2 else (userPropInfo?.role ?: 0),
                        liveState,
                        userPropInfo?.kickTime ?: 0,
                        userData.first
                ).showNow(childFragmentManager, "personalInfo")

            } else {
                val fragment = PersonalInfoDialogFragment.newInstance(roomId,
                        isAnchorSelf,
                        if (isAnchorSelf) 2 else (userPropInfo?.role ?: 0),
                        liveState,
                        roomState,
                        userData.first,
                        isAdmin,
                        userPropInfo?.kickTime ?: 0,
                        privateChatEnabled
                )
                fragment.setCallback(personalInfoCallback)
                fragment.showNow(childFragmentManager, "personalInfo")
            }
            // 通过用户信息 上麦
            if (null == userData.first.micSeatInfo && liveState == 1 && ::mLianMaiComponent.isInitialized) { // 未上麦
                mLianMaiComponent.inviteUpMic(userData.first.uid)
            }
        }
        liveRoomViewModel.userPropLiveData.observe(viewLifecycleOwner) { propInfo: UserPropInfo ->
            setUserPropInfo(propInfo)

            // 录屏状态
            invokeSetMute(propInfo.screenRecording == 0)
            // A null wish list is posted as an empty list.
            EventBus.getDefault().post(WishUpdateEvent((propInfo.wishes as? MutableList) ?: arrayListOf()))

            if (propInfo.familySimpleInfo != null) {
                EventBus.getDefault().post(propInfo.familySimpleInfo)
            }
        }

        liveRoomViewModel.errorLiveData.observe(viewLifecycleOwner) { message: String? ->
            ContextUtils.showToast(hostActivity, message!!)
        }
        liveRoomViewModel.getAnchorInfo()
    }
}
