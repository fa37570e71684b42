/*
 * Sends a new label order to the repository and loads the unsorted label info, turning each
 * request into loading, result and error LiveData updates. Both methods follow the same path: post
 * loading true, run the repository call on the IO dispatcher inside viewModelScope, and convert
 * any thrown Throwable into a response through ApiException. After that, they post loading false,
 * then publish either the result or the response message as an error. Because failures become
 * responses, a failed request still reaches the code after withContext, so loading is cleared.
 */
package com.valsafen.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.mine.PersonSvgaInfo
import com.valsafen.network.business.repository.MineRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class PersonalLabelRankViewModel(private val mineRepository: MineRepository) : BaseViewModel() {

    private val _unSortLabelList = MutableLiveData<PersonSvgaInfo>()

    private val _saveLabelList = MutableLiveData<Boolean>()

    val saveLabelList: LiveData<Boolean>
        get() = _saveLabelList


    val unSortLabelList: LiveData<PersonSvgaInfo>
        get() = _unSortLabelList

    /**
     * The list is passed unchanged to the repository. On success only true is posted, and no
     * response data is kept.
     */
    fun sortLabelList(labelList: List<Int>) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val responseResult = withContext(Dispatchers.IO) {
                try {
                    val responseResult = mineRepository.sortLabel(labelList)
                    // Ret code 4020 posts a logout event
                    if (responseResult.retCode == 4020) {

                        EventBus.getDefault().post(
                            LoginOutEvent(LOGOUT_TYPE_INVALID, responseResult.msg, LOGOUT_TYPE_REQUEST)
                        )
                    }
                    responseResult
                } catch (e: Throwable) {
                    // A caught failure becomes a response object, so the retCode check below
                    // handles it the same way as an unsuccessful server reply.
                    val apiException = ApiException.build(e)
                    apiException.toResponse()
                }
            }
            // Loading is cleared before either outcome is posted, so observers never see a result
            // while loading is still true.
            _loadingLiveData.postValue(false)
            if (responseResult.retCode == REQUEST_SUCCESS) {
                _saveLabelList.postValue(true)
            } else {
                _errorLiveData.postValue(responseResult.msg)
            }

        }
    }

    /**
     * The result feeds unSortLabelList. This call does not depend on sortLabelList having run
     * first.
     */
    fun loadUnSortLabelList() {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val responseResult = withContext(Dispatchers.IO) {
                try {
                    val responseResult = mineRepository.getUnSortLabel()
                    // Ret code 4020 posts a logout event
                    if (responseResult.retCode == 4020) {

                        EventBus.getDefault().post(
                            LoginOutEvent(LOGOUT_TYPE_INVALID, responseResult.msg, LOGOUT_TYPE_REQUEST)
                        )
                    }
                    responseResult
                } catch (e: Throwable) {
                    val apiException = ApiException.build(e)
                    apiException.toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            // A success code with null data still takes the error path and posts the response
            // message.
            if (responseResult.retCode == REQUEST_SUCCESS && responseResult.data != null) {
                _unSortLabelList.postValue(responseResult.data!!)
            } else {
                _errorLiveData.postValue(responseResult.msg)
            }

        }
    }


    companion object {
        const val TAG = "EditSupportViewModel"
    }
}
