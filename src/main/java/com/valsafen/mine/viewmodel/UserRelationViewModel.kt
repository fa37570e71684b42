/*
 * Loads pages of a user-relation list and toggles the follow status of one user, publishing the
 * results through LiveData. Both requests follow the same path: set the shared loading flag, call
 * the repository on the IO dispatcher, post a logout event when the code is 4020, and turn thrown
 * errors into a response through ApiException. Afterwards loading is cleared and either the result
 * or the message for the error stream is posted.
 */
package com.valsafen.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.mine.USER_RELATION_FOLLOW
import com.valsafen.network.business.entity.mine.USER_RELATION_UNFOLLOW
import com.valsafen.network.business.entity.mine.UserRelationInfo
import com.valsafen.network.business.repository.MineRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class UserRelationViewModel(private val mineRepository: MineRepository) : BaseViewModel() {
    private val _userRelationInfoListLiveData = MutableLiveData<List<UserRelationInfo>>()
    val userRelationInfoListLiveData: LiveData<List<UserRelationInfo>> = _userRelationInfoListLiveData

    // position, uid, new follow status
    private val _userRelationStatusLiveData = MutableLiveData<Triple<Int, Int, Int>>()
    val userRelationStatusLiveData: LiveData<Triple<Int, Int, Int>> = _userRelationStatusLiveData

    /**
     * The path picks which relation endpoint is called, and the page size is fixed at 15. An empty
     * path throws on the caller's thread before the loading flag is set, so no spinner is left
     * running.
     */
    fun getUserRelationInfoList(urlPathString: String,pageNo:Int){
        if (urlPathString.isEmpty()) {
            throw NullPointerException("User Relation Api Url Path is Empty")
        }
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    val result = mineRepository.getUserRelationInfoList(urlPathString,pageNo, pageSize = 15)
                    // 4020: the session is no longer valid
                    if (result.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
                    }
                    result
                } catch (e: Throwable) {
                    // Because exceptions become a normal response, the code below handles network
                    // failures and server errors the same way.
                    ApiException.build(e).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            // A success code with null data still goes to the error stream.
            if (response.retCode == REQUEST_SUCCESS && response.data != null) {
                _userRelationInfoListLiveData.postValue(response.data)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }


    fun updateUserRetention(position:Int,uid: Int,follow:Int){
        _loadingLiveData.postValue(true)
        // The request asks for the opposite of the status passed in. For example, passing
        // USER_RELATION_FOLLOW sends USER_RELATION_UNFOLLOW.
        val currentType = if(follow ==USER_RELATION_FOLLOW) USER_RELATION_UNFOLLOW else USER_RELATION_FOLLOW//0未关注 1关注
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    val result = mineRepository.updateUserRetention(uid,currentType)
                    // 4020: the session is no longer valid
                    if (result.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
                    }
                    result
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            if (response.retCode == REQUEST_SUCCESS) {
                // The status is posted only after the server confirms it. The position lets
                // observers update just that row.
                _userRelationStatusLiveData.postValue(Triple(position,uid,currentType))
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }
}
