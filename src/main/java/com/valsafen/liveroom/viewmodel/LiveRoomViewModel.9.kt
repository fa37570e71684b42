package com.valsafen.liveroom.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.liveroom.LiveRoomUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Live room actions: report content, like a room, save room settings, search users, send danmu,
// and manage managers, mic seats, muting and seat types. Each action runs its network call on the
// IO dispatcher; most of them then post the outcome to the matching live data.
class LiveRoomViewModel : BaseViewModel() {

    /**
     * 直播间用户信息
     */
    // 搜索到的在线用户列表
    private val _selectRoomUserLiveData = MutableLiveData<List<LiveRoomUser>>()

    /**
     * 举报
     */
    //举报提交成功后置 true
    private val _reportLiveData = MutableLiveData<Boolean>()

    /**
     * 禁言用户
     * 当返回 [Prevent_banned_error_codes] 这个错误码的时候，禁言失败，pair.second 为转小写后的错误信息
     */
    private val _shutUpLiveData = MutableLiveData<Pair<Boolean, String>>()

    /**
     * 发送主播连麦设置
     */
    //主播连麦开关设置成功后传出新的开关值
    private val _setLMLiveData = MutableLiveData<Int>()

    /**
     * 设置管理员
     */
    private val _managerSetLiveData = MutableLiveData<Int>()

    /**
     * 主播在直播间的设置
     */
    //保存成功后置 true
    private val _saveLiveRoomLiveData = MutableLiveData<Boolean>()

    // 禁言失败时后端返回的错误码
    private var Prevent_banned_error_codes = 0

    /**
     * 派对开关
     */
    //切换成功后置 true
    private val _switchPartySeatLiveData = MutableLiveData<Boolean>()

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
                reportCall(uid, reportType, sceneType, roomId, content, picUrlList)
            }
            // Loading is cleared before checking retCode, so it is turned off on both the success
            // and the error path.
            _loadingLiveData.postValue(false)
            if (result.retCode == 200) {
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
        // Fire and forget: no loading state, and the reply is discarded even on failure.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                giveLiveRoomLike(roomId, likeNum)
            }
        }
    }

    /**
     * Saves the host's room settings; isMaintain is passed through unchanged, and success posts
     * true to the save live data.
     */
    fun saveLiveRoom(roomId: Int, isMaintain: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val saveResult = withContext(Dispatchers.IO) {
                saveLiveRoomRequest(roomId, isMaintain)
            }
            _loadingLiveData.postValue(false)
            if (saveResult.retCode == 200) {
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
                searchLiveUsersCall(keyword, roomId, pageNo, pageSize)
            }
            // A 200 reply with null data still counts as failure and posts result.msg as an error.
            if (result.retCode == 200 && result.data != null) {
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
            // Unlike the other actions, this is called without switching to Dispatchers.IO here,
            // and nothing is posted for loading, success or error.
            SCSendDanmu(roomId, content, type)
        }
    }

    fun setLiveManager(roomId: Int, uid: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                setLiveManagerCall(roomId, uid)
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == 200) {
                // Posts -1 rather than the uid, so observers learn only that a manager was set,
                // not which user.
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
                setLianMaiSettingCall(roomId, status)
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == 200) {
                // Echoes the requested status, not a value from the reply, so observers see
                // exactly what was sent.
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
            val shutResult = withContext(Dispatchers.IO) { shutUpUserCall(roomId, userId, status) }
            _loadingLiveData.postValue(false)
            // 禁言成功；特定错误码时禁言失败；其余错误发给 errorLiveData
            if (shutResult.retCode == 200) {
                // On success, second is the fixed string "1", not a server message.
                val pair = Pair(true, "1")
                _shutUpLiveData.postValue(pair)
            } else if (shutResult.retCode == Prevent_banned_error_codes) {
                // This branch posts the server message lowercased as pair.second, with first
                // false, instead of sending it to errorLiveData.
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
                switchSeatTypeBlock(roomId, partyRoomMicType)
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == 200) {
                _switchPartySeatLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }


}
