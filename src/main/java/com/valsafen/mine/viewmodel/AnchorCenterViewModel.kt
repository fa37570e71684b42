/*
 * Backs the anchor center screens. Each public method posts the loading flag and launches a
 * coroutine in viewModelScope. That coroutine awaits one private suspend wrapper around a
 * MineRepository call, clears loading, and then either posts the response message to the inherited
 * error stream or publishes the payload to one of the LiveData pairs below. The wrappers fold
 * exceptions and the 4020 code into the returned ResponseResult, so the public methods only
 * inspect retCode and data. Rewards state is shared: getRewards rebuilds it from whatever
 * getAnchorCenterInfo last stored, so it needs that call to have delivered first.
 */
package com.valsafen.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.mine.AnchorCenterInfo
import com.valsafen.network.business.entity.mine.AnchorLiveHistoryListInfo
import com.valsafen.network.business.entity.mine.AnchorTaskBaseInfo
import com.valsafen.network.business.entity.mine.AnchorTaskInfo
import com.valsafen.network.business.entity.mine.CallFeeInfo
import com.valsafen.network.business.entity.mine.ScoreRewards
import com.valsafen.network.business.entity.mine.UnAnchorAuthInfo
import com.valsafen.network.business.repository.MineRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * Takes the repository through its constructor. The loading and error LiveData it writes to are
 * inherited from BaseViewModel.
 */
class AnchorCenterViewModel(private val mineRepository: MineRepository) : BaseViewModel() {

    /**
     * Each state is a private MutableLiveData written with postValue and exposed as a read-only
     * LiveData view of the same object, so observers cannot push values back.
     */
    private val _anchorCenterInfoLiveData: MutableLiveData<AnchorCenterInfo> = MutableLiveData()
    val anchorCenterInfoLiveData: LiveData<AnchorCenterInfo> = _anchorCenterInfoLiveData

    private val _anchorCenterAuthInfoLiveData: MutableLiveData<UnAnchorAuthInfo> = MutableLiveData()
    val anchorCenterAuthInfoLiveData: LiveData<UnAnchorAuthInfo> = _anchorCenterAuthInfoLiveData

    private val _anchorLiveHistoryInfoLiveData: MutableLiveData<AnchorLiveHistoryListInfo> =
        MutableLiveData()
    val anchorLiveHistoryInfoLiveData: LiveData<AnchorLiveHistoryListInfo> =
        _anchorLiveHistoryInfoLiveData

    /**
     * First is true when the last center info had canRewards set to true, and then second is
     * upMonthTwigInfo. Otherwise first is false and second is thisMonthTwigInfo. getRewards also
     * writes here after a successful claim.
     */
    private val _rewardsLiveData: MutableLiveData<Pair<Boolean, ScoreRewards?>> = MutableLiveData()
    val rewardsLiveData: LiveData<Pair<Boolean, ScoreRewards?>> = _rewardsLiveData

    /**
     * Receives a new mutable list built from the server result, and only on success, so
     * getCallFeeList never writes null here.
     */
    private val _callFeeListLiveData: MutableLiveData<MutableList<CallFeeInfo>?> = MutableLiveData()
    val callFeeListLiveData: LiveData<MutableList<CallFeeInfo>?> = _callFeeListLiveData

    /**
     * The fee and agency streams only ever receive true. A failure shows up on the error stream
     * instead, so observers need not inspect the value.
     */
    private val _setFeeLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val setFeeLiveData: LiveData<Boolean> = _setFeeLiveData

    private val _leaveAgencyLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val leaveAgencyLiveData: LiveData<Boolean> = _leaveAgencyLiveData

    private val _anchorTaskLiveData: MutableLiveData<AnchorTaskBaseInfo?> = MutableLiveData()
    val anchorTaskLiveData: LiveData<AnchorTaskBaseInfo?> = _anchorTaskLiveData

    /**
     * Carries the taskType (1, 2 or 3) of the last successful claim, so one observer can tell
     * which of the three claim methods succeeded.
     */
    private val _anchorTaskReceiveLiveData: MutableLiveData<Int> = MutableLiveData()
    val anchorTaskReceiveLiveData: LiveData<Int> = _anchorTaskReceiveLiveData

    fun getAnchorAuthInfo() {
        // Loading is raised before the launch and cleared as soon as the response arrives, on both
        // the success and the failure path.
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val response = AnchorAuthInfoFetcher()
            _loadingLiveData.postValue(false)
            // A success code with a null body also counts as a failure, and its msg is posted as
            // the error.
            if (response.retCode != REQUEST_SUCCESS || response.data == null) {
                _errorLiveData.postValue(response.msg)
                return@launch
            }
            // The !! re-reads data after the null check above, and that check is what makes it
            // non-null here.
            _anchorCenterAuthInfoLiveData.postValue(response.data!!)
        }
    }

    fun getAnchorCenterInfo(date: String) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val response = AnchorCenterInfoFetcher(date)
            _loadingLiveData.postValue(false)
            if (response.retCode != REQUEST_SUCCESS || response.data == null) {
                _errorLiveData.postValue(response.msg)
                return@launch
            }
            _anchorCenterInfoLiveData.postValue(response.data!!)
            // canRewards is compared with true, so a null flag takes the else branch. For example,
            // canRewards = null posts Pair(false, thisMonthTwigInfo), the same as canRewards =
            // false.
            if (response.data!!.canRewards == true) {
                _rewardsLiveData.postValue(Pair(true, response.data!!.upMonthTwigInfo))
            } else {
                _rewardsLiveData.postValue(Pair(false, response.data!!.thisMonthTwigInfo))
            }
        }
    }

    fun getAnchorLiveHistoryInfo(type: Int, date: String, pageNo: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            // The public method takes type before date, while the fetcher takes date first. The
            // order is swapped back here, and the repository receives date, type, pageNo.
            val response = AnchorLiveHistoryFetcher(date, type, pageNo)
            _loadingLiveData.postValue(false)
            if (response.retCode != REQUEST_SUCCESS || response.data == null) {
                _errorLiveData.postValue(response.msg)
                return@launch
            }
            _anchorLiveHistoryInfoLiveData.postValue(response.data!!)
        }
    }

    /**
     * Claims a live task through receiveAnchorTask with type 3, which maps to
     * getAnchorLiveTaskGet.
     */
    fun getAnchorLiveTaskGet(info: AnchorTaskInfo) {
        receiveAnchorTask(3, info)
    }

    /**
     * Type 2 maps to getAnchorPKTaskGet, which is sent the task type and uuid but no level.
     */
    fun getAnchorPKTaskGet(extType: Int, info: AnchorTaskInfo) {
        receiveAnchorTask(2, info)
    }

    fun getAnchorTask(extType: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val response = AnchorTaskFetcher(extType)
            _loadingLiveData.postValue(false)
            if (response.retCode != REQUEST_SUCCESS || response.data == null) {
                _errorLiveData.postValue(response.msg)
                return@launch
            }
            _anchorTaskLiveData.postValue(response.data!!)
        }
    }

    /**
     * Type 1 maps to getAnchorTimeTaskGet, which is sent type, level and uuid.
     */
    fun getAnchorTaskGet(info: AnchorTaskInfo) {
        receiveAnchorTask(1, info)
    }

    fun getCallFeeList() {
        // Unlike the other requests, this one never posts a loading state.
        viewModelScope.launch {
            val response = CallFeeListFetcher()
            if (response.retCode != REQUEST_SUCCESS || response.data == null) {
                _errorLiveData.postValue(response.msg)
                return@launch
            }
            _callFeeListLiveData.postValue(response.data!!.toMutableList())
        }
    }

    fun getRewards(level: String) {
        // An empty level returns before any loading state or request is posted, so nothing at all
        // reaches the observers.
        if (level.isEmpty()) {
            return
        }
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val response = RewardsFetcher(level)
            _loadingLiveData.postValue(false)
            // Only the return code matters here; the response body is ignored.
            if (response.retCode != REQUEST_SUCCESS) {
                _errorLiveData.postValue(response.msg)
                return@launch
            }
            // After a claim, the rewards stream is rebuilt from the center info already held
            // rather than refetched, and it always becomes (false, thisMonthTwigInfo). If no
            // center info has been delivered yet, value is null and nothing is posted.
            anchorCenterInfoLiveData.value?.let {
                _rewardsLiveData.postValue(Pair(false, it.thisMonthTwigInfo))
            }
        }
    }

    fun leaveAgency(unionId: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val response = AgencyLeaveRequest(unionId)
            _loadingLiveData.postValue(false)
            if (response.retCode != REQUEST_SUCCESS) {
                _errorLiveData.postValue(response.msg)
                return@launch
            }
            _leaveAgencyLiveData.postValue(true)
        }
    }

    fun receiveAnchorTask(taskType: Int, info: AnchorTaskInfo) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val response = AnchorTaskReceiver(taskType, info)
            _loadingLiveData.postValue(false)
            if (response.retCode != REQUEST_SUCCESS) {
                _errorLiveData.postValue(response.msg)
                return@launch
            }
            // Posting the taskType instead of true lets observers tell the three claim kinds
            // apart.
            _anchorTaskReceiveLiveData.postValue(taskType)
        }
    }

    fun setCallFee(level: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val response = CallFeeSetter(level)
            _loadingLiveData.postValue(false)
            if (response.retCode != REQUEST_SUCCESS) {
                _errorLiveData.postValue(response.msg)
                return@launch
            }
            _setFeeLiveData.postValue(true)
        }
    }


    /**
     * Each fetcher runs on Dispatchers.IO and turns any Throwable into a ResponseResult through
     * ApiException, so callers always get a response object and never an exception. When retCode
     * is 4020, a LoginOutEvent is handed to EventBus.getDefault().post. The response is still returned, and
     * since 4020 is not 200, its msg also reaches the error stream.
     */
    private suspend fun AnchorAuthInfoFetcher(): ResponseResult<UnAnchorAuthInfo> =
        withContext(Dispatchers.IO) {
            return@withContext try {
                mineRepository.getAnchorAuthInfo().apply {
                    if (this.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, this.msg, LOGOUT_TYPE_REQUEST))
                    }
                }
            } catch (throwable: Throwable) {
                ApiException.build(throwable).toResponse()
            }
        }

    private suspend fun AnchorCenterInfoFetcher(date: String): ResponseResult<AnchorCenterInfo> =
        withContext(Dispatchers.IO) {
            return@withContext try {
                mineRepository.getAnchorCenterInfo(date).apply {
                    if (this.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, this.msg, LOGOUT_TYPE_REQUEST))
                    }
                }
            } catch (throwable: Throwable) {
                ApiException.build(throwable).toResponse()
            }
        }

    private suspend fun AnchorLiveHistoryFetcher(
        date: String,
        type: Int,
        pageNo: Int
    ): ResponseResult<AnchorLiveHistoryListInfo> =
        withContext(Dispatchers.IO) {
            return@withContext try {
                // 15 is the page size sent with every history request, whatever page is asked for.
                mineRepository.getAnchorLiveHistoryInfo(date, type, pageNo, 15).apply {
                    if (this.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, this.msg, LOGOUT_TYPE_REQUEST))
                    }
                }
            } catch (throwable: Throwable) {
                ApiException.build(throwable).toResponse()
            }
        }

    private suspend fun AnchorTaskFetcher(extType: Int): ResponseResult<AnchorTaskBaseInfo> =
        withContext(Dispatchers.IO) {
            return@withContext try {
                mineRepository.getAnchorTask(extType).apply {
                    if (this.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, this.msg, LOGOUT_TYPE_REQUEST))
                    }
                }
            } catch (throwable: Throwable) {
                ApiException.build(throwable).toResponse()
            }
        }

    private suspend fun CallFeeListFetcher(): ResponseResult<List<CallFeeInfo>?> =
        withContext(Dispatchers.IO) {
            return@withContext try {
                mineRepository.getCallFeeList().apply {
                    if (this.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, this.msg, LOGOUT_TYPE_REQUEST))
                    }
                }
            } catch (throwable: Throwable) {
                ApiException.build(throwable).toResponse()
            }
        }

    private suspend fun RewardsFetcher(strLevel: String): ResponseResult<Any?> =
        withContext(Dispatchers.IO) {
            return@withContext try {
                // Parsing happens inside the try, so a non-numeric level such as "abc" throws
                // NumberFormatException here. The catch below turns it into an error response
                // instead of letting it escape the coroutine.
                val level = strLevel.toInt()
                mineRepository.getRewards(level).apply {
                    if (this.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, this.msg, LOGOUT_TYPE_REQUEST))
                    }
                }
            } catch (throwable: Throwable) {
                ApiException.build(throwable).toResponse()
            }
        }

    private suspend fun AgencyLeaveRequest(unionId: Int): ResponseResult<Any?> =
        withContext(Dispatchers.IO) {
            return@withContext try {
                mineRepository.leaveAgency(unionId).apply {
                    if (this.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, this.msg, LOGOUT_TYPE_REQUEST))
                    }
                }
            } catch (throwable: Throwable) {
                ApiException.build(throwable).toResponse()
            }
        }

    private suspend fun AnchorTaskReceiver(
        type: Int, anchorTaskInfo: AnchorTaskInfo
    ): ResponseResult<Any?> =
        withContext(Dispatchers.IO) {
            try {
                // The claim kind picks the repository endpoint. Any other value throws
                // IllegalArgumentException, which the catch below converts into an error response
                // just like a network failure, so an unknown type surfaces as a message on the
                // error stream.
                val result = when (type) {
                    1 -> mineRepository.getAnchorTimeTaskGet(
                        anchorTaskInfo.type, anchorTaskInfo.level, anchorTaskInfo.uuid
                    )

                    2 -> mineRepository.getAnchorPKTaskGet(
                        anchorTaskInfo.type, anchorTaskInfo.uuid
                    )

                    3 -> mineRepository.getAnchorLiveTaskGet(
                        anchorTaskInfo.type, anchorTaskInfo.level, anchorTaskInfo.uuid
                    )

                    else -> throw IllegalArgumentException("Unknown task type: $type")
                }
                // The 4020 check runs once on whichever endpoint answered, so all three claim
                // kinds get the same logout handling.
                return@withContext result.apply {
                    if (this.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, this.msg, LOGOUT_TYPE_REQUEST))
                    }
                }
            } catch (e: Throwable) {
                return@withContext ApiException.build(e).toResponse()
            }
        }

    private suspend fun CallFeeSetter(fee: Int): ResponseResult<Any?> =
        withContext(Dispatchers.IO) {
            return@withContext try {
                mineRepository.setCallFee(fee).apply {
                    if (this.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, this.msg, LOGOUT_TYPE_REQUEST))
                    }
                }
            } catch (throwable: Throwable) {
                ApiException.build(throwable).toResponse()
            }
        }
}
