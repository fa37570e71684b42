/*
 * Runs the network actions of a live-streaming room screen: entering, creating, finishing and
 * leaving rooms, co-host mic requests, moderation (kick, mute, ban, report), managers, stickers,
 * wishes, rockets, PK data and mystery-man purchases. Most public methods launch a coroutine in
 * viewModelScope, run one repository or helper call inside withContext(Dispatchers.IO), then check
 * retCode back on the main dispatcher and post to either one dedicated LiveData or the error
 * stream shared by all actions. Many of them also raise and clear the shared loading stream around
 * the call. LiveRoomCacheInfo is the only state shared across calls: create and enter write its
 * voiceVideoType, and a successful finish resets its pkInviteId. A private flag throttles
 * user-info lookups, and creating a room chains a second token request before anything is
 * published.
 */
package com.valsafen.liveroom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valsafen.network.business.entity.liveroom.PersonalInfo
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.chatroom.PkInviteTIme
import com.valsafen.network.business.entity.chatroom.RoomRocketInfo
import com.valsafen.network.business.entity.liveroom.AnchorCharmRankInfoEvent
import com.valsafen.network.business.entity.liveroom.AnchorResponse
import com.valsafen.network.business.entity.liveroom.CreateLiveRoomResponse
import com.valsafen.network.business.entity.liveroom.CurrentLiveData
import com.valsafen.network.business.entity.liveroom.EnterRoomCheckInfo
import com.valsafen.network.business.entity.liveroom.GiftGalleryEntranceVo
import com.valsafen.network.business.entity.liveroom.LastRoomInfo
import com.valsafen.network.business.entity.liveroom.LiveActivity
import com.valsafen.network.business.entity.liveroom.LiveLabel
import com.valsafen.network.business.entity.liveroom.LiveManager
import com.valsafen.network.business.entity.liveroom.LivePKSupportRankBase
import com.valsafen.network.business.entity.liveroom.LiveRoomUser
import com.valsafen.network.business.entity.liveroom.MicUser
import com.valsafen.network.business.entity.liveroom.PKMicSeatData
import com.valsafen.network.business.entity.liveroom.RoomFreeGiftInfo
import com.valsafen.network.business.entity.liveroom.RoomInfo
import com.valsafen.network.business.entity.liveroom.RoomTextStickerModel
import com.valsafen.network.business.entity.liveroom.SendDanmuResponse
import com.valsafen.network.business.entity.liveroom.UserCountResponse
import com.valsafen.network.business.entity.liveroom.UserPropInfo
import com.valsafen.network.business.entity.liveroom.VipGoHot
import com.valsafen.network.business.entity.liveroom.WishInfo
import com.valsafen.network.business.entity.liveroom.ZegoTokenResponse
import com.valsafen.network.business.entity.mine.MysteryManPurchaseConfigInfo
import com.valsafen.network.business.repository.ChatRoomRepository
import com.valsafen.network.business.repository.LiveRoomRepository
import com.valsafen.network.business.repository.MineRepository
import androidx.lifecycle.viewModelScope
import com.valsafen.network.core.ResponseResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.MainScope
import app.user.UserSession
import app.nav.LoginRouter
import kotlinx.coroutines.delay
import app.user.PlayerHolder

/** Outcome of a kick or mute action: success flag and the server message. */
typealias RoomUserActionResult = Pair<Boolean, String>

/**
 * Each result is held in a private MutableLiveData and exposed only as a read-only LiveData, so
 * only this class can publish values and observers can only read them. The repositories are
 * internal, so only code in the same module can reach them.
 *
 * Each action runs its request on Dispatchers.IO. A retCode of 200 goes to the matching LiveData,
 * and any other code posts the server message to the error stream.
 *
 * Live room actions run their network calls off the main thread
 * and then publish the results to the view's live data.
 *
 * Each MutableLiveData stays private and is exposed as a read-only LiveData. Requests run on
 * Dispatchers.IO, and results are posted back from viewModelScope.
 *
 * Each public LiveData is a read-only view of a private mutable one, so only this class can post
 * values. Every fetch runs its repository call on Dispatchers.IO and posts the result from the
 * coroutine.
 *
 * Each fetch runs its call on the IO dispatcher and publishes with postValue. If two results of
 * one kind arrive before the main thread delivers them, observers see only the last.
 *
 * Live room actions that run in the view model scope: checks, mic and mute control,
 * mystery man actions and manager changes. Requests run on the IO dispatcher.
 *
 * Live room actions: report content, like a room, save room settings, search users, send danmu,
 * and manage managers, mic seats, muting and seat types. Each action runs its network call on the
 * IO dispatcher; most of them then post the outcome to the matching live data.
 */
class LiveRoomViewModel constructor(
    internal val liveRoomRepository: LiveRoomRepository,
    internal val mineRepository: MineRepository,
    internal val chatRoomRepository: ChatRoomRepository
) : BaseViewModel() {

    companion object {
        /** 麦位设置：闭麦 */
        const val MIC_SET_CLOSE = 0
        /** 麦位设置：开麦 */
        const val MIC_SET_OPEN = 1
        /**
         * MIC_VIDEO and MIC_SET_OPEN share the value 1, and MIC_VOICE and MIC_SET_CLOSE share 0,
         * so an Int alone does not show which of the two meanings a caller intended.
         */
        const val MIC_VIDEO = 1
        const val MIC_VOICE = 0
    }

    // 是否正在加载用户信息
    private var isLoadingUserInfo = false


/**pk check time */
    // pk邀请时间
    private val _pkInviteCheckTimeLiveData = MutableLiveData<PkInviteTIme>()
    // Only getPkCheckTime writes this, and only when the reply has data. A failure goes to the
    // error stream and leaves the last value in place, and new observers receive that value.
    val pkInviteCheckTimeLiveData: LiveData<PkInviteTIme> = _pkInviteCheckTimeLiveData
     /**创建房间结果 */
    private val _createLiveData = MutableLiveData<CreateLiveRoomResponse>()
    // Gets a value only after both the create call and the follow-up token call succeed. The
    // posted response then carries the zegoToken and cdnUrl taken from the token reply.
    val createLiveData: LiveData<CreateLiveRoomResponse> = _createLiveData
    /**
     * 加入房间自己的信息
     */
    /**进入房间结果 */
    private val _enterLiveData = MutableLiveData<RoomInfo>()//进入直播间
    // Both enterLiveRoom and hostEnterLiveRoom write here, so an observer cannot tell from the
    // value alone which entry path produced it.
    val enterLiveData: LiveData<RoomInfo> = _enterLiveData//进入直播间
     /**进入房间失败 */
    private val _enterFailedLiveData = MutableLiveData<String>()//进房失败
    // Receives the server message for the codes the two enter methods treat as a refusal. For the
    // listed codes, a null message is replaced by the text "enter room failed".
    val enterFailedLiveData: LiveData<String> = _enterFailedLiveData
/**user */
    private val _userLiveData = MutableLiveData<List<LiveRoomUser>>()
    // Holds one page of users from getLiveUserList. Each post replaces the previous page rather
    // than appending to it, so a paging caller has to merge pages itself.
    val userLiveData: LiveData<List<LiveRoomUser>> = _userLiveData

/**select user */
    /**
     * 直播间用户信息
     */
    // 搜索到的在线用户列表
    private val _selectRoomUserLiveData = MutableLiveData<List<LiveRoomUser>>()
    // Like userLiveData, each search result replaces the previous one. Page merging is left to the
    // caller.
    val selectRoomUserLiveData: LiveData<List<LiveRoomUser>> = _selectRoomUserLiveData
    /**操作关注成功结果 */
    private val _followLiveData = MutableLiveData<Int>()//关注
    // Carries the list position the caller passed to followUser, not server data, so the view
    // knows which row to update. The follow status itself is not included.
    val followLiveData: LiveData<Int> = _followLiveData
    // 用户信息, 附带目标房间id与是否隐藏神秘人
/**用户信息 */
    private val _userInfoLiveData = MutableLiveData<Triple<PersonalInfo, Int, Int>>()
    // Both Ints are echoed from the caller's targetRoomId and notShowMysteryPerson arguments. Only
    // the PersonalInfo comes from the server reply.
    val userInfoLiveData: LiveData<Triple<PersonalInfo, Int, Int>> = _userInfoLiveData
/**当前直播的房间信息 */
     private val _livedateLiveData = MutableLiveData<CurrentLiveData>()
    //当前直播间的状态之类的
     val livedateLiveData: LiveData<CurrentLiveData> = _livedateLiveData
/**在线人数 */
    private val _onLineUserCountLiveData = MutableLiveData<UserCountResponse>()
    // getOnlineUserCount posts here only on success with data. A failed count request is dropped
    // without touching the error stream, so the last count keeps showing.
    val onLineUserCountLiveData: LiveData<UserCountResponse> = _onLineUserCountLiveData
/**上次创建的房间信息 */
    private val _lastCreateRoomLiveData = MutableLiveData<LastRoomInfo>()//创建直播间
     // getLastCreateRoom posts here after its label request, and only when this second reply
     // carries data.
     val lastCreateRoomLiveData: LiveData<LastRoomInfo> = _lastCreateRoomLiveData
/**进入前校验 */
    private val _enterRoomCheckLiveData = MutableLiveData<EnterRoomCheckInfo>()//进房校验
     val enterRoomCheckLiveData: LiveData<EnterRoomCheckInfo> = _enterRoomCheckLiveData
/**踢人操作结果 */
      private val _kickOffUserLiveData = MutableLiveData<RoomUserActionResult>()
      // Both kickOffUser overloads write here. Success always arrives as (true, "1"), so observers
      // should branch on the Boolean. The false form appears only for Prevent_kick_error_codes.
      val kickOffUserLiveData: LiveData<RoomUserActionResult> = _kickOffUserLiveData
/**举报 */
    /** 举报结果 */
    /**
     * 举报
     */
    //举报提交成功后置 true
     private val _reportLiveData = MutableLiveData<Boolean>()
    /** 举报结果 */
     val reportLiveData: LiveData<Boolean> = _reportLiveData
    /**禁播结果 */
    /**
     * 禁言用户
     * 当返回 [Prevent_banned_error_codes] 这个错误码的时候，禁言失败，pair.second 为转小写后的错误信息
     */
    private val _shutUpLiveData = MutableLiveData<RoomUserActionResult>()
    // shutUp posts (true, "1") here on success. Any code other than success or
    // Prevent_banned_error_codes goes to the error stream instead.
    val shutUpLiveData: LiveData<RoomUserActionResult> = _shutUpLiveData
/**退出房间 */
    private val _exitRoomLiveData = MutableLiveData<Boolean>()//退出房间
      val exitRoomLiveData: LiveData<Boolean> = _exitRoomLiveData
    // getAnchorInfo posts here only on success with non-null data. Failures leave the old value
    // and raise no error.
    private val _anchorLiveData = MutableLiveData<AnchorResponse>()//主播信息
       val anchorLiveData: LiveData<AnchorResponse> = _anchorLiveData
/**zego token */
       internal val _zgTokenLiveData = MutableLiveData<ZegoTokenResponse>()
       // The mutable side is internal rather than private, so other code in this module can post
       // tokens here. getZegoToken itself ignores the value its request returns.
       val zgTokenLiveData: LiveData<ZegoTokenResponse> = _zgTokenLiveData
    // Filled by the first of the two requests in getLastCreateRoom, only on success with data.
    private val _liveLabelLiveData = MutableLiveData<List<LiveLabel>>()//直播标签
    val liveLabelLiveData: LiveData<List<LiveLabel>> = _liveLabelLiveData
/**vip 开启超热 */
      private val _vipGoHotLiveData = MutableLiveData<VipGoHot>()
      // vipGoHotCount posts here only on success with data. Failures are silent.
      val vipGoHotLiveData: LiveData<VipGoHot> = _vipGoHotLiveData
/**推流成功 */
      private val _pushStreamSuccessLiveData = MutableLiveData<Boolean>()
      // Only ever receives true, after pushStreamSuccess gets a success code. A failed report is
      // not surfaced on any stream.
      val pushStreamSuccessLiveData: LiveData<Boolean> = _pushStreamSuccessLiveData
/**变热 */
      private val _dohotLiveData = MutableLiveData<Boolean>()
      // Receives true when doHotRoom gets SUCCESS_200 with non-null data. The data itself is not
      // forwarded.
      val dohotLiveData: LiveData<Boolean> = _dohotLiveData
/**发送弹幕 */
       internal val _sendDanmuLiveData = MutableLiveData<SendDanmuResponse>()
       // Internal like _zgTokenLiveData. sendDanmu does not post here itself; it hands this view
       // model to SendDanmuHandler.
       val sendDanmuLiveData: LiveData<SendDanmuResponse> = _sendDanmuLiveData
/**背包道具 */
     private val _userPropLiveData = MutableLiveData<UserPropInfo>()
     // getUserProp posts only a successful reply with data. Failures leave the previous props in
     // place and post no error.
     val userPropLiveData: LiveData<UserPropInfo> = _userPropLiveData
/**邀请上麦 */
    private val _inviteMai = MutableLiveData<Any>()//主播邀请连麦
     // Typed Any, but inviteLianMai only ever posts true, and only after a success code.
     val inviteMai: LiveData<Any> = _inviteMai
/**接受邀请上麦 */
    /** 同意连麦结果 */
    private val _adAgreemMai = MutableLiveData<String>()//主播同意连麦
    /** 同意连麦结果 */
    val adAgreemMai: LiveData<String> = _adAgreemMai
/**拒绝邀请 */
    /**拒绝连麦**/
    private val _adRefuseMai = MutableLiveData<Any>()//主播拒绝连麦
    /**拒绝连麦**/
    val adRefuseMai: LiveData<Any> = _adRefuseMai
/**申请上麦 */
    private val _adApplyMai = MutableLiveData<Int>()//主播提交申请连麦
     // Carries the Int data of a successful userApplyLianMai reply. A success reply without data
     // is handled as a failure.
     val adApplyMai: LiveData<Int> = _adApplyMai
/**连麦用户列表 */
    private val _micListLiveData = MutableLiveData<List<MicUser>>()
    // getMicList replaces the whole list on each successful call. It needs non-null data to post.
    val micListLiveData: LiveData<List<MicUser>> = _micListLiveData
    /**拒绝 */
    private val _hostRefuseLMLiveData= MutableLiveData<Int>()//主播拒绝连麦
    // Carries the position passed to hostRefuseLianMai, so the view knows which row the result
    // belongs to.
    val hostRefuseLMLiveData: LiveData<Int> = _hostRefuseLMLiveData
    /**同意观众连麦*/
    private val _hostAgreeLMLiveData= MutableLiveData<Int>()//主播同意连麦
    // Carries the position passed to hostAgreeLianMai, echoed on success.
    val hostAgreeLMLiveData: LiveData<Int> = _hostAgreeLMLiveData
    /**挂断连麦（观众/主播）*/
    private val _finishLMLiveData= MutableLiveData<Int>()//结束连麦
    // Carries the position passed to finishLianMai. The server is never told this position.
    val finishLMLiveData: LiveData<Int> = _finishLMLiveData
/**更新麦位信息 */
    /**
     * 发送主播连麦设置
     */
    //主播连麦开关设置成功后传出新的开关值
      private val _setLMLiveData = MutableLiveData<Int>()
      val setLMLiveData: LiveData<Int> = _setLMLiveData

      private val _muteMaiLiveData = MutableLiveData<Int>()
      // Holds the inverse of the type sent by muteMai, not the value sent; see the worked example
      // in muteMai.
      val muteMaiLiveData: LiveData<Int> = _muteMaiLiveData
/**更新麦位视频状态 */
    /**切换视频状态**/
    private val _muteVideoLiveData = MutableLiveData<Int>()
    /**切换视频状态**/
    val muteVideoLiveData: LiveData<Int> = _muteVideoLiveData
/**主播 断开观众连麦 */
    /**取消连麦*/
    private val _cancelLMLiveData= MutableLiveData<Boolean>()//取消连麦申请
    /**取消连麦*/
    val cancelLMLiveData: LiveData<Boolean> = _cancelLMLiveData
    /**关闭所有连麦 */
    /**全部下麦*/
    private val _closeAllLMLiveData= MutableLiveData<Boolean>()//主播取消连麦
    /**全部下麦*/
    val closeAllLMLiveData: LiveData<Boolean> = _closeAllLMLiveData
      /**房管理列表 */
      private val _managerLiveData = MutableLiveData<List<LiveManager>>()
      // getManagerList posts the full manager list here. A success without data counts as a
      // failure.
      val managerLiveData: LiveData<List<LiveManager>> = _managerLiveData
      /**设置房管理结果 */
    /**
     * 设置管理员
     */
      private val _managerSetLiveData = MutableLiveData<Int>()
      // Two writers share this field: setLiveManager posts -1 and removeLiveManager posts the row
      // position. With non-negative positions, -1 tells an added manager apart from a removal at
      // row 0 or above.
      val managerSetLiveData: LiveData<Int> = _managerSetLiveData
/**心愿 */
        private val _wishInfoLiveData = MutableLiveData<WishInfo>()
        // getWishInfo posts here only on success with data. Otherwise the message goes to the
        // error stream.
        val wishInfoLiveData: LiveData<WishInfo> = _wishInfoLiveData
/**保存心愿 */
        private val _wishSaveLiveData = MutableLiveData<Boolean>()
        // wishGiftSave posts true here on success. Failures go to the error stream.
        val wishSaveLiveData: LiveData<Boolean> = _wishSaveLiveData
/**房间活动 */
    // 房间活动
        private val _roomActivityLiveData = MutableLiveData<List<LiveActivity>>()
        // getRoomActivities posts the activity list only when the reply is a success with data.
        val roomActivityLiveData: LiveData<List<LiveActivity>> = _roomActivityLiveData
/**房间 贴纸 */
    // 房间文字贴纸列表
         private val _textStickerLiveData = MutableLiveData<List<RoomTextStickerModel>>()
         // getTextStickerList posts the sticker list here only when the reply is a success with
         // data.
         val textStickerLiveData: LiveData<List<RoomTextStickerModel>> = _textStickerLiveData
/**保存 贴纸 */
        private val _textSetLiveData = MutableLiveData<Any>()
        // Typed Any, but only textStickerUseOrDelete writes here, always with true. textStickerUse
        // leaves it untouched.
        val textSetLiveData: LiveData<Any> = _textSetLiveData
/**pk支持榜单 */
        private val _pkSupportRankLiveData = MutableLiveData<LivePKSupportRankBase>()
        // getPKSupportersRank posts here on success with data.
        val pkSupportRankLiveData: LiveData<LivePKSupportRankBase> = _pkSupportRankLiveData
    private val _anchorCharmRankInfoLiveData = MutableLiveData<AnchorCharmRankInfoEvent>()//主播魅力排行信息
     // getAnchorCharmRankInfo posts here on success with data. Anything else goes to the error
     // stream.
     val anchorCharmRankInfoLiveData: LiveData<AnchorCharmRankInfoEvent> = _anchorCharmRankInfoLiveData
/**房间可领取的礼物 */
    private val _getLiveFreeGiftLiveData = MutableLiveData<RoomFreeGiftInfo>()//获取房间免费礼物信息
      // getLiveFreeGift posts here on success with data.
      val getLiveFreeGiftLiveData: LiveData<RoomFreeGiftInfo> = _getLiveFreeGiftLiveData
/**直播间的id */
    /** 语音聊天室编辑房间密码 */
    /**
     * 修改直播间
     */
      internal val _editValsaFenRoomLiveData = MutableLiveData<String>()
    /** 语音聊天室编辑房间密码 */
      val editValsaFenRoomLiveData: LiveData<String> = _editValsaFenRoomLiveData
/**是否有申请记录 */
       private val _existApplyRecordLiveData = MutableLiveData<Boolean>()
       // getExistApplyRecord posts the Boolean data straight from the reply. A success with null
       // data is handled as a failure.
       val existApplyRecordLiveData: LiveData<Boolean> = _existApplyRecordLiveData
    /**
     * 主播在直播间的设置
     */
    //保存成功后置 true
        private val _saveLiveRoomLiveData = MutableLiveData<Boolean>()
        // saveLiveRoom posts true here on success.
        val saveLiveRoomLiveData: LiveData<Boolean> = _saveLiveRoomLiveData
/**主播之间麦位-PK 数据*/
    // 房间pk麦位数据
        private val _pkMicSeatDataLiveData = MutableLiveData<PKMicSeatData>()
        // getPkMicSeatData posts here on success with data.
        val pkMicSeatDataLiveData: LiveData<PKMicSeatData> = _pkMicSeatDataLiveData
/**获取直播间 礼物画廊入口*/
          private val _giftGalleryEntranceLiveData = MutableLiveData<GiftGalleryEntranceVo>()
          // Never posted for logged-out users, because getGiftGalleryEntrance returns before
          // making any request.
          val giftGalleryEntranceLiveData: LiveData<GiftGalleryEntranceVo> = _giftGalleryEntranceLiveData
/**客户端错误码：禁播、踢人*/
    // 禁言失败时后端返回的错误码
           private var Prevent_banned_error_codes = 8885
    /**
     * A kick response whose retCode equals this value goes to the kick result as a failure
     * carrying its lowercased message, not to the general error stream. Its msg must be non-null.
     */
    // Return code that means the target user cannot be kicked
           private var Prevent_kick_error_codes = 8886
/**获取直播间火箭信息*/
    // 获取火箭信息
         private val _rocketInfoLiveData = MutableLiveData<List<RoomRocketInfo>>()
         // getRocketInfo posts the rocket list here on success with data.
         val rocketInfoLiveData: LiveData<List<RoomRocketInfo>> = _rocketInfoLiveData
/**直播间火箭规则信息*/
    // 获取火箭规则
        private val _rocketRuleInfoLiveData = MutableLiveData<String>()
        // getRocketRuleInfo posts the rule String here on success with data.
        val rocketRuleInfoLiveData: LiveData<String> = _rocketRuleInfoLiveData
/**派对房开关麦位 */
    /**
     * 派对开关
     */
    //切换成功后置 true
       private val _switchPartySeatLiveData = MutableLiveData<Boolean>()
       val switchPartySeatLiveData: LiveData<Boolean> = _switchPartySeatLiveData

/**神秘人 curious */
       private val _mysteryManCuriousLiveData = MutableLiveData<Boolean>()
       // mysteryManCurious posts true here on success.
       val mysteryManCuriousLiveData: LiveData<Boolean> = _mysteryManCuriousLiveData

/**reveal神秘人信息 */
       private val _mysteryManRevealLiveData = MutableLiveData<Boolean>()
       // mysteryManReveal posts true here on success.
       val mysteryManRevealLiveData: LiveData<Boolean> = _mysteryManRevealLiveData

/**神秘人购买配置 */
       private val _mysteryManPurchaseConfigLiveData = MutableLiveData<MysteryManPurchaseConfigInfo>()
       // getMysteryManPurchaseConfig posts the config here on success with data.
       val mysteryManPurchaseConfigLiveData: LiveData<MysteryManPurchaseConfigInfo> = _mysteryManPurchaseConfigLiveData

    /**购买reveal神秘人信息 */
       private val _mysteryManPurchaseLiveData = MutableLiveData<Boolean>()
       // purchaseMysteryMan posts true here on a success code only. Code 700 uses the next field
       // instead.
       val mysteryManPurchaseLiveData: LiveData<Boolean> = _mysteryManPurchaseLiveData

    private val _purchaseMysteryManLessLiveData = MutableLiveData<Boolean>()
    // Set to true only when purchaseMysteryMan receives retCode 700. That code never reaches the
    // error stream.
    val purchaseMysteryManLessLiveData: LiveData<Boolean> = _purchaseMysteryManLessLiveData

    /** 同意连麦 */
    fun audienceAgreeLianMai(roomId: Int, id: Int, type: Int, streamId: String) {
        // Loading is posted before the coroutine starts and cleared as soon as the IO call
        // returns, before the result is checked, so it is cleared on both success and failure.
        // Because postValue hands values to the main thread later, a very fast reply can merge the
        // two posts, and observers may see only false.
        _loadingLiveData.postValue(true)

        viewModelScope.launch {
            val result: ResponseResult<String> =
                withContext(Dispatchers.IO) {
                    AudienceAgreeLianMai(roomId, id, type, streamId)
                }
            _loadingLiveData.postValue(false)

            // A success code with null data counts as failure and posts result.msg. That message
            // may itself be null.
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _adAgreemMai.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /** 拒绝连麦 */
    fun audienceRefuseLianMai(roomId: Int, id: Int) {
        // No loading indicator is shown for a refusal. Success posts true into the Any-typed
        // adRefuseMai.
        viewModelScope.launch {
            val result =
                withContext(Dispatchers.IO) {
                    AudienceRefuseLianMai(roomId, id)
                }
            if (result.retCode == REQUEST_SUCCESS) {
                _adRefuseMai.postValue(true)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /** 封禁操作 */
    fun bannedOperation(roomId: Int, type: Int, uid: Int, imageInfo: List<String>?,message:String?) {
        // Loading is raised here and cleared after the IO call returns, whatever the outcome.
        _loadingLiveData.postValue(true)

        viewModelScope.launch {
            val result =
                withContext(Dispatchers.IO) {
                    // A null message is sent as an empty string through orEmpty, while a null
                    // imageInfo list is passed on unchanged.
                    BannedOperationSuspend(this@LiveRoomViewModel, roomId, type, uid,imageInfo,message.orEmpty())()
                }
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS) {
                // Success shares reportLiveData with report(), so an observer of that field sees
                // true for either a ban or a report.
                _reportLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }
    /** 取消连麦*/
    fun cancelRequestMai(roomId: Int, id: Int){
        // Unlike most actions here, a failure posts false to cancelLMLiveData as well as the
        // message to the error stream, so an observer of the cancel result gets an answer either
        // way.
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                CancelRequestSuspend(viewModel = this@LiveRoomViewModel, roomId = roomId,id=id)()
            }
            if (result.retCode == REQUEST_SUCCESS) {
                _cancelLMLiveData.postValue(true)
            } else {
                _cancelLMLiveData.postValue(false)
                _errorLiveData.postValue(result.msg)
            }
        }
    }
    /** 主播改变主播状态 */
    fun changeStreamType(roomId: Int, id: Int, type: Int) {
        // Loading brackets the call and is cleared before the result check.
        _loadingLiveData.postValue(true)

        viewModelScope.launch {
            val result =
                withContext(Dispatchers.IO) {
                    ChangeStreamTypeSuspend(this@LiveRoomViewModel, roomId, id, type)()
                }

            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS) {
                // Posts the type that was requested, not a server value, so the view switches to
                // exactly what it asked for once the server accepts it.
                _muteVideoLiveData.postValue(type)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }


    /** 语音聊天室编辑房间密码 */
    fun chatRoomEditPwd(roomId: Int, pwd: String) {
        viewModelScope.launch {
            val result: ResponseResult<String> = withContext(Dispatchers.IO) {
                EditChatRoomPwdCall(viewModel = this@LiveRoomViewModel, roomId = roomId, pwd = pwd)()
            }
            _loadingLiveData.postValue(false)
            // Posts the reply's String data. A success code without data is reported as an error.
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _editValsaFenRoomLiveData.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**全部下麦*/
    fun closeAllMai(roomId: Int){
        // No loading indicator is shown. Only success posts true; failure reaches only the error
        // stream.
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                CloseAllMaiCall(viewModel = this@LiveRoomViewModel, roomId = roomId)()
            }
            if (result.retCode == REQUEST_SUCCESS) {
                _closeAllLMLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }


    // Success here means ResponseResult.SUCCESS_200 with non-null data, checked against that
    // constant rather than the REQUEST_SUCCESS used by many other actions.
    fun doHotRoom(roomId:Int){
        viewModelScope.launch {
            val exitResult = withContext(Dispatchers.IO){
                SetHotRoomCall(this@LiveRoomViewModel, roomId).call()
            }
            if(exitResult.retCode != ResponseResult.SUCCESS_200 || exitResult.data == null){
                _errorLiveData.postValue(exitResult.msg)
            }else{
                _dohotLiveData.postValue(true)
            }
        }
    }

    // Launches EditRoomInfoJob directly, without withContext, so any thread switch and result
    // publishing happen inside that job. The job receives title and coverImage before labelId, a
    // different order from this method's parameters.
    fun editValsaFenRoom(roomId:Int,labelId:Int,title:String,coverImage:String){
        viewModelScope.launch {
            EditRoomInfoJob(roomId, title, coverImage, labelId)
        }
    }


    fun createLiveRoom(labelId:Int,themeType:String,title:String, liveCover:String?,
                       streamId:String, type:Int, announcement:String , voiceVideoType:Int, partyRoomMicType: Int, camera: Int){
        // The cached voiceVideoType is written before the request runs, so it changes even if
        // creation fails. enterLiveRoom reads it back when called with 0.
        LiveRoomCacheInfo.voiceVideoType = voiceVideoType
        viewModelScope.launch{
            val createResult = withContext(Dispatchers.IO){
                CreateLiveRoomCall(this@LiveRoomViewModel,
                    labelId,themeType,title,liveCover.orEmpty(),streamId,type,announcement,voiceVideoType, partyRoomMicType,camera).call()
            }

            // A failed create ends here: the message goes to the error stream and loading is
            // cleared. The token request is never made.
            if (createResult.retCode != ResponseResult.SUCCESS_200 || createResult.data == null) {
                _errorLiveData.postValue(createResult.msg)
                _loadingLiveData.postValue(false)
            } else {
                // Fetch the Zego token and CDN URL for the new room's stream.
                val zegoToken = withContext(Dispatchers.IO){
                    // The token request receives the whole create result, so it can only run after
                    // the room exists.
                    FetchZegoCdnInfoCall(this@LiveRoomViewModel,createResult,streamId,voiceVideoType).call()
                }
                // If the token request fails, only loading is cleared below. Neither a create
                // result nor an error message is posted.
                if (zegoToken.retCode == ResponseResult.SUCCESS_200 && zegoToken.data != null) {
                    // These !! cannot throw, because createResult.data was checked for null above
                    // and nothing in between reassigns it.
                    createResult.data!!.zegoToken = zegoToken.data!!.zegoToken
                    createResult.data!!.cdnUrl = zegoToken.data!!.cdnUrl
                    _createLiveData.postValue(createResult.data!!)
                }
                _loadingLiveData.postValue(false)
            }
        }
    }

    fun enterLiveRoom(roomId:Int, reEnter:Boolean, password:String?, extVoiceVideoType:Int){
        // Worked example: if the cache holds 1 and the caller passes 0, the request uses 1 and the
        // cache stays at 1. If the caller passes 1 while the cache holds 0, the cache becomes 1
        // before the request.
        var localVoiceVideoType = extVoiceVideoType
        // 0 means: keep the cached voice/video type
        if(localVoiceVideoType == 0){
            localVoiceVideoType = LiveRoomCacheInfo.voiceVideoType
        }
        // The cache is updated before the request, so it keeps the chosen type even if entry is
        // refused.
        LiveRoomCacheInfo.voiceVideoType = localVoiceVideoType
        viewModelScope.launch{
            val enterResult = withContext(Dispatchers.IO){
                EnterRoomBlock(roomId, reEnter,password,localVoiceVideoType)
            }
            // A success needs both SUCCESS_200 and non-null data. A success without data falls
            // through to the last branch and posts to the error stream.
            if(enterResult.retCode == ResponseResult.SUCCESS_200 && enterResult.data != null){
                _enterLiveData.postValue(enterResult.data!!)
            }else if(enterResult.retCode == ResponseResult.FIVE_CODE_909 ||
                enterResult.retCode == ResponseResult.FIVE_CODE_9009 ||
                enterResult.retCode == ResponseResult.FIVE_CODE_9099 ||
                enterResult.retCode == ResponseResult.FIVE_CODE_4500||
                enterResult.retCode == ResponseResult.FIVE_CODE_5309){
                // Each of the five ResponseResult codes counts as a refusal to enter. The message,
                // or "enter room failed" when it is null, goes to enterFailedLiveData instead of
                // the error stream.
                _enterFailedLiveData.postValue(enterResult.msg?:"enter room failed")
            }else{
                // Code 913 is also routed to enterFailedLiveData, but its message is unwrapped
                // with !!, so a 913 reply without msg throws inside this coroutine.
                if(enterResult.retCode == 913){
                    _enterFailedLiveData.postValue(enterResult.msg!!)
                }else{
                    // Every other code, including a success without data, ends on the general
                    // error stream.
                    _errorLiveData.postValue(enterResult.msg)
                }
            }
        }
    }

    // position is never sent to the server. It is echoed to finishLMLiveData so the view knows
    // which mic row ended.
    fun finishLianMai(position: Int,roomId:Int,   id:Int){
        _loadingLiveData.postValue(true)
        viewModelScope.launch{
            val exitResult = withContext(Dispatchers.IO){
                FinishLianMai(roomId, id)
            }
            _loadingLiveData.postValue(false)
            if(exitResult.retCode == ResponseResult.SUCCESS_200){
                _finishLMLiveData.postValue(position)
            }else{
                _errorLiveData.postValue(exitResult.msg)
            }
        }
    }

    // Convenience overload that fixes type at 0. A call with three Ints, finishLive(room, uid, x),
    // resolves here, so x is treated as changeRtc, not as type.
    fun finishLive(roomId: Int, targetUid: Int = 0, changeRtc: Int = 0) = finishLive(roomId, targetUid, 0, changeRtc)

    fun finishLive(roomId:Int,   targetUid:Int, type:Int, changeRtc:Int){
        // Loading stays raised until the finish request returns, then clears whatever the outcome.
        _loadingLiveData.postValue(true)
        viewModelScope.launch{
            val exitResult = withContext(Dispatchers.IO){
                FinishLiveRequest(this@LiveRoomViewModel, roomId, targetUid, type).invoke()
            }
            _loadingLiveData.postValue(false)
            if(exitResult.retCode == ResponseResult.SUCCESS_200 && exitResult.data != null){
                // A successful finish clears the cached PK invite id, so a later read of
                // LiveRoomCacheInfo.pkInviteId gets 0 instead of this session's invite.
                LiveRoomCacheInfo.pkInviteId = 0
                // changeRtc is never sent to the server. It is written onto the reply before
                // posting, so observers of livedateLiveData receive the caller's flag together
                // with the data.
                exitResult.data?.isChangeRtc = changeRtc
                _livedateLiveData.postValue(exitResult.data!!)
            }else{
                _errorLiveData.postValue(exitResult.msg)
            }
        }
    }
    fun exitLiveRoom(roomId:Int, type:Int){
        // A roomId of 0 or below is ignored, and nothing is sent.
        if(roomId <= 0)return
        // MainScope() creates a fresh scope that is not tied to viewModelScope, so the exit
        // request is not cancelled when this view model is cleared, for example when the screen
        // closes right after the call. No result is published anywhere.
        MainScope().launch {
            withContext(Dispatchers.IO){
                ExitLiveRoom(roomId, type)
            }
        }
    }


    /**
     * 关注用户，成功后回传列表位置
     */
    fun followUser(position: Int, roomId: Int, uid: Int, status: Int) {
        // A logged-out user is sent to a cancelable login screen and no request is made, so
        // followLiveData stays unchanged.
        if (UserSession.needsLogin()) {
            LoginRouter.openLoginCancelable(true)
            return
        }
        viewModelScope.launch {
            val responseResult = withContext(Dispatchers.IO) {
                FollowUserRequest(this@LiveRoomViewModel, roomId, uid, status).invoke()
            }
            if (responseResult.retCode == REQUEST_SUCCESS){
                _followLiveData.postValue(position)
            }else{
                _errorLiveData.postValue(responseResult.msg)
            }
        }
    }


    /**
     * 获取主播魅力排行信息
     * @param hostUid Int
     */
    fun getAnchorCharmRankInfo(hostUid: Int) {
        // No loading indicator is shown. A success without data is reported through the error
        // stream like any other failure.
        viewModelScope.launch {
            val responseResult = withContext(Dispatchers.IO) {
                AnchorCharmRankRequest(this@LiveRoomViewModel,hostUid).invoke()
            }
            if (responseResult.retCode == REQUEST_SUCCESS && responseResult.data != null){
                _anchorCharmRankInfoLiveData.postValue(responseResult.data!!)
            }else{
                _errorLiveData.postValue(responseResult.msg)
            }
        }
    }


    // Loading is raised first and cleared after the result check, whatever the outcome. A failed
    // or empty reply posts nothing, not even an error.
    fun getAnchorInfo(){
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val responseResult = withContext(Dispatchers.IO) {
                AnchorInfo(this@LiveRoomViewModel)()
            }
            if (responseResult.retCode == REQUEST_SUCCESS){
                responseResult.data?.let {
                    _anchorLiveData.postValue(it)
                }
            }
            _loadingLiveData.postValue(false)
        }
    }

    // The Boolean data is posted as received. A success reply with null data is handled as a
    // failure and goes to the error stream.
    fun getExistApplyRecord(roomId: Int) {
        viewModelScope.launch {
            val responseResult = withContext(Dispatchers.IO) {
                ExistApplyRecord(this@LiveRoomViewModel,roomId)()
            }
            if (responseResult.retCode == REQUEST_SUCCESS && responseResult.data != null){
                _existApplyRecordLiveData.postValue(responseResult.data!!)
            }else{
                _errorLiveData.postValue(responseResult.msg)
            }
        }
    }

    fun getGiftGalleryEntrance(uid: Int) {
        // Returns silently for logged-out users. No loading and no error are posted.
        if (UserSession.needsLogin()) return
        viewModelScope.launch {
            val responseResult = withContext(Dispatchers.IO) {
                GiftGalleryEntrance(this@LiveRoomViewModel, uid)()
            }
            if (responseResult.retCode == REQUEST_SUCCESS){
                responseResult.data?.let {
                    _giftGalleryEntranceLiveData.postValue(it)
                }
            }
        }
    }
    // Makes two requests one after the other in one coroutine: live labels first, then the last
    // created room. The second runs even if the first fails, and failures of either are silent.
    fun getLastCreateRoom(){
        viewModelScope.launch {
            val responseResult = withContext(Dispatchers.IO) {
                LiveLabelsFetcher(this@LiveRoomViewModel)()
            }
            if (responseResult.retCode == REQUEST_SUCCESS){
                responseResult.data?.let {
                    _liveLabelLiveData.postValue(it)
                }
            }
            val lastCreateRoomResult = withContext(Dispatchers.IO) {
                LastCreateRoomFetcher(this@LiveRoomViewModel)()
            }
            if (lastCreateRoomResult.retCode == REQUEST_SUCCESS){
                lastCreateRoomResult.data?.let {
                    _lastCreateRoomLiveData.postValue(it)
                }
            }
        }
    }

    fun getLiveFreeGift(roomId: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // Calls the repository directly instead of through a helper. Success requires
                // non-null data.
                liveRoomRepository.getLiveFreeGift(roomId)
            }
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _getLiveFreeGiftLiveData.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    // ====== 直播间同用户列表 ======
    fun getLiveUserList(roomId: Int, pageNo: Int, pageSize: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // pageNo and pageSize go straight to the repository. No paging state is kept here,
                // so the caller tracks which page comes next.
                liveRoomRepository.getLiveUserList(roomId, pageNo, pageSize)
            }
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _userLiveData.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun getManagerList(roomId: Int) {
        _loadingLiveData.postValue(true) // 开始加载
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // The result is posted as one list. Loading is cleared as soon as the call
                // returns, before the result check.
                liveRoomRepository.getManagerList(roomId)
            }
            _loadingLiveData.postValue(false) // 加载完成
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _managerLiveData.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }



    fun getMicList(roomId: Int) {
        _loadingLiveData.postValue(true) // 开始加载
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // Same shape as getManagerList: loading brackets the call, and only a success with
                // data replaces the mic list.
                liveRoomRepository.getMicList(roomId)
            }
            _loadingLiveData.postValue(false) // 加载完成
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _micListLiveData.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun getMysteryManPurchaseConfig() {
        _loadingLiveData.postValue(true) // 开始加载
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // This request goes through mineRepository rather than liveRoomRepository. No room
                // id is involved.
                mineRepository.getMysteryManPurchaseConfig()
            }

            _loadingLiveData.postValue(false)// 加载完成

            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _mysteryManPurchaseConfigLiveData.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }


    // ====== 获取在线人数 ======
    fun getOnlineUserCount(roomId: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // No loading indicator is shown and there is no error branch, so a failed request
                // leaves the view unchanged.
                liveRoomRepository.getUserCount(roomId)
            }
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _onLineUserCountLiveData.postValue(result.data!!)
            }
        }
    }

    fun getPKSupportersRank(roomId: String) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // roomId is a String here, as in getRocketInfo, while most other actions take an
                // Int room id.
                liveRoomRepository.getPKSupportersRank(roomId)
            }
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _pkSupportRankLiveData.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }
    fun getPkCheckTime() {
        viewModelScope.launch {
            // No room id is sent. The same PK check time is fetched whatever room the view shows.
            val result = withContext(Dispatchers.IO) { PkCheckTimeSuspend(this@LiveRoomViewModel)() }
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _pkInviteCheckTimeLiveData.postValue(result.data)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }
    fun getPkMicSeatData(roomId: Int) {
        viewModelScope.launch {
            // Failures and successes without data both go to the error stream.
            val result = withContext(Dispatchers.IO) { PkMicSeatDataSuspend(this@LiveRoomViewModel, roomId)() }
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _pkMicSeatDataLiveData.postValue(result.data)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }
    fun getRocketInfo(roomId: String) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            // Loading is raised before launch and cleared when the helper returns, before the
            // result is checked.
            val result = withContext(Dispatchers.IO) { RocketInfoSuspend(this@LiveRoomViewModel, roomId)() }
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _rocketInfoLiveData.postValue(result.data)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }
    fun getRocketRuleInfo() {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            // No room id is sent. The rule text does not depend on a room.
            val result = withContext(Dispatchers.IO) { FetchRocketRuleCall(this@LiveRoomViewModel)() }
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _rocketRuleInfoLiveData.postValue(result.data)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }
    fun getRoomActivities() {
        viewModelScope.launch {
            // No room id is sent, and no loading indicator is shown.
            val result = withContext(Dispatchers.IO) { FetchRoomActivitiesCall(this@LiveRoomViewModel)() }
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _roomActivityLiveData.postValue(result.data)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }
    fun getTextStickerList() {
        viewModelScope.launch {
            // The list is fetched without a room id. A success without data is reported as an
            // error.
            val result = withContext(Dispatchers.IO) { FetchTextStickerListCall(this@LiveRoomViewModel).call() }
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _textStickerLiveData.postValue(result.data)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }
    fun getUserInfo(roomId: Int, targetRoomId: Int, uid: Int, notShowMysteryPerson: Int) {
        // isLoadingUserInfo works as a throttle: while a lookup is in flight, and for one second
        // after its result is posted, further calls return at once without a request. The flag is
        // checked on the calling thread and cleared on the main dispatcher used by viewModelScope.
        if (isLoadingUserInfo) return
        isLoadingUserInfo = true
        viewModelScope.launch {
            // Only roomId and uid go to the server. targetRoomId and notShowMysteryPerson stay
            // local and are attached to the result.
            val result = withContext(Dispatchers.IO) { FetchUserInfoCall(this@LiveRoomViewModel, roomId, uid).call() }
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _userInfoLiveData.postValue(Triple(result.data!!, targetRoomId, notShowMysteryPerson))
            } else {
                _errorLiveData.postValue(result.msg)
            }
            // Worked example: a call at 0 ms whose reply arrives at 300 ms keeps the flag set
            // until about 1300 ms. A second tap at 800 ms is then ignored, and a tap at 1500 ms
            // goes through.
            delay(1000)
            isLoadingUserInfo = false
        }
    }

    fun getUserProp(roomId: Int) {
        viewModelScope.launch {
            // takeIf gives null for any code other than success, and ?.data skips null data, so
            // only a successful reply with data is posted. There is no error branch.
            withContext(Dispatchers.IO) { UserPropCall(this@LiveRoomViewModel, roomId).call() }.takeIf { it.retCode == REQUEST_SUCCESS }
                ?.data?.also {
                    _userPropLiveData.postValue(it)
                }
        }
    }

    fun getWishInfo(roomId: Int) {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) { wishInfoFetch(roomId) }
            // The elvis on the last line posts the error both when the code is not a success and
            // when a successful reply has null data. After a post, also returns its non-null
            // receiver, so the error branch is skipped.
            response.takeIf { it.retCode == REQUEST_SUCCESS }
                ?.data?.also {
                    _wishInfoLiveData.postValue(it)
                }?:_errorLiveData.postValue(response.msg)
        }
    }

    /**
     * 主播进入房间
     */
    fun hostEnterLiveRoom(roomId: Int, isSendEnterMsg: Int) {
        // PlayerHolder is enabled before the request and stays enabled even if entry is refused.
        PlayerHolder.getInstance().isEnabled = true
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) { HostEnterLiveRoom(roomId, isSendEnterMsg) }
            // A success needs non-null data. The room info goes to the same enterLiveData that
            // enterLiveRoom uses.
            if (response.retCode == REQUEST_SUCCESS && response.data != null) {
                _enterLiveData.postValue(response.data)
            } else if (response.retCode==909||response.retCode==9009||response.retCode==9099||response.retCode==4500||response.retCode==5309){
                // These literal codes take the place of the FIVE_CODE constants checked in
                // enterLiveRoom. A change to either list does not carry over to the other.
                _enterFailedLiveData.postValue(response.msg?:"enter room failed")
            }else if (response.retCode==913){
                // As in enterLiveRoom, a 913 reply needs a non-null msg because of the !!.
                _enterFailedLiveData.postValue(response.msg!!)
            }
            else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    /** 主播踢人**/
    fun kickOffUser(roomId: Int, targetUid: Int, kickTimeType: Int) {
        viewModelScope.launch {
            val response =
                withContext(Dispatchers.IO) { KickOffUser(this@LiveRoomViewModel, roomId, targetUid, kickTimeType)() }
            if (response.retCode == REQUEST_SUCCESS) {
                // "1" is a fixed second value on success. Only the false form carries a server
                // message.
                _kickOffUserLiveData.postValue(Pair(true,"1"))

            } else if(response.retCode==Prevent_kick_error_codes){
                _kickOffUserLiveData.postValue(Pair(false,response.msg!!.lowercase()))
            }else{
                _errorLiveData.postValue(response.msg)
            }
        }
    }



    /** 禁言 **/
    fun hostMute(roomId: Int, type: Int) {
        // The request runs, but its reply is neither checked nor posted, and no loading indicator
        // is shown.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                HostMuteRequest(this@LiveRoomViewModel, roomId, type).invoke()
            }
        }
    }

    /**
     * 邀请连麦
     * @param roomId
     * @param uid
     * **/
    fun inviteLianMai(roomId: Int, uid: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            // Loading is cleared when the helper returns, before the result is checked. Success
            // posts true into the Any-typed inviteMai.
            val response = withContext(Dispatchers.IO) { InviteLianMai(this@LiveRoomViewModel, roomId, uid)() }
            _loadingLiveData.postValue(false)
            if (response.retCode == REQUEST_SUCCESS) {
                _inviteMai.postValue(true)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    /**
     * 主播同意连麦
     * @param roomId
     * @param id
     * **/
    fun hostAgreeLianMai(position: Int, roomId: Int, id: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            // HostAgreeLianMai receives only roomId and id. position stays local and is posted on
            // success.
            val response = withContext(Dispatchers.IO) { HostAgreeLianMai(roomId, id) }
            _loadingLiveData.postValue(false)
            if (response.retCode == REQUEST_SUCCESS) {
                _hostAgreeLMLiveData.postValue(position)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    /**
     * 主播拒绝连麦
     * @param roomId
     * @param id
     * **/
    fun hostRefuseLianMai(position: Int, roomId: Int, id: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            // Only roomId and id go to the request. position is echoed to hostRefuseLMLiveData on
            // success.
            val response = withContext(Dispatchers.IO) { HostRefuseLianMaiRequest(this@LiveRoomViewModel, roomId, id).invoke() }
            _loadingLiveData.postValue(false)
            if (response.retCode == REQUEST_SUCCESS) {
                _hostRefuseLMLiveData.postValue(position)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    /**
     * 获取zg流token
     * **/
    fun getZegoToken(roomId: Int, streamId: String, renew: Boolean) {
        viewModelScope.launch {
            // The helper's return value is discarded here. Nothing in this method posts to
            // zgTokenLiveData or to the error stream.
            withContext(Dispatchers.IO) {
                RequestZegoToken(renew, roomId, streamId)
            }
        }
    }

    fun liveCheck(roomId: Int, imageUrl: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO){
                // Runs with no follow-up: the check runs on IO and its reply is not read.
                LiveCheck(this@LiveRoomViewModel, roomId, imageUrl)()
            }
        }
    }

    fun micCheck(roomId: Int, imageUrl: String, uid: Int) {
        viewModelScope.launch {
            withContext(Dispatchers.IO){
                // The helper receives imageUrl before roomId, unlike this method's parameter
                // order. The reply is not read.
                MicCheckRequest(this@LiveRoomViewModel, imageUrl, roomId, uid)()
            }
        }
    }

    fun muteMai(roomId: Int, id: Int, type: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO){
                MuteMaiRequest(this@LiveRoomViewModel, roomId, id, type)()
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS) {
                // Worked example: a request with type 0 posts 1, and a request with type 1, or any
                // other non-zero value, posts 0.
                _muteMaiLiveData.postValue(if (type == 0) 1 else 0)
            }else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun mysteryManCurious(mysteryId: Int, roomId: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO){
                // Loading brackets the call. Success posts true; any failure code goes to the
                // error stream.
                MysteryManCuriousRequest(this@LiveRoomViewModel, mysteryId, roomId)()
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS) {
                _mysteryManCuriousLiveData.postValue(true)
            }else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun mysteryManReveal(roomId: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO){
                // Same routing as mysteryManCurious: loading cleared first, then true on success
                // or the message on failure.
                RevealMysteryManCoroutine(this@LiveRoomViewModel, roomId)()
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS) {
                _mysteryManRevealLiveData.postValue(true)
            }else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun purchaseMysteryMan(purchaseDays: Int, purchaseAmount: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO){
                // purchaseDays and purchaseAmount are passed through unchanged. This method does
                // not check them against the purchase config.
                PurchaseMysteryManCoroutine(this@LiveRoomViewModel, purchaseDays, purchaseAmount)()
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS) {
                _mysteryManPurchaseLiveData.postValue(true)
            }else if (result.retCode == 700) {
                // A 700 reply is kept off the error stream and flagged on its own, so the view can
                // handle it apart from other failures.
                _purchaseMysteryManLessLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun pushStreamSuccess(roomId: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO){
                // No loading indicator is shown. A failure is dropped without any error post.
                PushStreamSuccess(roomId)
            }
            if (result.retCode == REQUEST_SUCCESS) {
                _pushStreamSuccessLiveData.postValue(true)
            }
        }
    }

    fun removeLiveManager(roomId: Int, uid: Int, position: Int){
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO){
                RemoveLiveManager(roomId, uid)
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS) {
                // On success the caller's position is echoed. setLiveManager posts -1 into the
                // same field, so observers must tell the two apart by value.
                _managerSetLiveData.postValue(position)
            } else{
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * 举报
     */
    fun report(
        uid: Int,
        reportType: Int,
        sceneType: Int,
        roomId: Int,
        content: String?,
        picUrlList: List<String>?
    ) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // A null content becomes an empty string. picUrlList may be null and is passed on
                // as it is.
                ReportContent(uid, reportType, sceneType, roomId, content.orEmpty(), picUrlList)
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS) {
                _reportLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * 点赞，请求结果不做处理
     */
    fun roomLikeClick(roomId: Int, likeNum: Int) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                RoomLikeClickSuspend(this@LiveRoomViewModel, roomId, likeNum)()
            }
        }
    }

    fun saveLiveRoom(roomId: Int, isMaintain: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val saveResult = withContext(Dispatchers.IO) {
                // isMaintain is passed through unchanged. Success posts only true, not the saved
                // value.
                SaveLiveRoomSuspend(this@LiveRoomViewModel, roomId, isMaintain)()
            }
            _loadingLiveData.postValue(false)
            if (saveResult.retCode == REQUEST_SUCCESS) {
                _saveLiveRoomLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(saveResult.msg)
            }
        }
    }

    /**
     * 搜索在线用户
     */
    fun selectLiveUserList(keyword: String, roomId: Int, pageNo: Int, pageSize: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // keyword and paging values go straight to the helper. Results land in
                // selectRoomUserLiveData, separate from the plain user list.
                SearchLiveUsersCall(this@LiveRoomViewModel, keyword, roomId, pageNo, pageSize)()
            }
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _selectRoomUserLiveData.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * 弹幕
     */
    fun sendDanmu(roomId: Int, content: String, type: Int) {
        viewModelScope.launch {
            // No withContext here: SendDanmuHandler.run starts on viewModelScope's main dispatcher
            // and receives this view model, so any IO switch and result posting are left to it.
            SendDanmuHandler(type, this@LiveRoomViewModel, roomId, content).run()
        }
    }

    fun setLiveManager(roomId: Int, uid: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                SetLiveManagerCall(this@LiveRoomViewModel, roomId, uid)()
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS) {
                // -1 marks an added manager, so observers of managerSetLiveData can tell it from a
                // removal, which posts a row position.
                _managerSetLiveData.postValue(-1)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }

    }

    /**
     * 连麦开关，这里是主播在直播间里设置的连麦开关
     */
    fun settingLianMai(roomId: Int, status: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                SetLianMaiSettingCall(this@LiveRoomViewModel, roomId, status).call()
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS) {
                // The status sent is echoed back once the server accepts it. No value from the
                // reply is used.
                _setLMLiveData.postValue(status)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }

    }

    /**
     * 禁言
     */
    fun shutUp(roomId: Int, userId: Int, status: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val shutResult = withContext(Dispatchers.IO) { ShutUpUserCall(this@LiveRoomViewModel, roomId, userId, status).call() }
            _loadingLiveData.postValue(false)
            // 禁言成功；特定错误码时禁言失败；其余错误发给 errorLiveData
            if (shutResult.retCode == REQUEST_SUCCESS) {
                // Success uses the same (true, "1") shape as the kick results.
                val pair = Pair(true, "1")
                _shutUpLiveData.postValue(pair)
            } else if (shutResult.retCode == Prevent_banned_error_codes) {
                // Because of the !!, a Prevent_banned_error_codes reply must carry msg, or this
                // coroutine throws.
                val str = shutResult.msg!!.lowercase()
                val pair = Pair(false, str)
                _shutUpLiveData.postValue(pair)
            } else {
                _errorLiveData.postValue(shutResult.msg)
            }
        }
    }

    /**
     * 派对开关
     */
    fun switchSeatType(roomId: Int, partyRoomMicType: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // partyRoomMicType is sent, but only true is posted on success, so the view has to
                // remember which type it asked for.
                SwitchSeatTypeBlock(roomId, partyRoomMicType)
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS) {
                _switchPartySeatLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * 文本贴纸 使用
     */
    fun textStickerUse(id: Int) {
        viewModelScope.launch {
            // Runs with no follow-up: the reply is discarded, and textSetLiveData is not touched.
            withContext(Dispatchers.IO) {
                textStickerUseRequest(id = id)
            }
        }
    }

    /**
     * 使用 或 删除文本贴纸
     */
    fun textStickerUseOrDelete(
        id: Int,
        status: Int,
        type: Int,
        roomId: Int,
        content: String,
        locationX: Float,
        locationY: Float,
    ) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                UseOrDeleteTextSticker(
                    id = id,
                    status = status,
                    type = type,
                    roomId = roomId,
                    content = content,
                    locationX = locationX,
                    locationY = locationY,
                )
            }
            // status and type go to the server unchanged. This method handles use and delete alike
            // and posts true on any success.
            if (result.retCode == REQUEST_SUCCESS) {
                _textSetLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * 修改座位样式
     */
    fun updateMicStyle(roomId: Int, newStyleId: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                UpdateMicStyle(
                    roomId = roomId,
                    newStyleId = newStyleId,
                )
            }
            // Only failures are reported. A success posts nothing, so the view must apply
            // newStyleId itself.
            if (result.retCode != REQUEST_SUCCESS) {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * 用户申请连麦
     */
    fun userApplyLianMai(roomId: Int, streamId: String, type: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                ApplyLianMaiRequest(
                    roomId = roomId,
                    streamId = streamId,
                    type = type,
                    viewModel = this@LiveRoomViewModel,
                ).invoke()
            }
            _loadingLiveData.postValue(false)
            // The Int data of the reply goes to adApplyMai. A success without data is reported as
            // an error.
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _adApplyMai.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /*
    * 获取VIP冲榜的额度相关信息
    * */
    fun vipGoHotCount() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                VipGoHotCountRequest(
                    viewModel = this@LiveRoomViewModel,
                ).invoke()
            }
            // There is no error branch: a failed or empty reply leaves vipGoHotLiveData unchanged
            // and posts no message.
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _vipGoHotLiveData.postValue(result.data!!)
            }
        }
    }

    /*
    * 保存许愿礼物信息
    * */
    fun wishGiftSave(roomId: Int, wishInfo: String) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                WishGiftSaveRequest(
                    roomId = roomId, wishInfo = wishInfo, viewModel = this@LiveRoomViewModel
                ).invoke()
            }
            _loadingLiveData.postValue(false)
            // Success posts only true. The saved wishInfo String is not echoed back.
            if (result.retCode == REQUEST_SUCCESS) {
                _wishSaveLiveData.postValue(true)

            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /*
    * 重连成功
    * */
    fun zegoReconnectedSuccess(roomId: Int) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Runs with no follow-up: the reconnect report is sent on IO and its reply is not
                // read.
                ZegoReconnected(roomId = roomId, viewModel = this@LiveRoomViewModel)()
            }
        }
    }

    /**
     * 修改房间具体信息
     */
    fun editValsaFenRoom(roomId: Int, keyInfo: String, valueInfo: String) {
        viewModelScope.launch {
            // Passes keyInfo and valueInfo unchanged to EditRoomFieldJob. As in the four-argument
            // editValsaFenRoom, the job runs directly in viewModelScope, with no withContext here.
            EditRoomFieldJob(
                roomId = roomId, keyInfo = keyInfo, valueInfo = valueInfo)
        }
    }

    /**
     * 房管 主播 踢人
     */
    fun kickOffUser(roomId: Int, targetUid: Int, kickTimeType: Int, kickTime: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // Compared with the three-argument kickOffUser, this form also passes kickTime.
                // The result routing below is the same.
                KickOffUserWithTime(
                    roomId = roomId,
                    targetUid = targetUid,
                    kickTimeType = kickTimeType,
                    kickTime = kickTime,
                    viewModel = this@LiveRoomViewModel,
                )()
            }
            if (result.retCode == REQUEST_SUCCESS) {
                _kickOffUserLiveData.postValue(Pair(true, "1"))
            } else {
                // The special code is checked only after a non-success code, so a
                // Prevent_kick_error_codes reply still needs a non-null msg for the !!.
                if (result.retCode == Prevent_kick_error_codes) {
                    _kickOffUserLiveData.postValue(Pair(false, result.msg!!.lowercase()))
                } else {
                    _errorLiveData.postValue(result.msg)
                }
            }
        }
    }
}
