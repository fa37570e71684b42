/*
 * Loads a paged list of props for a given type, and the list of prop types, through
 * MineRepository, and publishes each result on its own LiveData. Both loaders follow one path:
 * post loading true, run the repository call on Dispatchers.IO, turn any thrown error into a
 * response via ApiException, post loading false, then publish either the data or the response
 * message on the error LiveData inherited from BaseViewModel. A retCode of 4020 also posts a
 * LoginOutEvent on the default EventBus. The two calls share only the loading and error LiveData.
 */
package com.valsafen.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.mine.PropInfo
import com.valsafen.network.business.entity.mine.PropTypeInfo
import com.valsafen.network.business.repository.MineRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class PropMallViewModel(
    private val mineRepository: MineRepository
)  : BaseViewModel() {

    /**
     * Holds only the records of the most recent page fetched, so each call replaces the list
     * rather than appending to it.
     */
    private val _propMallListLiveData = MutableLiveData<List<PropInfo>>()
    val propMallListLiveData: LiveData<List<PropInfo>> = _propMallListLiveData


    private val _propTypeListInfoLiveData = MutableLiveData<List<PropTypeInfo>>()
    val propTypeListInfo: LiveData<List<PropTypeInfo>> = _propTypeListInfoLiveData


    /**
     * Page size is fixed at 15 per request, while type and pageNo are passed through unchanged.
     */
    fun getPropMallInfoList(type: Int, pageNo: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    mineRepository.getPropMallInfoList(type, pageNo,15)
                        .also {
                            // The logout event is posted from the IO thread, and the response
                            // still goes on to the success check below.
                            if (it.retCode == 4020) {
                                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, it.msg, LOGOUT_TYPE_REQUEST))
                            }
                        }
                } catch (t: Throwable) {
                    // Catching Throwable turns network or parsing failures into a response with a
                    // message, so the code below always gets a response and loading is always
                    // reset.
                    ApiException.build(t).toResponse()
                }
            }
            _loadingLiveData.postValue(false)

            val data = response.data
            // A success code with null data is treated as a failure and posts response.msg.
            if(response.retCode == REQUEST_SUCCESS && data != null) {
                _propMallListLiveData.postValue(data.records)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    fun getPropMallTypeList() {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    mineRepository.getPropTypeList()
                        .also {
                            if (it.retCode == 4020) {
                                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, it.msg, LOGOUT_TYPE_REQUEST))
                            }
                        }
                } catch (t: Throwable) {
                    ApiException.build(t).toResponse()
                }
            }
            _loadingLiveData.postValue(false)

            val data = response.data
            if(response.retCode == REQUEST_SUCCESS && data != null) {
                _propTypeListInfoLiveData.postValue(data)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

}
