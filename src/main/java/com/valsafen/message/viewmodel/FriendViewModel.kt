/*
 * Loads one page of friend relations through MessageRepository and exposes it as LiveData, with a
 * loading flag around each request. The repository call runs on the IO dispatcher, and exceptions
 * are turned into a failure response. A 4020 code also posts a LoginOutEvent on the default
 * EventBus. Success publishes the list, and failure publishes the message to the inherited error
 * LiveData.
 */
package com.valsafen.message.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.mine.UserRelationInfo
import com.valsafen.network.business.repository.MessageRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class FriendViewModel(private val messageRepository: MessageRepository) : BaseViewModel() {
    fun getFriendList(pageNo: Int) {
        // Set before the coroutine starts and cleared after the request finishes, whether it
        // succeeded or failed.
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    // The page size is fixed at 15, and pageNo is passed through unchanged.
                    val response = messageRepository.getFriendList(pageNo, 15)
                    // 4020 means the session is no longer valid
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (throwable: Throwable) {
                    ApiException.build(throwable).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            val value = result.data
            if (result.retCode == REQUEST_SUCCESS && value != null) {
                // Each call replaces the previous value, so observers get only the latest page and
                // must add it to earlier pages themselves.
                _userRelationInfoListLiveData.postValue(value)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    private val _userRelationInfoListLiveData = MutableLiveData<List<UserRelationInfo>>()
    val userRelationInfoListLiveData: LiveData<List<UserRelationInfo>> = _userRelationInfoListLiveData
}
