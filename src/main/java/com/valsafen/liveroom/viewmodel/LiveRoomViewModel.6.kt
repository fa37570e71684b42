package com.valsafen.liveroom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cg.o_2
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.chatroom.PkInviteTIme
import com.valsafen.network.business.entity.chatroom.RoomRocketInfo
import com.valsafen.network.business.entity.liveroom.LiveActivity
import com.valsafen.network.business.entity.liveroom.LivePKSupportRankBase
import com.valsafen.network.business.entity.liveroom.LiveRoomUser
import com.valsafen.network.business.entity.liveroom.PKMicSeatData
import com.valsafen.network.business.entity.liveroom.RoomTextStickerModel
import com.valsafen.network.business.entity.liveroom.SendDanmuResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each fetch runs its call on the IO dispatcher and publishes with postValue. If two results of
 * one kind arrive before the main thread delivers them, observers see only the last.
 */
class LiveRoomViewModel : BaseViewModel() {
    private var isLoadingUserInfo = false
    val userLiveData: LiveData<List<LiveRoomUser>>
    val selectRoomUserLiveData: LiveData<List<LiveRoomUser>>
    val reportLiveData: LiveData<Boolean>
    val shutUpLiveData: LiveData<o_2>
    val pushStreamSuccessLiveData: LiveData<Boolean>
    val sendDanmuLiveData: LiveData<SendDanmuResponse>
    val setLMLiveData: LiveData<Int>
    val textSetLiveData: LiveData<Any>
    val pkSupportRankLiveData: LiveData<LivePKSupportRankBase>
    val saveLiveRoomLiveData: LiveData<Boolean>
    val switchPartySeatLiveData: LiveData<Boolean>
    val purchaseMysteryManLessLiveData: LiveData<Boolean>
    // pk邀请时间
    private val _pkInviteCheckTimeLiveData = MutableLiveData<PkInviteTIme>()
    val pkInviteCheckTimeLiveData: LiveData<PkInviteTIme> = _pkInviteCheckTimeLiveData
    fun getPkCheckTime() {
        viewModelScope.launch {
            // Cancelling viewModelScope drops the pending result, so nothing is posted after the
            // view model is cleared.
            val result = withContext(Dispatchers.IO) { PkCheckTimeSuspend() }
            // A 200 code with null data is treated as a failure, and the server message goes to
            // the error stream.
            if (result.retCode == 200 && result.data != null) {
                _pkInviteCheckTimeLiveData.postValue(result.data)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }
    // 房间pk麦位数据
    private val _pkMicSeatDataLiveData = MutableLiveData<PKMicSeatData>()
    val pkMicSeatDataLiveData: LiveData<PKMicSeatData> = _pkMicSeatDataLiveData
    fun getPkMicSeatData(roomId: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { PkMicSeatDataSuspend(roomId) }
            if (result.retCode == 200 && result.data != null) {
                _pkMicSeatDataLiveData.postValue(result.data)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }
    // 获取火箭信息
    private val _rocketInfoLiveData = MutableLiveData<List<RoomRocketInfo>>()
    val rocketInfoLiveData: LiveData<List<RoomRocketInfo>> = _rocketInfoLiveData
    fun getRocketInfo(roomId: String) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { RocketInfoSuspend(roomId) }
            if (result.retCode == 200 && result.data != null) {
                _rocketInfoLiveData.postValue(result.data)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }
    // 获取火箭规则
    private val _rocketRuleInfoLiveData = MutableLiveData<String>()
    val rocketRuleInfoLiveData: LiveData<String> = _rocketRuleInfoLiveData
    fun getRocketRuleInfo() {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { FetchRocketRuleCall() }
            if (result.retCode == 200 && result.data != null) {
                _rocketRuleInfoLiveData.postValue(result.data)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }
    // 房间活动
    private val _roomActivityLiveData = MutableLiveData<List<LiveActivity>>()
    val roomActivityLiveData: LiveData<List<LiveActivity>> = _roomActivityLiveData
    fun getRoomActivities() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { FetchRoomActivitiesCall() }
            if (result.retCode == 200 && result.data != null) {
                _roomActivityLiveData.postValue(result.data)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }
    // 房间文字贴纸列表
    private val _textStickerLiveData = MutableLiveData<List<RoomTextStickerModel>>()
    val textStickerLiveData: LiveData<List<RoomTextStickerModel>> = _textStickerLiveData
    fun getTextStickerList() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { FetchTextStickerListCall() }
            if (result.retCode == 200 && result.data != null) {
                _textStickerLiveData.postValue(result.data)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }
    // 用户信息, 附带目标房间id与是否隐藏神秘人
    private val _userInfoLiveData = MutableLiveData<Triple<Any, Int, Int>>()
    val userInfoLiveData: LiveData<Triple<Any, Int, Int>> = _userInfoLiveData
    fun getUserInfo(roomId: Int, targetRoomId: Int, uid: Int, notShowMysteryPerson: Int) {
        // Calls that arrive while a request is running, or within one second after it ends, are
        // dropped. No result or error is posted for them.
        if (isLoadingUserInfo) return
        isLoadingUserInfo = true
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { FetchUserInfoCall(roomId, uid) }
            if (result.retCode == 200 && result.data != null) {
                // The target room id and the mystery-person flag are passed back unchanged, so the
                // observer can tell which request this result answers.
                _userInfoLiveData.postValue(Triple(result.data!!, targetRoomId, notShowMysteryPerson))
            } else {
                _errorLiveData.postValue(result.msg)
            }
            // The flag is cleared only after this pause, on success or failure alike. So repeated
            // taps reach the server at most about once per second plus the request time.
            delay(1000)
            isLoadingUserInfo = false
        }
    }
}
