package com.valsafen.liveroom.view

import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.os.Bundle
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.valsafen.common.model.HostForbidEvent
import com.valsafen.common.model.LiveStreamItem
import com.valsafen.common.model.MineUserInfo
import com.valsafen.common.model.MysteryManSimpleInfo
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.widget.BlurTransformation
import com.valsafen.im.service.model.PKUserInfo
import com.valsafen.liveroom.component.CreateLiveRoomLayer
import com.valsafen.liveroom.component.LianMaiComponent
import com.valsafen.liveroom.component.LiveRoomFunctionLayer
import com.valsafen.liveroom.component.MicSeatsComponent
import com.valsafen.liveroom.component.PKComponent
import com.valsafen.liveroom.component.PartyRoomComponent
import com.valsafen.liveroom.component.TeamPkComponent
import com.valsafen.liveroom.dialog.InviteFollowHostDialogFragment
import com.valsafen.network.business.entity.liveroom.CurrentLiveData
import com.valsafen.network.business.entity.liveroom.MicSeat
import com.valsafen.network.business.entity.liveroom.RoomInfo
import com.valsafen.network.business.entity.main.LiveRoom
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.valsafen.service.ILoginSdkRoomCallback
import com.valsafen.view.dialog.ChatRoomPwdDialog
import com.valsafen.widget.model.GiftUser
import com.lib.live.beauty.BeautyProcessor
import com.lib.live.beauty.BeautyProcessor2
import com.lib.live.beauty.BeautyVideoProcessHandler
import com.lib.live.component.ArGiftComponent
import com.lib.live.LiveRoomManager2

import app.liveroom.binding.LiveRoomBinding2
import app.user.AppConfigManager
import app.user.UserSession
import app.nav.LiveRoomRouter
import live.room.effect.RoomIconResolver
import live.room.effect.SpeakAnimator
import logging.Logger
import zi.c_2

import dagger.hilt.android.AndroidEntryPoint
import im.zego.zegoexpress.ZegoExpressEngine
import java.lang.ref.WeakReference
import java.util.ArrayList
import imageoptions.DefaultGameLauncher
import pub.devrel.easypermissions.a_2

@AndroidEntryPoint
class LiveRoomFragment : BaseFragment(), a_2.a_3 {

    companion object {
        /**
         * liveRoom must be Serializable. It is stored under "params_enter".
         */
        fun newInstance(liveRoom: LiveRoom) = LiveRoomFragment().apply {
            arguments = Bundle().apply {
                putSerializable("params_enter", liveRoom)
            }
        }
    }

    class InitBeautyManagerCallback(private val beautyProcessor: BeautyProcessor2,private val fragment: LiveRoomFragment) :
        InitBeautyManagerListener {
        /**
         * All three levels are zeroed on every license callback. Only when beauty is enabled are
         * the saved preset and level applied on top and the preprocessor opened.
         */
        override fun onLicensed() {
            beautyProcessor.beautyParams().smoothingLevel = 0.0f
            beautyProcessor.beautyParams().whiteningLevel = 0.0f
            beautyProcessor.beautyParams().ruddyLevel = 0.0f

            if (fragment.beautyEnabled2) {
                beautyProcessor.update()
                fragment.beautyManager!!.selectBeauty(SettingUtil.getSelectBeautyId())
                fragment.beautyManager!!.selectBeauty_whole(2)
                fragment.beautyManager!!.applyBeautyLevel(BeautyUtil.getBeautyLevel(SettingUtil.getSelectBeautyId()))

                beautyProcessor.effectEngine()!!.preprocessorOpen()
            }
        }
    }

    lateinit var viewBinding: LiveRoomBinding2
    var backgroundUrl: String = ""
    var extraText: String = ""

    private var mLianMaiComponent: LianMaiComponent? = null

    private var roomId = 0
    private var vipLevel = 0

    private var streamId:String? = null

    private var roomType = 1

    var cameraFacing = -1

    private var liveRoom: LiveRoom? = null

    private var roomInfo: RoomInfo? = null
    private var mLiveRoomFunctionLayer: LiveRoomFunctionLayer? = null
    private var mPartyComponent: PartyRoomComponent? = null
    private var micSeatsComponent: MicSeatsComponent? = null
    var isInMic = false
        private set

    private var mineUserInfo: MineUserInfo? = null
    private var mysteryManInfo: MysteryManSimpleInfo? = null

    private var createLiveRoomLayer: CreateLiveRoomLayer? = null

    var hostNetDialogShown = false
    private var hostCardShown = false
    var statusFlag = false
    var modeFlag = false
    private var teamPkView: View? = null
    private var hostVideoView: View? = null
    private var contentView: View? = null

    private var liveStreamItem: LiveStreamItem? = null

    private var pkComponent: PKComponent? = null
    private var teamPkComponent: TeamPkComponent? = null

    private var isPaused = false
    var interactionEnabled = false
    var isCameraPaused = false

    private var beautyEnabled2 = false
    private var pkUserInfo: PKUserInfo? = null

    private var enterTime = 0L

    private var eventReceiver: StreamCallback? = null

    private var inviteFollowHostDialog: InviteFollowHostDialogFragment? = null
    private var chatRoomPwdDialog: ChatRoomPwdDialog? = null
    private var loginCallback: ILoginSdkRoomCallback? = null

    private var beautyEnabled:Boolean = false

    /**
     * For the anchor, teardown runs only once: the first call sets beautyEnabled and later calls
     * return early. For everyone else it runs on every call.
     */
    fun startRoom(){
        if (isAnchorSelf() && beautyEnabled) {
            return
        }
        beautyEnabled = true
        val cache = LiveRoomCacheInfo
        cache.messageList.clear()
        cache.clearScreen = false
        LiveRoomManager2.getInstance().resetMediaState()
        liveRoom?.streamId?.let { streamId ->
            LiveRoomManager2.getInstance().stopPlayingStream2(streamId)
        }
        // When voiceVideoType is 2, only the anchor stops publishing and preview. In every other
        // type, all users stop them.
        if ( cache.voiceVideoType ==2) {
            if(isAnchorSelf()){
                LiveRoomManager2.getInstance().stopPublishingStream2()
                LiveRoomManager2.getInstance().stopPreview()
            }
        }else{
            LiveRoomManager2.getInstance().stopPublishingStream2()
            LiveRoomManager2.getInstance().stopPreview()

        }
        LiveRoomManager2.getInstance().streamService.release()
        LiveRoomManager2.getInstance().logoutRoom(roomId.toString(), loginCallback)
        // The callback is dropped once it has been passed to logoutRoom, so a later teardown never
        // reuses it.
        loginCallback = null
    }

    fun onVipLevelChanged(vipLevel:Int){
        // vipLevel is stored first because getResourceId reads it when the components re-apply
        // their themes.
        this.vipLevel = vipLevel
        micSeatsComponent?.updateAdapterMode()
        mLiveRoomFunctionLayer?.let {l->

            l.bottomBarComponent.applyThemeResources()
            l.topBarComponent.applyThemeResources()
            if(roomType == 2){
                l.onlineAudienceOrNull?.applyThemeResources()
            }
        }
        if(roomType == 2) {
            updateCloseIcon()
        }
    }
    fun postRoomInfo(){
       roomInfo?.let {
          c_2.d().m(it)
       }
    }
    fun updateLianMaiComponent(lianMaiList: List<MicSeat>?) {
        mLianMaiComponent?.let {
            // A null list is treated as empty.
            it.updateMicSeats(lianMaiList ?: mutableListOf())
            return
        }

        // If contentView is still null after inflating, no component is created.
        if (contentView == null) {
            viewBinding.roomFunctionStub.inflate()
        }

        contentView?.let {
            mLianMaiComponent = LianMaiComponent(
                it,
                getLiveRoomViewModel(),
                this,
                lianMaiList ?: mutableListOf(),

                )
            addComponent(mLianMaiComponent!!)
        }
    }
    fun hideHostCards() {
        viewBinding.hostMuteIcon1.isVisible = false
        viewBinding.hostMuteIcon.isVisible = false
        hostCardShown = false
    }
    fun applyScreenRecordingFlag(canRecording: Boolean) {
        if (isAnchorSelf()) {
            return
        }

        // Recording flags are left untouched in room type 2
        if (liveRoom?.roomType == 2) {
            return
        }

        // FLAG_SECURE blocks screenshots and screen recording of this window. The anchor's own
        // window is never changed.
        if (canRecording){
            mActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }else{
            mActivity.window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

    }

    fun getResourceId(baseResName: String): Int {

        return RoomIconResolver.resolveVipIcon(context,baseResName, vipLevel)
    }
    fun isLianMaiActive(): Boolean {
        return mLianMaiComponent?.hasLinkOrInvite() ?: false
    }
    fun isLianMaiPaused(): Boolean {
        return mLianMaiComponent?.hasLinkedSeat() ?: false
    }
    fun finishPk(textureView: TextureView?) {



        Logger.trace("finishPK()")
        UserSession.getUserInfo()?.let {
            if (getAnchorUid2() == it.uid) updateMuteView(LiveRoomManager2.getInstance().isMicrophoneMuted)
        }

       viewBinding.background.isVisible = false
        if (textureView != null) {
            textureView.isVisible = true
        }

        mLianMaiComponent?.resetPkSeats()
        pkComponent?.let { component ->
            component.setHostMute(false)
            component.setGuestMute(false)
        }

        pkUserInfo?.streamId?.let { streamId ->
            if(LiveRoomCacheInfo.voiceVideoType==2){
                LiveRoomManager2.getInstance().stopPlayingStream2(pkUserInfo?.roomId.toString())
            }else if (streamId != this.streamId) {
                LiveRoomManager2.getInstance().stopPlayingStream2(streamId)
            }
        }

        liveStreamItem = null
        isPaused = false

        interactionEnabled = false
        isCameraPaused = false
        hostNetDialogShown = false
        pkUserInfo = null
        LiveRoomCacheInfo.pkTargetUid=0
        LiveRoomCacheInfo.pkResultShowing=false

        mLiveRoomFunctionLayer?.bottomViewComponent?.updatePkState(false , null)
        hostVideoView?.isVisible = false
        teamPkView?.isVisible = false

        if (isAnchorSelf()) {
            val config = AppConfigManager.getAppConfig()?.roomConfig

            // This restores the anchor's region to the configured live size, with each dimension
            // falling back to 0 when config is missing.
            LiveRoomManager2.getInstance()
                .setRegion(config?.live?.width ?: 0, config?.live?.height ?: 0, 0, 0b1111)
        }
        // A cameraFacing of -1 means unset, so the type comes from the create layer. If that layer
        // is null, liveType is null and the background-image branch runs.
        val liveType = if (cameraFacing == -1) createLiveRoomLayer?.getLiveType() else cameraFacing

        if( liveType == 1) {
            if (textureView != null) {    textureView.isVisible = true }
            viewBinding.background.isVisible = false

            if (textureView != null && textureView.parent != null) {
                setTextureView(textureView)
                (textureView.parent as ViewGroup).removeView(textureView)
                viewBinding.root.addView(textureView,1)
            } else if (isAnchorSelf()) {
                configureLiveStream()
            } else {
                startStreamWithCdn(null)
            }

        }else{
            if (textureView != null) {
                textureView.isVisible = false
            }
            viewBinding.background.isVisible = true
            loadBackgroundImage(backgroundUrl)
        }
        if(isAnchorSelf()){
            // The callback holds the fragment only through a WeakReference, so the engine's
            // reference does not keep a finished fragment alive.
            eventReceiver = StreamCallback(1, WeakReference(this))
            LiveRoomManager2.getInstance().setVideoConfig(eventReceiver)
        }

    }


    fun hideStatusViews() {
        viewBinding.muteVideoContainer.isVisible = false
        viewBinding.muteVideoSpeaking.isVisible = false
        viewBinding.muteVideoRipple.isVisible = false
        SpeakAnimator.stopAndHide(viewBinding.mysteriousAvatarFrame)
    }

    fun refreshLianMaiCount(lianMaiCount: Int) {
        // Posting defers the margin update until the container's queued work has run on the UI
        // thread.
        viewBinding.muteVideoContainer.post {
            updateLiveMarginEnd(lianMaiCount)
        }
    }
    fun reportCurrentLive(
        currentLiveData: CurrentLiveData,
        isViolation: Boolean,
        violationContent: String?,
        hostForbidEvent: HostForbidEvent?
    ) {
        LiveRoomRouter.openHostLiveFinish(mysteryManInfo,
            roomId, roomType, currentLiveData, isViolation, violationContent, hostForbidEvent)
    }

    /**
     * roomInfo takes precedence over liveRoom. Each `!!` throws when the object exists but its uid
     * field is null. The result is 0 only when neither object is set.
     */
    fun getAnchorUid2(): Int {
        if (roomInfo != null) {
            return roomInfo?.roomAnchorUid!!
        }
        if (liveRoom != null) {
            return liveRoom?.uid!!
        }
        return 0
    }

    fun setMuted(b: Boolean) {
        getHostActivity().setImInMic(b)
        isInMic = b
    }
    var beautyEffect: BeautyVideoProcessHandler? = null
        private set
    private var arBeautyEffect: BeautyProcessor? = null
    var beautyManager: BeautyProcessor2? = null
        private set
    private var arGiftComponent: ArGiftComponent? = null
    fun initBeautyManager(beautyManager: BeautyProcessor2, beautyKey: String) {
        // The ArGiftComponent is created and registered once. Later calls only hand it the new
        // manager.
        arGiftComponent?.let {
            it.setBeautyManager(beautyManager)
        } ?: run {

            arGiftComponent  = ArGiftComponent(roomId.toString(),getHostActivity(),beautyManager)
            addComponent(arGiftComponent!!)
        }

        beautyManager.bindActivity(getHostActivity())
        beautyManager.initialize(beautyKey, InitBeautyManagerCallback(beautyManager,this))
    }
    private var beautyKey: String? = null
    fun enableBeauty(canUse: Boolean, beautyKey: String?) {
        // A null key returns without changing any state, including beautyEnabled2 and the audio
        // setting.
        if (beautyKey == null) {
            return
        }
        this.beautyKey = beautyKey
        beautyEnabled2 = canUse
        LiveRoomManager2.getInstance().setAudioEnabled(beautyEnabled2)
        if( liveRoom?.identityType ==1){
            checkPermission()
        }
        if (beautyEnabled2) {
            //美颜管理
            val beautyProcessor = BeautyProcessor2()
            // beautyManager is assigned before initBeautyManager starts initialization, so the
            // `!!` reads in InitBeautyManagerCallback succeed for callbacks started here.
            beautyManager = beautyProcessor
            initBeautyManager(beautyProcessor, beautyKey)


            // RTC type 2 takes the effect through setBeautyEffect. Any other type takes it through
            // the video process handler.
            if (LiveRoomManager2.getInstance().getRtcType() == 2) {
                arBeautyEffect = BeautyProcessor(beautyProcessor, mActivity)
                LiveRoomManager2.getInstance().setBeautyEffect(arBeautyEffect)
            } else {
                beautyEffect = BeautyVideoProcessHandler(beautyProcessor)
                LiveRoomManager2.getInstance().setVideoProcessHandler(beautyEffect)
            }
        } else {
            // With custom beauty off, the engine's built-in beauty is turned on and any custom
            // video handler is cleared.
            LiveRoomManager2.getInstance().startEffects()
            ZegoExpressEngine.getEngine().enableEffectsBeauty(true)
            LiveRoomManager2.getInstance().setVideoProcessHandler(null)

        }

    }

    fun loadBackground() {
        // This throws if liveRoom is null. A null or blank background leaves backgroundUrl
        // unchanged.
        val background = liveRoom!!.background
        if (!background.isNullOrBlank()) {
            backgroundUrl = liveRoom!!.background ?: ""
            // RenderEffect blurs the view on the platform side above API 31. Older versions blur
            // the bitmap through a Glide transformation instead, and only while the fragment is
            // alive.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
                val blurEffect = RenderEffect.createBlurEffect(
                    100f, 100f,
                    Shader.TileMode.REPEAT
                )
                viewBinding.background.setRenderEffect(blurEffect)
                Glide.with(this).load(backgroundUrl)
                    .d()
                    .into(viewBinding.background)
            } else {
                if (ContextUtils.isFragmentAlive(this)) {
                    Glide.with(this).load(backgroundUrl)
                        .b(
                            DefaultGameLauncher().withTransformation(
                                BlurTransformation(context?.applicationContext)
                            )
                        )
                        .into(viewBinding.background)
                }
            }
        }
    }
    fun buildGiftUserList(): List<GiftUser>? {
        // Sources are checked in a fixed order: party room (type 3), mic seats (type 2), PK
        // dialog, lian mai, team PK. The first one that matches wins, and null means none applied.
        val partyComp = mPartyComponent
        if (partyComp != null && roomType == 3) {
            val users: MutableList<GiftUser> = ArrayList()
            if (isAnchorSelf()) {
                // The current user is listed only when the party already has gift users, ahead of
                // the room anchor.
                if (partyComp.getGiftUsers().isNotEmpty() ) {
                    mineUserInfo?.let {
                        users.add(GiftUser(it.uid, it.avatar))
                    }
                }
            }
            roomInfo?.let {
                users.add(GiftUser(it.roomAnchorUid, it.avatar))
            }
            users.addAll(partyComp.getGiftUsers())


            return users
        } else if (micSeatsComponent != null && roomType == 2) {
            val users: MutableList<GiftUser> = ArrayList()
            for (user in micSeatsComponent!!.getSeatUsers()) {
                users.add(GiftUser(user.uid,user.avatar,mysteriousManInfo = user.mysteryManSimpleInfo))
            }

            return users
        } else if (hostNetDialogShown) {
            // This throws if the PK dialog flag is set while pkComponent is null.
            return pkComponent!!.getGiftUsers()
        }

        mLianMaiComponent?.let { component ->
            if (component.hasMicSeats()) {

                val lianMaiItems = mLianMaiComponent!!.getMicSeats()
                val giftUsers: MutableList<GiftUser> = mutableListOf<GiftUser>()
                if ( isAnchorSelf()) {
                    if (lianMaiItems.isNotEmpty()) {
                        mineUserInfo?.let {
                            giftUsers.add(GiftUser(it.uid, it.avatar,mysteriousManInfo = mysteryManInfo))
                        }
                    }
                }

                roomInfo?.let {
                    giftUsers.add(GiftUser(it.roomAnchorUid, it.avatar,mysteriousManInfo = it.mysteryManSimpleInfo))
                }

                for (info in lianMaiItems) {
                    giftUsers.add(GiftUser(info.uid, info.avatar, mysteriousManInfo = info.mysteryManSimpleInfo))
                }

                return giftUsers
            }
        }

        teamPkComponent?.let { component ->
            if (interactionEnabled) {
                val teamComponent = teamPkComponent ?: return@let
               val teamList = teamComponent.getTeamList()
                val giftUsers: MutableList<GiftUser> = mutableListOf<GiftUser>()
                for (teamInfo in teamList) {
                    // Teams with a null member list are skipped.
                    val members = teamInfo.teamMemberList ?: continue
                    for (member in members) {

                        // Without a session the uid compares against 0. A non-anchor never sees
                        // themselves as a gift target.
                        val isSelfMember = member.uid == (UserSession.getUserInfo()?.uid ?: 0)
                        if (isSelfMember && !isAnchorSelf()) {
                            continue
                        }
                        giftUsers.add(GiftUser(member.uid, member.avatar,teamInfo.teamId,member.boolCaptain))
                    }
                }
                return giftUsers
            }
        }
        return null
    }

}
