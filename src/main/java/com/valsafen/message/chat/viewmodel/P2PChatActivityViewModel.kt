/*
 * Runs the network actions of a one-to-one chat screen: block and unblock, follow, fetching
 * relation and greeting info, sendPrivateMsgIncr, and gift sending through ImManager. Most request
 * methods set the shared loading flag, run the repository call on the IO dispatcher inside
 * viewModelScope, and turn any thrown error into a response through ApiException. A retCode of
 * 4020 posts a LoginOutEvent before the result is examined. Results go to the screen's LiveData,
 * and failure messages go to the inherited error LiveData. A successful follow chains into
 * getUserRelationGreetInfo so the relation data is refetched.
 */
package com.valsafen.message.chat.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.im.service.event.UpdateUserRelationEvent
import com.valsafen.im.service.model.ChatReceiverUserInfo
import com.valsafen.message.core.ImManager
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.gift.Gift
import com.valsafen.network.business.entity.message.UserRelationGreetInfoBean
import com.valsafen.network.business.repository.MessageRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.REQUEST_SUCCESS
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.TagLogger

class P2PChatActivityViewModel(internal val messageRepository: MessageRepository) : BaseViewModel() {
    companion object{
        const val TAG = "P2PChatActivityViewModel"
    }

    private val _userRelationGreetInfoLiveData = MutableLiveData<UserRelationGreetInfoBean>()
    private val _blockUserLiveData = MutableLiveData<Boolean>()

    /**
     * Action 1 calls addBlockStatus and any other value calls updateBlockStatus, with the same
     * action passed through in both cases.
     */
    private fun updateBlockStatus(targetUid: String, action: Int){
        _loadingLiveData.value = true
        // action 为 0 表示取消拉黑，1 表示拉黑
        viewModelScope.launch {
            // A non-numeric targetUid makes toInt throw inside the try. The exception is caught
            // and becomes an error response, so the coroutine does not crash.
            var iSubmitInfoResponse = withContext(Dispatchers.IO){
                try {
                    val result = if (action == 0){
                        messageRepository.updateBlockStatus(targetUid.toInt(), action)
                    }else{
                        messageRepository.addBlockStatus(targetUid.toInt(), action)
                    }
                    if (result.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg,LOGOUT_TYPE_REQUEST))
                    }
                    result
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            // On success the LiveData carries the new state, true after blocking and false after
            // unblocking. On failure it is left unchanged and the message goes to the error
            // LiveData.
            if (iSubmitInfoResponse.retCode == REQUEST_SUCCESS) {
                if (action == 1){
                    _blockUserLiveData.postValue(true)
                }else{
                    _blockUserLiveData.postValue(false)
                }
            }else{
                _errorLiveData.postValue(iSubmitInfoResponse.msg)
            }
        }
    }

    /**
     * A null uid returns before the loading flag is touched, so no spinner is left showing.
     */
    fun blockUser(targetUid: String?){
        if (targetUid == null) return
        updateBlockStatus(targetUid, 1)
    }

    fun unblockUser(targetUid: String?){
        if (targetUid == null) return
        updateBlockStatus(targetUid, 0)
    }

    fun followUser(targetUid: String?) {
        if (targetUid == null) return
        // Uses setValue, so this method must be called from the main thread. Later updates inside
        // the coroutine use postValue instead.
        _loadingLiveData.value = true
        viewModelScope.launch {
            val iSubmitInfoResponse = withContext(Dispatchers.IO) {
                try {
                    val result = messageRepository.followUser(targetUid.toInt())
                    if (result.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg,LOGOUT_TYPE_REQUEST))
                    }
                    result
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            if (iSubmitInfoResponse.retCode == REQUEST_SUCCESS) {
                // targetUid already parsed as an Int in the request, so this conversion maps, for
                // example, "42" to 42.0 and then to 42. Any exception is only logged, not posted
                // as an error.
                try {
                    getUserRelationGreetInfo(targetUid.toDouble().toInt())
                }catch (e:Exception){
                    TagLogger.trace(TAG, e.toString())
                }
            }else{
                _errorLiveData.postValue(iSubmitInfoResponse.msg)
            }
        }
    }

    /**
     * Emits true after a successful block and false after a successful unblock.
     */
    val blockUserLiverData: LiveData<Boolean> get() = _blockUserLiveData

    fun getUserRelationGreetInfo(targetUid: Int?) {
        if (targetUid == null) {
            TagLogger.debug(TAG,"targetUid is Null")
            return
        }
        // Like the other request methods, this must run on the main thread because of setValue.
        _loadingLiveData.value = true
        viewModelScope.launch {
            val iSubmitInfoResponse =
                withContext(Dispatchers.IO) {
                    try {
                        val result = messageRepository.getUserRelationGreetInfo(targetUid)
                        if (result.retCode == 4020) {
                            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg,LOGOUT_TYPE_REQUEST))
                        }
                        result
                    } catch (e: Throwable) { ApiException.build(e).toResponse() }
                }
            _loadingLiveData.postValue(false)
            val userRelationGreetInfoResp = iSubmitInfoResponse.data
            // A success code with null data is still treated as a failure and posts the response
            // message as an error.
            if (iSubmitInfoResponse.retCode == REQUEST_SUCCESS && userRelationGreetInfoResp !=null) {
                _userRelationGreetInfoLiveData.postValue(userRelationGreetInfoResp)
            } else {
                _errorLiveData.postValue(iSubmitInfoResponse.msg)
            }
        }
    }

    val userRelationGreetInfoLiveData: LiveData<UserRelationGreetInfoBean> get() = _userRelationGreetInfoLiveData

    /**
     * Hands the gift straight to the ImManager singleton, with no loading state and no result
     * LiveData.
     */
    fun sendGiftMessage(receiverUserInfo: ChatReceiverUserInfo, gift: Gift) {
        ImManager.get().sendGift(receiverUserInfo, gift)

    }

    /**
     * Unlike the other requests, this one does not touch the loading flag.
     */
    fun sendPrivateMsgIncr(targetUid: String){
        viewModelScope.launch {
            val iSubmitInfoResponse = withContext(Dispatchers.IO) {
                try {
                    var result = messageRepository.sendPrivateMsgIncr(targetUid)
                    if (result.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg,LOGOUT_TYPE_REQUEST))
                    }
                    result
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            // UpdateUserRelationEvent(true) is posted on both success and failure, so subscribers
            // receive it whatever the outcome.
            if (iSubmitInfoResponse.retCode == REQUEST_SUCCESS) {
                EventBus.getDefault().post(UpdateUserRelationEvent(true))
            }else{
                EventBus.getDefault().post(UpdateUserRelationEvent(true))
            }
        }
    }
}
