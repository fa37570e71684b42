/*
 * Loads a user's profile details, call data, contribution rank and service list through
 * MineRepository, and changes follow state, each on the IO dispatcher inside viewModelScope. Every
 * request follows one path: call the repository, post a LoginOutEvent on retCode 4020, turn any
 * thrown exception into a response with ApiException.build, then back on the launching context
 * post the data only when retCode equals REQUEST_SUCCESS and data is non-null. Most calls also
 * post true then false to the inherited loading LiveData around the request and post result.msg to
 * the inherited error LiveData on failure.
 */
package com.valsafen.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.liveroom.UserContributionRankInfo
import com.valsafen.network.business.entity.mine.CallDataInfo
import com.valsafen.network.business.entity.mine.ServiceInfo
import com.valsafen.network.business.entity.mine.UserDetailsInfo
import com.valsafen.network.business.repository.MineRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
class UserDetailsViewModel(private val mineRepository: MineRepository) : BaseViewModel() {
    /**
     * Each private MutableLiveData is written only inside this class and exposed read-only through
     * the public LiveData declared after it.
     */
    private val _userInfoLiveData = MutableLiveData<UserDetailsInfo>()
    val userInfoLiveData: LiveData<UserDetailsInfo> = _userInfoLiveData

    /**
     * Receives the negation of the follow argument after updateUserRetention succeeds; nothing
     * else writes it.
     */
    private val _userRelationStatusLiveData = MutableLiveData<Boolean>()
    val userRelationStatusLiveData: LiveData<Boolean> = _userRelationStatusLiveData

    private val _callDataLiveData = MutableLiveData<CallDataInfo>()
    val callDataLiveData: LiveData<CallDataInfo> = _callDataLiveData

    private val _serviceLiveData = MutableLiveData<List<ServiceInfo>>()
    val serviceLiveData: LiveData<List<ServiceInfo>> = _serviceLiveData

    private val _contributeRankLiveData = MutableLiveData<UserContributionRankInfo>()
    val contributeRankLiveData: LiveData<UserContributionRankInfo> = _contributeRankLiveData

    /**
     * Written only by setUserId; none of the requests here read it.
     */
    private val _userIdLiveData = MutableLiveData<Int>()
    val userIdLiveData: LiveData<Int> = _userIdLiveData

    /**
     * Unlike the other loaders, this one neither toggles loading nor posts errors, so a failed
     * request leaves callDataLiveData unchanged and the UI unaware.
     */
    fun getCallData(targetId: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    val result = mineRepository.getDetailCallData(targetId)
                    // retCode 4020 posts a logout event
                    if (result.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
                    }
                    result
                } catch (e: Throwable) {
                    // Catching Throwable here means withContext always returns a response, so the
                    // retCode checks below run for thrown failures as well.
                    ApiException.build(e).toResponse()
                }
            }
            // Copied to a local val so the null check smart-casts it before postValue.
            val data = result.data
            if (result.retCode == REQUEST_SUCCESS && data != null) {
                _callDataLiveData.postValue(data)
            }
        }
    }

    fun getContributionRank(targetId: Int) {
        // Loading goes true before launch and false after withContext returns; because exceptions
        // are caught inside, the false post is reached on failure too.
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    val result = mineRepository.getContributionRank(targetId)
                    if (result.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
                    }
                    result
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            val data = result.data
            if (result.retCode == REQUEST_SUCCESS && data != null) {
                _contributeRankLiveData.postValue(data)
            } else {
                // For a caught exception this message comes from the response ApiException.build
                // produced, not from the server.
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun getServiceList() {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    val result = mineRepository.getServiceList()
                    if (result.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
                    }
                    result
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            val data = result.data
            if (result.retCode == REQUEST_SUCCESS && data != null) {
                _serviceLiveData.postValue(data)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * Calling with 42 sends 42 to the repository; calling with -1 selects the no-argument
     * overload.
     */
    fun getUserDetailsInfo(targetId: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    // a targetId of -1 uses the request without a user id
                    val result = if (targetId == -1) {
                        mineRepository.getUserDetailsInfo()
                    } else {
                        mineRepository.getUserDetailsInfo(targetId)
                    }
                    if (result.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
                    }
                    result
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            val data = result.data
            if (result.retCode == REQUEST_SUCCESS && data != null) {
                _userInfoLiveData.postValue(data)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * postValue delivers the id to observers asynchronously on the main thread, so this can be
     * called from any thread.
     */
    fun setUserId(userId: Int) {
        _userIdLiveData.postValue(userId)
    }

    fun updateUserRetention(uid: Int, follow: Boolean) {
        _loadingLiveData.postValue(true)
        // The flag maps to the request code: follow true sends 0, follow false sends 1.
        val action = if (follow) 0 else 1
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    val result = mineRepository.updateUserRetention(uid, action)
                    if (result.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
                    }
                    result
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            // Success here depends only on retCode; the response data is never read.
            if (result.retCode == REQUEST_SUCCESS) {
                // Mutates the cached UserDetailsInfo in place without posting it, so
                // userInfoLiveData observers are not notified; if no details were loaded yet the
                // value is null and this step is skipped.
                _userInfoLiveData.value?.follow = !follow
                // Observers of relation status learn the change here, for example follow true
                // posts false.
                _userRelationStatusLiveData.postValue(!follow)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }
}
