package com.valsafen.liveroom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.network.core.ResponseResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each action runs its request on Dispatchers.IO. A retCode of 200 goes to the matching LiveData,
 * and any other code posts the server message to the error stream.
 */
class LiveRoomViewModel : BaseViewModel() {

    /** 举报结果 */
    private val _reportLiveData = MutableLiveData<Boolean>()

    /** 举报结果 */
    val reportLiveData: LiveData<Boolean> = _reportLiveData

    /** 同意连麦结果 */
    private val _adAgreemMai = MutableLiveData<String>()

    /** 同意连麦结果 */
    val adAgreemMai: LiveData<String> = _adAgreemMai

    /**拒绝连麦**/
    private val _adRefuseMai = MutableLiveData<Any>()

    /**拒绝连麦**/
    val adRefuseMai: LiveData<Any> = _adRefuseMai

    /**切换视频状态**/
    private val _muteVideoLiveData = MutableLiveData<Int>()

    /**切换视频状态**/
    val muteVideoLiveData: LiveData<Int> = _muteVideoLiveData

    /**取消连麦*/
    private val _cancelLMLiveData = MutableLiveData<Boolean>()

    /**取消连麦*/
    val cancelLMLiveData: LiveData<Boolean> = _cancelLMLiveData

    /**全部下麦*/
    private val _closeAllLMLiveData = MutableLiveData<Boolean>()

    /**全部下麦*/
    val closeAllLMLiveData: LiveData<Boolean> = _closeAllLMLiveData

    /** 语音聊天室编辑房间密码 */
    private val _editValsaFenRoomLiveData = MutableLiveData<String>()

    /** 语音聊天室编辑房间密码 */
    val editValsaFenRoomLiveData: LiveData<String> = _editValsaFenRoomLiveData

    /** 同意连麦 */
    fun audienceAgreeLianMai(roomId: Int, id: Int, type: Int, streamId: String) {
        // Posted before launching so the indicator shows at once. postValue works from any thread.
        _loadingLiveData.postValue(true)

        // viewModelScope is cancelled when the ViewModel is cleared, so a request still in flight
        // then posts nothing.
        viewModelScope.launch {
            val result: ResponseResult<String> =
                withContext(Dispatchers.IO) {
                    AudienceAgreeLianMai(this@LiveRoomViewModel, roomId, id, type, streamId)
                }
            // Loading is cleared before the branch, so the indicator stops on success and failure
            // alike.
            _loadingLiveData.postValue(false)

            // A 200 response with null data counts as a failure and reports result.msg, so
            // adAgreemMai only ever carries a non-null string.
            if (result.retCode == 200 && result.data != null) {
                _adAgreemMai.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /** 拒绝连麦 */
    fun audienceRefuseLianMai(roomId: Int, id: Int) {
        viewModelScope.launch {
            val result: ResponseResult<String> =
                withContext(Dispatchers.IO) {
                    AudienceRefuseLianMai(this@LiveRoomViewModel, roomId, id)
                }
            if (result.retCode == 200) {
                // Only true is ever posted here; a failure goes to the error stream alone.
                _adRefuseMai.postValue(true)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /** 封禁操作 */
    fun bannedOperation(roomId: Int, type: Int, uid: Int, imageInfo: List<String>?,message:String?) {
        _loadingLiveData.postValue(true)

        viewModelScope.launch {
            val result: ResponseResult<String> =
                withContext(Dispatchers.IO) {
                    BannedOperationSuspend(this@LiveRoomViewModel, roomId, type, uid,imageInfo,message)
                }
            _loadingLiveData.postValue(false)
            if (result.retCode == 200) {
                _reportLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }
    /** 取消连麦*/
    fun cancelRequestMai(roomId: Int, id: Int){
        viewModelScope.launch {
            val result: ResponseResult<String> = withContext(Dispatchers.IO) {
                CancelRequestSuspend(model = this@LiveRoomViewModel, roomId = roomId,id=id)
            }
            if (result.retCode == 200) {
                _cancelLMLiveData.postValue(true)
            } else {
                // Unlike the other actions, a failure here also posts false, so observers of
                // cancelLMLiveData see both outcomes. The message still goes to the error stream.
                _cancelLMLiveData.postValue(false)
                _errorLiveData.postValue(result.msg)
            }
        }
    }
    /** 主播改变主播状态 */
    fun changeStreamType(roomId: Int, id: Int, type: Int) {
        _loadingLiveData.postValue(true)

        viewModelScope.launch {
            val result: ResponseResult<String> =
                withContext(Dispatchers.IO) {
                    ChangeStreamTypeSuspend(this@LiveRoomViewModel, roomId, id, type)
                }

            _loadingLiveData.postValue(false)
            if (result.retCode == 200) {
                // Posts the requested type, not a value from the response, so observers see the
                // new state only after the server accepts it.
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
                EditChatRoomPwdCall(model = this@LiveRoomViewModel, roomId = roomId, pwd = pwd)
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == 200 && result.data != null) {
                _editValsaFenRoomLiveData.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**全部下麦*/
    fun closeAllMai(roomId: Int){
        viewModelScope.launch {
            val result: ResponseResult<String> = withContext(Dispatchers.IO) {
                CloseAllMaiCall(model = this@LiveRoomViewModel, roomId = roomId)
            }
            if (result.retCode == 200) {
                _closeAllLMLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }
}
