package com.valsafen.liveroom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.liveroom.AnchorCharmRankInfoEvent
import com.valsafen.network.business.entity.liveroom.AnchorResponse
import com.valsafen.network.business.entity.liveroom.CreateLiveRoomResponse
import com.valsafen.network.business.entity.liveroom.EnterRoomCheckInfo
import com.valsafen.network.business.entity.liveroom.GiftGalleryEntranceVo
import com.valsafen.network.business.entity.liveroom.LastRoomInfo
import com.valsafen.network.business.entity.liveroom.LiveLabel
import com.valsafen.network.business.entity.liveroom.RoomFreeGiftInfo
import com.valsafen.network.business.entity.liveroom.RoomInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import login.LoginUtils
import app.nav.LoginRouter

/**
 * Each MutableLiveData stays private and is exposed as a read-only LiveData. Requests run on
 * Dispatchers.IO, and results are posted back from viewModelScope.
 */
class LiveRoomViewModel:BaseViewModel() {

    private val _createLiveData = MutableLiveData<CreateLiveRoomResponse>()
    val createLiveData: LiveData<CreateLiveRoomResponse> = _createLiveData
    /**
     * 加入房间自己的信息
     */
    private val _enterLiveData = MutableLiveData<RoomInfo>()//进入直播间
    val enterLiveData: LiveData<RoomInfo> = _enterLiveData//进入直播间

    private val _enterFailedLiveData = MutableLiveData<String>()//进房失败
    val enterFailedLiveData: LiveData<String> = _enterFailedLiveData

    private val _followLiveData = MutableLiveData<Int>()//关注
    val followLiveData: LiveData<Int> = _followLiveData

    private val _lastCreateRoomLiveData = MutableLiveData<LastRoomInfo>()//创建直播间
    val lastCreateRoomLiveData: LiveData<LastRoomInfo> = _lastCreateRoomLiveData

    private val _enterRoomCheckLiveData = MutableLiveData<EnterRoomCheckInfo>()//进房校验
    val enterRoomCheckLiveData: LiveData<EnterRoomCheckInfo> = _enterRoomCheckLiveData

    private val _kickOffUserLiveData = MutableLiveData<Pair<String, Memo>>()//踢出房间
    val kickOffUserLiveData: LiveData<Pair<String, Memo>> = _kickOffUserLiveData

    private val _exitRoomLiveData = MutableLiveData<Boolean>()//退出房间
    val exitRoomLiveData: LiveData<Boolean> = _exitRoomLiveData

    private val _anchorLiveData = MutableLiveData<AnchorResponse>()//主播信息
    val anchorLiveData: LiveData<AnchorResponse> = _anchorLiveData

    /**
     * This is filled only by getLastCreateRoom, from the live label request.
     */
    private val _liveLabelLiveData = MutableLiveData<List<LiveLabel>>()//直播标签
    private val _dohotLiveData = MutableLiveData<Boolean>()
    val dohotLiveData: LiveData<Boolean> = _dohotLiveData

    private val _inviteMai = MutableLiveData<Any>()//主播邀请连麦
    val inviteMai: LiveData<Any> = _inviteMai

    private val _adAgreemMai = MutableLiveData<String>()//主播同意连麦
    val adAgreemMai: LiveData<String> = _adAgreemMai

    private val _adRefuseMai = MutableLiveData<Any>()//主播拒绝连麦
    val adRefuseMai: LiveData<Any> = _adRefuseMai

    private val _adApplyMai = MutableLiveData<Int>()//主播提交申请连麦
    val adApplyMai: LiveData<Int> = _adApplyMai

    private val _hostRefuseLMLiveData= MutableLiveData<Int>()//主播拒绝连麦
    val hostRefuseLMLiveData:LiveData<Int> = _hostRefuseLMLiveData

    private val _hostAgreeLMLiveData= MutableLiveData<Int>()//主播同意连麦
    val hostAgreeLMLiveData:LiveData<Int> = _hostAgreeLMLiveData

    private val _finishLMLiveData= MutableLiveData<Int>()//结束连麦
    val finishLMLiveData:LiveData<Int> = _finishLMLiveData

    private val _cancelLMLiveData= MutableLiveData<Boolean>()//取消连麦申请
    val cancelLMLiveData:LiveData<Boolean> = _cancelLMLiveData

    private val _closeAllLMLiveData= MutableLiveData<Boolean>()//主播取消连麦
    val closeAllLMLiveData:LiveData<Boolean> = _closeAllLMLiveData

    private val _anchorCharmRankInfoLiveData = MutableLiveData<AnchorCharmRankInfoEvent>()//主播魅力排行信息
    val anchorCharmRankInfoLiveData: LiveData<AnchorCharmRankInfoEvent> = _anchorCharmRankInfoLiveData

    private val _getLiveFreeGiftLiveData = MutableLiveData<RoomFreeGiftInfo>()//获取房间免费礼物信息
    val getLiveFreeGiftLiveData: LiveData<RoomFreeGiftInfo> = _getLiveFreeGiftLiveData

    /**
     * 修改直播间
     */
    private val _editValsaFenRoomLiveData = MutableLiveData<String>()
    val editValsaFenRoomLiveData: LiveData<String> = _editValsaFenRoomLiveData


    private val _existApplyRecordLiveData = MutableLiveData<Boolean>()
    val existApplyRecordLiveData: LiveData<Boolean> = _existApplyRecordLiveData

    private val _giftGalleryEntranceLiveData = MutableLiveData<GiftGalleryEntranceVo>()
    val giftGalleryEntranceLiveData: LiveData<GiftGalleryEntranceVo> = _giftGalleryEntranceLiveData


    /**
     * 关注用户，成功后回传列表位置
     */
    fun followUser(position: Int, roomId: Int, uid: Int, status: Int) {
        // A user who must log in is sent to the login screen, and no follow request is made.
        if (LoginUtils.needLogin()) {
            LoginRouter.toLogin(true)
            return
        }
        viewModelScope.launch {
            val responseResult = withContext(Dispatchers.IO) {
                FollowUserRequest(this@LiveRoomViewModel, roomId, uid, status)
            }
            // Only retCode 200 counts as success. Any other code posts the server's msg to the
            // error stream.
            if (responseResult.retCode == 200){
                // This emits the list position, not the follow state, so the caller can refresh
                // that one row. postValue keeps only the latest value, so quick repeated follows
                // may deliver only the last position.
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
        viewModelScope.launch {
            val responseResult = withContext(Dispatchers.IO) {
                AnchorCharmRankRequest(this@LiveRoomViewModel,hostUid)
            }
            // A 200 with null data is treated as a failure and goes to the error stream with msg.
            if (responseResult.retCode == 200 && responseResult.data != null){
                _anchorCharmRankInfoLiveData.postValue(responseResult.data!!)
            }else{
                _errorLiveData.postValue(responseResult.msg)
            }
        }
    }


    fun getAnchorInfo(){
        // Loading is set before the request and cleared after it. Failures here post no error and
        // only clear the loading flag.
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val responseResult = withContext(Dispatchers.IO) {
                AnchorInfo(this@LiveRoomViewModel)
            }
            // A non-200 or null data leaves anchorLiveData unchanged.
            if (responseResult.retCode == 200){
                responseResult.data?.let {
                    _anchorLiveData.postValue(it)
                }
            }
            _loadingLiveData.postValue(false)
        }
    }

    fun getExistApplyRecord(roomId: Int) {
        viewModelScope.launch {
            val responseResult = withContext(Dispatchers.IO) {
                ExistApplyRecord(this@LiveRoomViewModel,roomId)
            }
            // Same rule as the charm rank: both a 200 and non-null data are needed before the flag
            // is posted.
            if (responseResult.retCode == 200 && responseResult.data != null){
                _existApplyRecordLiveData.postValue(responseResult.data!!)
            }else{
                _errorLiveData.postValue(responseResult.msg)
            }
        }
    }

    fun getGiftGalleryEntrance(uid: Int) {
        // Unlike followUser, this returns quietly without sending the user to log in.
        if (LoginUtils.needLogin()) return
        viewModelScope.launch {
            val responseResult = withContext(Dispatchers.IO) {
                GiftGalleryEntrance(this@LiveRoomViewModel, uid)
            }
            // Failures are not reported, so the entrance stays at its previous value.
            if (responseResult.retCode == 200){
                responseResult.data?.let {
                    _giftGalleryEntranceLiveData.postValue(it)
                }
            }
        }
    }
    /**
     * Labels are fetched first, then the last created room. The second request runs even if the
     * first fails, and each result is posted on its own.
     */
    fun getLastCreateRoom(){
        viewModelScope.launch {
            val responseResult = withContext(Dispatchers.IO) {
                LiveLabelsFetcher(this@LiveRoomViewModel)
            }
            if (responseResult.retCode == 200){
                responseResult.data?.let {
                    _liveLabelLiveData.postValue(it)
                }
            }
            // This waits for the label request to finish, so the two fetches never overlap.
            val lastCreateRoomResult = withContext(Dispatchers.IO) {
                LastCreateRoomFetcher(this@LiveRoomViewModel)
            }
            if (lastCreateRoomResult.retCode == 200){
                lastCreateRoomResult.data?.let {
                    _lastCreateRoomLiveData.postValue(it)
                }
            }
        }
    }

}
