/*
 * Loads party-room data from PartyRepository and publishes each kind of result on its own
 * read-only LiveData stream. Each loader starts a coroutine in viewModelScope and runs the
 * repository call on the IO dispatcher. Any thrown exception is turned into a response through
 * ApiException, so every call ends with an object carrying retCode, msg and data. Non-null data
 * with a success code is posted to the matching stream; anything else sends msg to the shared
 * error stream. Calls are independent and may overlap, so when two target the same stream,
 * observers get whichever posts last.
 */
package com.ixsafen.call.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.liveroom.LiveLabel
import com.valsafen.network.business.entity.main.LiveRoom
import com.valsafen.network.business.entity.main.TopCountryDataInfo
import com.valsafen.network.business.repository.PartyRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.REQUEST_SUCCESS

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
class PartyViewModel(private val partyRepository: PartyRepository) : BaseViewModel() {

    /**
     * Each private mutable stream is written only inside this class, and observers receive the
     * read-only LiveData paired with it.
     */
    private val _callOperationLiveData = MutableLiveData<Int>()
    val callOperationLiveData: LiveData<Int> = _callOperationLiveData

    private val _partyFollowListLiveData = MutableLiveData<List<LiveRoom>>()
    val partyFollowListLiveData: LiveData<List<LiveRoom>> = _partyFollowListLiveData

    private val _partyCountryLiveData = MutableLiveData<TopCountryDataInfo>()
    val partyCountryLiveData: LiveData<TopCountryDataInfo> = _partyCountryLiveData

    private val _partyCountryUserLiveData = MutableLiveData<List<LiveRoom>>()
    val partyCountryUserLiveData: LiveData<List<LiveRoom>> = _partyCountryUserLiveData

    private val _partyDiscoverRoomListLiveData = MutableLiveData<List<LiveRoom>>()
    val partyDiscoverRoomListLiveData: LiveData<List<LiveRoom>> = _partyDiscoverRoomListLiveData

    private val _partyRoomTagLiveData = MutableLiveData<List<LiveLabel>>()
    val partyRoomTagLiveData: LiveData<List<LiveLabel>> = _partyRoomTagLiveData

    private val _top3LiveData = MutableLiveData<List<LiveRoom>>()
    val top3LiveData: LiveData<List<LiveRoom>> = _top3LiveData

    /**
     * The page size is fixed at 15, and pageNo is passed to the repository unchanged.
     */
    fun getPartyFollowRoom(pageNo: Int) {
        viewModelScope.launch {
            // withContext suspends until the block finishes and returns its value, so resultBean
            // is either the repository response or the response built from a caught exception.
            val resultBean = withContext(Dispatchers.IO) {
                try {
                    val data = partyRepository.getFollowRoomList(pageNo, 15)
                    // A retCode of 4020 broadcasts a LoginOutEvent on the default EventBus
                    // carrying the server message. The response is still returned, so it also goes
                    // through the success check below.
                    if (data.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, data.msg, LOGOUT_TYPE_REQUEST))
                    }
                    data
                } catch (e: Throwable) {
                    // Converting the failure into a response lets the code below treat network or
                    // parsing errors the same way as an unsuccessful server reply.
                    ApiException.build(e).toResponse()
                }
            }
            val data = resultBean.data
            // A success code with null data is reported on the error stream, which means observers
            // of the list never receive null.
            if (resultBean.retCode == REQUEST_SUCCESS && data != null) {
                // postValue queues delivery to the main thread, so if several values are posted
                // before delivery, observers see only the last one.
                _partyFollowListLiveData.postValue(data!!)
            } else {
                _errorLiveData.postValue(resultBean.msg)
            }
        }

    }

    fun getPartyDiscoverTop3() {
        // Launches a coroutine that does nothing.
        viewModelScope.launch {
        }
    }

    fun getCountryRoomList(roomType: String, countryId: String?, pageNo: Int, pageSize: Int) {
        // The loading flag is raised before the coroutine starts so observers see it at once. It
        // is lowered after the request whatever the outcome, because the try/catch always lets
        // withContext return.
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val resultBean = withContext(Dispatchers.IO) {
                try {
                    val data = partyRepository.getCountryRoomList(roomType, countryId, pageNo, pageSize)
                    if (data.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, data.msg, LOGOUT_TYPE_REQUEST))
                    }
                    data
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            // The flag is cleared before the result is posted, so observers see loading end before
            // they see the new list or the error.
            _loadingLiveData.postValue(false)
            val data = resultBean.data
            if (resultBean.retCode == REQUEST_SUCCESS && data != null) {
                _partyCountryUserLiveData.postValue(data!!)
            } else {
                _errorLiveData.postValue(resultBean.msg)
            }
        }
    }

    /**
     * labelId, pageNo and pageSize are passed through unchanged, and the loading flag brackets the
     * request the same way it does in getCountryRoomList.
     */
    fun getDiscoverRoomList(labelId: Int, pageNo: Int, pageSize: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val resultBean = withContext(Dispatchers.IO) {
                try {
                    val data = partyRepository.getDiscoverRoomList(labelId, pageNo, pageSize)
                    if (data.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, data.msg, LOGOUT_TYPE_REQUEST))
                    }
                    data
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            val data = resultBean.data
            if (resultBean.retCode == REQUEST_SUCCESS && data != null) {
                _partyDiscoverRoomListLiveData.postValue(data!!)
            } else {
                _errorLiveData.postValue(resultBean.msg)
            }
        }
    }

    /**
     * Unlike the list loaders, this posts a single TopCountryDataInfo and does not touch the
     * loading stream.
     */
    fun getCallCountry(roomType: String) {
        viewModelScope.launch {
            val resultBean = withContext(Dispatchers.IO) {
                try {
                    val data = partyRepository.getPartyCountry(roomType)
                    if (data.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, data.msg, LOGOUT_TYPE_REQUEST))
                    }
                    data
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            val data = resultBean.data
            if (resultBean.retCode == REQUEST_SUCCESS && data != null) {
                _partyCountryLiveData.postValue(data!!)
            } else {
                _errorLiveData.postValue(resultBean.msg)
            }
        }
    }

    /**
     * This takes no parameters and shows no loading state; the labels it returns go to
     * partyRoomTagLiveData.
     */
    fun getPartyRoomTag() {
        viewModelScope.launch {
            val resultBean = withContext(Dispatchers.IO) {
                try {
                    val data = partyRepository.getPartyRoomTag()
                    if (data.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, data.msg, LOGOUT_TYPE_REQUEST))
                    }
                    data
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            val data = resultBean.data
            if (resultBean.retCode == REQUEST_SUCCESS && data != null) {
                _partyRoomTagLiveData.postValue(data!!)
            } else {
                _errorLiveData.postValue(resultBean.msg)
            }
        }
    }

}
