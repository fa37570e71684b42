package com.valsafen.liveroom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import common.AnimConfig
import common.RoomUserActionResult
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

/**
 * Each result is held in a private MutableLiveData and exposed only as a read-only LiveData, so
 * only this class can publish values and observers can only read them. The repositories are
 * internal, so only code in the same module can reach them.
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
         * MIC_VIDEO and MIC_VOICE reuse the values 1 and 0 that MIC_SET_OPEN and MIC_SET_CLOSE
         * also use. Comparing a mic setting against a media-type constant compiles and can match
         * by accident, so keep each value with its own pair.
         */
        const val MIC_VIDEO = 1
        const val MIC_VOICE = 0
    }

    // 是否正在加载用户信息
    private var isLoadingUserInfo = false


/**pk check time */
    private val _pkInviteCheckTimeLiveData = MutableLiveData<PkInviteTIme>()
    val pkInviteCheckTimeLiveData: LiveData<PkInviteTIme> = _pkInviteCheckTimeLiveData
     /**创建房间结果 */
    private val _createLiveData = MutableLiveData<CreateLiveRoomResponse>()
    val createLiveData: LiveData<CreateLiveRoomResponse> = _createLiveData
    /**进入房间结果 */
    private val _enterLiveData = MutableLiveData<RoomInfo>()
    val enterLiveData: LiveData<RoomInfo> = _enterLiveData
     /**进入房间失败 */
    private val _enterFailedLiveData = MutableLiveData<String>()
    /**
     * None of these holders is given a starting value, so value reads null and observers are not
     * called until the first result is set. LiveData also keeps its last value and hands it to
     * every new observer. A failure message, a kick or an exit result set once is delivered again
     * when a screen starts observing anew.
     */
    val enterFailedLiveData: LiveData<String> = _enterFailedLiveData
/**user */
    private val _userLiveData = MutableLiveData<List<LiveRoomUser>>()
    val userLiveData: LiveData<List<LiveRoomUser>> = _userLiveData

/**select user */
    private val _selectRoomUserLiveData = MutableLiveData<List<LiveRoomUser>>()
    /**
     * This has the same element type as userLiveData but is a separate holder, so publishing a
     * selection leaves the full user list untouched.
     */
    val selectRoomUserLiveData: LiveData<List<LiveRoomUser>> = _selectRoomUserLiveData
    /**操作关注成功结果 */
    private val _followLiveData = MutableLiveData<Int>()
    val followLiveData: LiveData<Int> = _followLiveData
/**用户信息 */
    private val _userInfoLiveData = MutableLiveData<AnimConfig>()
    val userInfoLiveData: LiveData<AnimConfig> = _userInfoLiveData
/**当前直播的房间信息 */
     private val _livedateLiveData = MutableLiveData<CurrentLiveData>()
     val livedateLiveData: LiveData<CurrentLiveData> = _livedateLiveData
/**在线人数 */
    private val _onLineUserCountLiveData = MutableLiveData<UserCountResponse>()
    val onLineUserCountLiveData: LiveData<UserCountResponse> = _onLineUserCountLiveData
/**上次创建的房间信息 */
     private val _lastCreateRoomLiveData = MutableLiveData<LastRoomInfo>()
     val lastCreateRoomLiveData: LiveData<LastRoomInfo> = _lastCreateRoomLiveData
/**进入前校验 */
     private val _enterRoomCheckLiveData = MutableLiveData<EnterRoomCheckInfo>()
     val enterRoomCheckLiveData: LiveData<EnterRoomCheckInfo> = _enterRoomCheckLiveData
/**踢人操作结果 */
      private val _kickOffUserLiveData = MutableLiveData<RoomUserActionResult>()
      /**
       * The kick and banned results share RoomUserActionResult but use separate holders, so
       * observers of one action never receive the other's outcome.
       */
      val kickOffUserLiveData: LiveData<RoomUserActionResult> = _kickOffUserLiveData
/**举报 */
     private val _reportLiveData = MutableLiveData<Boolean>()
     val reportLiveData: LiveData<Boolean> = _reportLiveData
    /**禁播结果 */
    private val _shutUpLiveData = MutableLiveData<RoomUserActionResult>()
    val shutUpLiveData: LiveData<RoomUserActionResult> = _shutUpLiveData
/**退出房间 */
      private val _exitRoomLiveData = MutableLiveData<Boolean>()
      val exitRoomLiveData: LiveData<Boolean> = _exitRoomLiveData
       private val _anchorLiveData = MutableLiveData<AnchorResponse>()
       val anchorLiveData: LiveData<AnchorResponse> = _anchorLiveData
/**zego token */
       private val _zgTokenLiveData = MutableLiveData<ZegoTokenResponse>()
       val zgTokenLiveData: LiveData<ZegoTokenResponse> = _zgTokenLiveData
    private val _liveLabelLiveData = MutableLiveData<List<LiveLabel>>()
    val liveLabelLiveData: LiveData<List<LiveLabel>> = _liveLabelLiveData
/**vip 开启超热 */
      private val _vipGoHotLiveData = MutableLiveData<VipGoHot>()
      val vipGoHotLiveData: LiveData<VipGoHot> = _vipGoHotLiveData
/**推流成功 */
      private val _pushStreamSuccessLiveData = MutableLiveData<Boolean>()
      val pushStreamSuccessLiveData: LiveData<Boolean> = _pushStreamSuccessLiveData
/**变热 */
      private val _dohotLiveData = MutableLiveData<Boolean>()
      val dohotLiveData: LiveData<Boolean> = _dohotLiveData
/**发送弹幕 */
       private val _sendDanmuLiveData = MutableLiveData<SendDanmuResponse>()
       val sendDanmuLiveData: LiveData<SendDanmuResponse> = _sendDanmuLiveData
/**背包道具 */
     private val _userPropLiveData = MutableLiveData<UserPropInfo>()
     val userPropLiveData: LiveData<UserPropInfo> = _userPropLiveData
/**邀请上麦 */
     private val _inviteMai = MutableLiveData<Any>()
     /**
      * The value is typed Any, so observers should act on the fact that a value arrived, not on
      * its contents.
      */
     val inviteMai: LiveData<Any> = _inviteMai
/**接受邀请上麦 */
    private val _adAgreemMai = MutableLiveData<String>()
    val adAgreemMai: LiveData<String> = _adAgreemMai
/**拒绝邀请 */
    private val _adRefuseMai = MutableLiveData<Any>()
    /**
     * The value is typed Any, so observers should act on the fact that a value arrived, not on its
     * contents.
     */
    val adRefuseMai: LiveData<Any> = _adRefuseMai
/**申请上麦 */
     private val _adApplyMai = MutableLiveData<Int>()
     val adApplyMai: LiveData<Int> = _adApplyMai
/**连麦用户列表 */
    private val _micListLiveData = MutableLiveData<List<MicUser>>()
    val micListLiveData: LiveData<List<MicUser>> = _micListLiveData
    /**拒绝 */
    private val _hostRefuseLMLiveData = MutableLiveData<Int>()
    val hostRefuseLMLiveData: LiveData<Int> = _hostRefuseLMLiveData
    /**同意观众连麦*/
    private val _hostAgreeLMLiveData = MutableLiveData<Int>()
    val hostAgreeLMLiveData: LiveData<Int> = _hostAgreeLMLiveData
    /**挂断连麦（观众/主播）*/
    private val _finishLMLiveData = MutableLiveData<Int>()
    /**
     * finishLMLiveData carries an Int while cancelLMLiveData carries a Boolean, so observers of
     * the two hang-up paths read different payload types.
     */
    val finishLMLiveData: LiveData<Int> = _finishLMLiveData
/**更新麦位信息 */
      private val _setLMLiveData = MutableLiveData<Int>()
      val setLMLiveData: LiveData<Int> = _setLMLiveData

      private val _muteMaiLiveData = MutableLiveData<Int>()
      val muteMaiLiveData: LiveData<Int> = _muteMaiLiveData
/**更新麦位视频状态 */
    private val _muteVideoLiveData = MutableLiveData<Int>()
    val muteVideoLiveData: LiveData<Int> = _muteVideoLiveData
/**主播 断开观众连麦 */
    private val _cancelLMLiveData = MutableLiveData<Boolean>()
    val cancelLMLiveData: LiveData<Boolean> = _cancelLMLiveData
    /**关闭所有连麦 */
    private val _closeAllLMLiveData = MutableLiveData<Boolean>()
    val closeAllLMLiveData: LiveData<Boolean> = _closeAllLMLiveData
      /**房管理列表 */
      private val _managerLiveData = MutableLiveData<List<LiveManager>>()
      val managerLiveData: LiveData<List<LiveManager>> = _managerLiveData
      /**设置房管理结果 */
      private val _managerSetLiveData = MutableLiveData<Int>()
      val managerSetLiveData: LiveData<Int> = _managerSetLiveData
/**心愿 */
        private val _wishInfoLiveData = MutableLiveData<WishInfo>()
        val wishInfoLiveData: LiveData<WishInfo> = _wishInfoLiveData
/**保存心愿 */
        private val _wishSaveLiveData = MutableLiveData<Boolean>()
        val wishSaveLiveData: LiveData<Boolean> = _wishSaveLiveData
/**房间活动 */
        private val _roomActivityLiveData = MutableLiveData<List<LiveActivity>>()
        val roomActivityLiveData: LiveData<List<LiveActivity>> = _roomActivityLiveData
/**房间 贴纸 */
         private val _textStickerLiveData = MutableLiveData<List<RoomTextStickerModel>>()
         val textStickerLiveData: LiveData<List<RoomTextStickerModel>> = _textStickerLiveData
/**保存 贴纸 */
        private val _textSetLiveData = MutableLiveData<Any>()
        /**
         * The value is typed Any, so observers should act on the fact that a value arrived, not on
         * its contents.
         */
        val textSetLiveData: LiveData<Any> = _textSetLiveData
/**pk支持榜单 */
        private val _pkSupportRankLiveData = MutableLiveData<LivePKSupportRankBase>()
        val pkSupportRankLiveData: LiveData<LivePKSupportRankBase> = _pkSupportRankLiveData
     private val _anchorCharmRankInfoLiveData = MutableLiveData<AnchorCharmRankInfoEvent>()
     val anchorCharmRankInfoLiveData: LiveData<AnchorCharmRankInfoEvent> = _anchorCharmRankInfoLiveData
/**房间可领取的礼物 */
      private val _getLiveFreeGiftLiveData = MutableLiveData<RoomFreeGiftInfo>()
      val getLiveFreeGiftLiveData: LiveData<RoomFreeGiftInfo> = _getLiveFreeGiftLiveData
/**直播间的id */
      private val _editValsaFenRoomLiveData = MutableLiveData<String>()
      val editValsaFenRoomLiveData: LiveData<String> = _editValsaFenRoomLiveData
/**是否有申请记录 */
       private val _existApplyRecordLiveData = MutableLiveData<Boolean>()
       val existApplyRecordLiveData: LiveData<Boolean> = _existApplyRecordLiveData
        private val _saveLiveRoomLiveData = MutableLiveData<Boolean>()
        val saveLiveRoomLiveData: LiveData<Boolean> = _saveLiveRoomLiveData
/**主播之间麦位-PK 数据*/
        private val _pkMicSeatDataLiveData = MutableLiveData<PKMicSeatData>()
        val pkMicSeatDataLiveData: LiveData<PKMicSeatData> = _pkMicSeatDataLiveData
/**获取直播间 礼物画廊入口*/
          private val _giftGalleryEntranceLiveData = MutableLiveData<GiftGalleryEntranceVo>()
          val giftGalleryEntranceLiveData: LiveData<GiftGalleryEntranceVo> = _giftGalleryEntranceLiveData
/**客户端错误码：禁播、踢人*/
           private var Prevent_banned_error_codes = 8885
           private var Prevent_kick_error_codes = 8886
/**获取直播间火箭信息*/
         private val _rocketInfoLiveData = MutableLiveData<List<RoomRocketInfo>>()
         val rocketInfoLiveData: LiveData<List<RoomRocketInfo>> = _rocketInfoLiveData
/**直播间火箭规则信息*/
        private val _rocketRuleInfoLiveData = MutableLiveData<String>()
        val rocketRuleInfoLiveData: LiveData<String> = _rocketRuleInfoLiveData
/**派对房开关麦位 */
       private val _switchPartySeatLiveData = MutableLiveData<Boolean>()
       val switchPartySeatLiveData: LiveData<Boolean> = _switchPartySeatLiveData

/**神秘人 curious */
       private val _mysteryManCuriousLiveData = MutableLiveData<Boolean>()
       val mysteryManCuriousLiveData: LiveData<Boolean> = _mysteryManCuriousLiveData

/**reveal神秘人信息 */
       private val _mysteryManRevealLiveData = MutableLiveData<Boolean>()
       val mysteryManRevealLiveData: LiveData<Boolean> = _mysteryManRevealLiveData

/**神秘人购买配置 */
       private val _mysteryManPurchaseConfigLiveData = MutableLiveData<MysteryManPurchaseConfigInfo>()
       val mysteryManPurchaseConfigLiveData: LiveData<MysteryManPurchaseConfigInfo> = _mysteryManPurchaseConfigLiveData

    /**购买reveal神秘人信息 */
       private val _mysteryManPurchaseLiveData = MutableLiveData<Boolean>()
       val mysteryManPurchaseLiveData: LiveData<Boolean> = _mysteryManPurchaseLiveData

    /**
     * This is separate from mysteryManPurchaseLiveData, so a purchase result and this flag can be
     * published and observed independently.
     */
    private val _purchaseMysteryManLessLiveData = MutableLiveData<Boolean>()
    val purchaseMysteryManLessLiveData: LiveData<Boolean> = _purchaseMysteryManLessLiveData
}
