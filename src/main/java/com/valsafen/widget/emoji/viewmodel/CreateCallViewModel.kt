/*
 * Runs call-setup requests on the IO dispatcher and publishes the results through LiveData.
 * createCall chains two requests: it creates the call, then fetches a token for the returned chat
 * room, and merges that token and the stream id into the call info before posting it.
 * getCallUserInfo makes a single request. Each private helper turns any thrown error into a
 * ResponseResult and posts a logout event on code 4020, so the public methods only check retCode
 * and data. Loading and error states go through the inherited loading and error LiveData.
 */
package com.valsafen.widget.emoji.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.call.CallUserInfo
import com.valsafen.network.business.entity.call.CreateCallInfo
import com.valsafen.network.business.entity.call.ZegoToken
import com.valsafen.network.business.repository.CallRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class CreateCallViewModel(private val callRepository: CallRepository) : BaseViewModel() {

    /**
     * Holds the user info from the last successful getCallUserInfo and is exposed read-only as
     * userInfoLiveData.
     */
    private val _userInfoLiveData = MutableLiveData<CallUserInfo>()
    val userInfoLiveData: LiveData<CallUserInfo> = _userInfoLiveData

    /**
     * Set only after both the create request and the token request succeed, so a posted value
     * already carries zegoToken and streamId.
     */
    private val _createCallLiveData = MutableLiveData<CreateCallInfo>()
    val createCallLiveData: LiveData<CreateCallInfo> = _createCallLiveData


    /**
     * 创建通话
     */
    fun createCall(targetUid: Int, streamId: String, voiceVideoType: Int) {
        // Loading is raised before the coroutine starts and stays on across both requests; each
        // exit path below clears it once, either before the error or after the token request.
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                createCallRequest(targetUid, streamId, voiceVideoType)
            }
            val createCallInfo = response.data
            // A success code with null data also counts as failure, so the token request only ever
            // runs with a non-null createCallInfo.
            if (response.retCode != REQUEST_SUCCESS || createCallInfo == null) {
                _loadingLiveData.postValue(false)
                _errorLiveData.postValue(response.msg)
                return@launch
            }
            //创建成功后再去获取token
            val tokenRsp = withContext(Dispatchers.IO) {
                // The token is requested for the chatRoomId returned by the create request, which
                // is why this step must wait for it.
                zegoTokenRequest(createCallInfo, voiceVideoType)
            }
            _loadingLiveData.postValue(false)
            val tokenInfo = tokenRsp.data
            if (tokenRsp.retCode == REQUEST_SUCCESS && tokenInfo != null) {
                // Copying the token and the caller's streamId onto the returned object lets
                // observers receive everything in one value; the streamId passed in replaces
                // whatever the server returned.
                createCallInfo.zegoToken = tokenInfo.zegoToken
                createCallInfo.streamId = streamId
                _createCallLiveData.postValue(createCallInfo)
            } else {
                _errorLiveData.postValue(tokenRsp.msg)
            }

        }
    }

    /**
     * Same flow as createCall with a single request: loading on, request on IO, loading off, then
     * either the user info or the server message is posted.
     */
    fun getCallUserInfo(targetUid: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                callUserInfoRequest(targetUid)
            }
            _loadingLiveData.postValue(false)
            val userInfo = response.data
            if (response.retCode == REQUEST_SUCCESS && userInfo != null) {
                _userInfoLiveData.postValue(userInfo)
            }else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    /**
     * Always returns a response: a thrown error becomes an error ResponseResult through
     * ApiException, and code 4020 also posts a LoginOutEvent on the default EventBus while the
     * response is still returned.
     */
    private suspend fun createCallRequest(targetUid: Int, streamId: String, voiceVideoType: Int): ResponseResult<CreateCallInfo> {
        return try {
            val response = callRepository.createCall(targetUid, streamId, voiceVideoType)
            if (response.retCode == 4020){
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
            }
            response
        }catch (throwable : Throwable) {
            ApiException.build(throwable).toResponse()
        }
    }

    /**
     * 获取自己在频道的token
     */
    private suspend fun zegoTokenRequest(createCallInfo : CreateCallInfo, voiceVideoType: Int): ResponseResult<ZegoToken> {
        return try {
            val response = callRepository.getZgToken(createCallInfo.chatRoomId, voiceVideoType)
            if (response.retCode == 4020){
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
            }
            response
        }catch (throwable : Throwable) {
            ApiException.build(throwable).toResponse()
        }
    }

    /**
     * Same error and 4020 handling as createCallRequest.
     */
    private suspend fun callUserInfoRequest(targetUid: Int): ResponseResult<CallUserInfo> {
        return try {
            val response = callRepository.getCallUserInfo(targetUid)
            if (response.retCode == 4020){
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
            }
            response
        }catch (throwable : Throwable) {
            ApiException.build(throwable).toResponse()
        }
    }


}
