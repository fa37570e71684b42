package com.valsafen.liveroom.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.liveroom.VipGoHot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LiveRoomViewModel : BaseViewModel() {

    private val _kickOffUserLiveData = MutableLiveData<Pair<Boolean, String>>()

    private val _vipGoHotLiveData = MutableLiveData<VipGoHot>()

    private val _adApplyMai = MutableLiveData<Int>()

    private val _wishSaveLiveData = MutableLiveData<Boolean>()

    private val _textSetLiveData = MutableLiveData<Any>()

    // Return code that means the target user cannot be kicked
    private var Prevent_kick_error_codes = 0

    companion object

    /**
     * 文本贴纸 使用
     */
    fun textStickerUse(id: Int) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The result is discarded, so neither success nor failure reaches any LiveData.
                TextStickerUse(id = id, viewModel = this@LiveRoomViewModel)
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
                    textContent = content,
                    locationX = locationX,
                    locationY = locationY,
                    viewModel = this@LiveRoomViewModel,
                )
            }
            if (result.retCode == 200) {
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
                    viewModel = this@LiveRoomViewModel,
                )
            }
            // Only failure is reported; a successful style change posts nothing.
            if (result.retCode != 200) {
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
                )
            }
            // Loading is cleared before the result is checked, so the spinner stops on both
            // success and server failure.
            _loadingLiveData.postValue(false)
            // Success needs both retCode 200 and non-null data. A 200 with null data goes down the
            // error path with result.msg.
            if (result.retCode == 200 && result.data != null) {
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
                )
            }
            // Failures are dropped silently; no error is posted and the LiveData keeps its last
            // value.
            if (result.retCode == 200 && result.data != null) {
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
                )
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == 200) {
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
                // The result is ignored; this call only notifies the server of the reconnect.
                ZegoReconnected(roomId = roomId, viewModel = this@LiveRoomViewModel)
            }
        }
    }

    /**
     * 修改房间具体信息
     */
    fun editValsaFenRoom(roomId: Int, keyInfo: String, valueInfo: String) {
        viewModelScope.launch {
            // There is no switch to Dispatchers.IO here, so EditRoomFieldJob starts on the
            // viewModelScope dispatcher (Main).
            EditRoomFieldJob(
                roomId = roomId, keyInfo = keyInfo, valueInfo = valueInfo, viewModel = this@LiveRoomViewModel
            ).invoke()
        }
    }

    /**
     * 房管 主播 踢人
     */
    fun kickOffUser(roomId: Int, targetUid: Int, kickTimeType: Int, kickTime: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                KickOffUserWithTime(
                    roomId = roomId,
                    targetUid = targetUid,
                    kickTimeType = kickTimeType,
                    kickTime = kickTime,
                    viewModel = this@LiveRoomViewModel,
                )
            }
            if (result.retCode == 200) {
                // On success the pair carries true with the fixed text "1", not the server
                // message.
                _kickOffUserLiveData.postValue(Pair(true, "1"))
            } else {
                // A code matching Prevent_kick_error_codes goes to the kick LiveData as a
                // lowercased message paired with false. Every other failure goes to the shared
                // error LiveData instead.
                if (result.retCode == Prevent_kick_error_codes) {
                    _kickOffUserLiveData.postValue(Pair(false, result.msg!!.lowercase()))
                } else {
                    _errorLiveData.postValue(result.msg)
                }
            }
        }
    }


}
