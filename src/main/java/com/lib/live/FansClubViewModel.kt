/*
 * Wraps the repository's fan-group calls (create, detail, fans detail, invite, join) for the UI.
 * Each public method raises the loading flag, runs its repository call on the IO dispatcher inside
 * viewModelScope, turns any thrown error into a response through ApiException, and on retCode 4020
 * also posts a LoginOutEvent on the default EventBus. It then clears loading and posts either a
 * success value to its own LiveData or the response message to the error LiveData from
 * BaseViewModel. All methods share that one loading flag, so with calls running at once it reads
 * false as soon as any of them finishes.
 */
package com.lib.live

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.mine.FansGroupDetailInfo
import com.valsafen.network.business.repository.MineRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class FansClubViewModel(
    private val mineRepository: MineRepository,
) : BaseViewModel() {

    /**
     * Filled by both groupDetail and groupDetailFans, and only when the call succeeds with
     * non-null data.
     */
    val _groupDetailLiveData = MutableLiveData<FansGroupDetailInfo>()
    val groupDetailLiveData: LiveData<FansGroupDetailInfo> = _groupDetailLiveData
    /**
     * These Boolean streams only ever receive true; each post marks one finished success, and
     * failures go to the error LiveData instead.
     */
    val _groupJoinLiveData = MutableLiveData<Boolean>()
    val groupJoinLiveData: LiveData<Boolean> = _groupJoinLiveData
    val _groupJoinLessLiveData = MutableLiveData<Boolean>()
    val groupJoinLessLiveData: LiveData<Boolean> = _groupJoinLessLiveData
    val _groupInviteLiveData = MutableLiveData<Boolean>()
    val groupInviteLiveData: LiveData<Boolean> = _groupInviteLiveData
    val _groupCreateLiveData = MutableLiveData<Boolean>()
    val groupCreateLiveData: LiveData<Boolean> = _groupCreateLiveData

    fun groupCreate(name: String, price: String) {
        // Loading is raised before the coroutine is launched, so the flag is already set by the
        // time the network call starts.
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            // The try/catch sits inside withContext, so a failure comes back as a response and
            // reaches the retCode check below instead of ending the coroutine.
            val response = withContext(Dispatchers.IO) {
                try {
                    val result = mineRepository.groupCreate(name, price)
                    // 4020 makes the app log the user out
                    if (result.retCode == 4020) {
                        // Posting the event does not stop the method: the result is still returned
                        // and goes through the same success-or-error handling below.
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
                    }
                    result
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            // Loading is cleared on every path, before either outcome is posted.
            _loadingLiveData.postValue(false)
            // Only the code is checked here; any data in the create response is ignored.
            if (response.retCode == REQUEST_SUCCESS) {
                _groupCreateLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    fun groupDetail() {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    val result = mineRepository.groupDetail()
                    // 4020 makes the app log the user out
                    if (result.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
                    }
                    result
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            // Copied to a local so the null check smart-casts it; a success code with null data
            // still ends in the error branch with response.msg.
            val data = response.data
            if (response.retCode == REQUEST_SUCCESS && data != null) {
                _groupDetailLiveData.postValue(data)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    /**
     * Same flow as groupDetail for the user given by uId, feeding the same LiveData, so its
     * observers get whichever of the two calls finishes last.
     */
    fun groupDetailFans(uId: String) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    val result = mineRepository.groupDetailFans(uId)
                    // 4020 makes the app log the user out
                    if (result.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
                    }
                    result
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            val data = response.data
            if (response.retCode == REQUEST_SUCCESS && data != null) {
                _groupDetailLiveData.postValue(data)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    /**
     * Like groupCreate, success is judged by the code alone and reported as a single true.
     */
    fun groupInvite(uId: String) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    val result = mineRepository.groupInvite(uId)
                    // 4020 makes the app log the user out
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
                _groupInviteLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    /**
     * Has three outcomes: REQUEST_SUCCESS posts to groupJoinLiveData, 700 to
     * groupJoinLessLiveData, and any other code sends response.msg to the error LiveData.
     */
    fun groupJoin(groupId: String) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    val result = mineRepository.groupJoin(groupId)
                    // 4020 makes the app log the user out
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
                _groupJoinLiveData.postValue(true)
            } else if (response.retCode == 700) {
                // 700 is reported through groupJoinLessLiveData instead of as an error
                _groupJoinLessLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

}
