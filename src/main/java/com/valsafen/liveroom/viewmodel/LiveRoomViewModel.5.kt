package com.valsafen.liveroom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.liveroom.CurrentLiveData
import com.valsafen.network.business.entity.liveroom.LiveLabel
import com.valsafen.network.business.entity.liveroom.LiveManager
import com.valsafen.network.business.entity.liveroom.LivePKSupportRankBase
import com.valsafen.network.business.entity.liveroom.LiveRoomUser
import com.valsafen.network.business.entity.liveroom.MicUser
import com.valsafen.network.business.entity.liveroom.RoomFreeGiftInfo
import com.valsafen.network.business.entity.liveroom.UserCountResponse
import com.valsafen.network.business.entity.mine.MysteryManPurchaseConfigInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each public LiveData is a read-only view of a private mutable one, so only this class can post
 * values. Every fetch runs its repository call on Dispatchers.IO and posts the result from the
 * coroutine.
 */
class LiveRoomViewModel : BaseViewModel() {

    private val _userLiveData = MutableLiveData<List<LiveRoomUser>>()
    //当前直播间的状态之类的
    val livedateLiveData: LiveData<CurrentLiveData> get() = _livedateLiveData

    private val _onLineUserCountLiveData = MutableLiveData<UserCountResponse>()
    val onLineUserCountLiveData: LiveData<UserCountResponse> get() = _onLineUserCountLiveData

    val liveLabelLiveData: LiveData<List<LiveLabel>> get() = _liveLabelLiveData

    private val _micListLiveData = MutableLiveData<List<MicUser>>()
    val micListLiveData: LiveData<List<MicUser>> get() = _micListLiveData

    val muteMaiLiveData: LiveData<Int> get() = _muteMaiLiveData

    val muteVideoLiveData: LiveData<Int> get() = _muteVideoLiveData

    private val _managerLiveData = MutableLiveData<List<LiveManager>>()
    val managerLiveData: LiveData<List<LiveManager>> get() = _managerLiveData

    val managerSetLiveData: LiveData<Int> get() = _managerSetLiveData

    private val _pkSupportRankLiveData = MutableLiveData<LivePKSupportRankBase>()

    private val _getLiveFreeGiftLiveData = MutableLiveData<RoomFreeGiftInfo>()

    val mysteryManCuriousLiveData: LiveData<Boolean> get() = _mysteryManCuriousLiveData

    val mysteryManRevealLiveData: LiveData<Boolean> get() = _mysteryManRevealLiveData

    private val _mysteryManPurchaseConfigLiveData = MutableLiveData<MysteryManPurchaseConfigInfo>()
    val mysteryManPurchaseConfigLiveData: LiveData<MysteryManPurchaseConfigInfo> get() = _mysteryManPurchaseConfigLiveData

    val mysteryManPurchaseLiveData: LiveData<Boolean> get() = _mysteryManPurchaseLiveData

    fun getLiveFreeGift(roomId: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                repository.getLiveFreeGift(roomId)
            }
            // Success needs both retCode 200 and non-null data. A 200 response with null data
            // still goes to the error stream with result.msg.
            if (result.retCode == 200 && result.data != null) {
                // postValue keeps only the latest pending value, so two quick responses can reach
                // observers as a single update.
                _getLiveFreeGiftLiveData.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    // ====== 直播间同用户列表 ======
    fun getLiveUserList(roomId: Int, pageNo: Int, pageSize: Int) {
        // Each page's result replaces the previous list value. Pages are not accumulated here.
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                repository.getLiveUserList(roomId, pageNo, pageSize)
            }
            if (result.retCode == 200 && result.data != null) {
                _userLiveData.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun getManagerList(roomId: Int) {
        // The flag is posted before the coroutine is launched, so it is queued ahead of the
        // request's own posts.
        _loadingLiveData.postValue(true) // 开始加载
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                repository.getManagerList(roomId)
            }
            // Cleared before the result is checked, so loading ends on both the success path and
            // the error path.
            _loadingLiveData.postValue(false) // 加载完成
            if (result.retCode == 200 && result.data != null) {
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
                repository.getMicList(roomId)
            }
            _loadingLiveData.postValue(false) // 加载完成
            if (result.retCode == 200 && result.data != null) {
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
                repository.getMysteryManPurchaseConfig()
            }

            _loadingLiveData.postValue(false)// 加载完成

            if (result.retCode == 200 && result.data != null) {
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
                repository.getOnlineUserCount(roomId)
            }
            // Failures are dropped without posting an error, so observers keep the last count they
            // received.
            if (result.retCode == 200 && result.data != null) {
                _onLineUserCountLiveData.postValue(result.data!!)
            }
        }
    }

    /**
     * Unlike the other room requests, this one takes the room id as a String.
     */
    fun getPKSupportersRank(roomId: String) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                repository.getPKSupportersRank(roomId)
            }
            if (result.retCode == 200 && result.data != null) {
                _pkSupportRankLiveData.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

}
