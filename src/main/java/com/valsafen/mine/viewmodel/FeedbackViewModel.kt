/*
 * Submits user feedback and reports the outcome through LiveData. feedback() sets loading to true
 * and runs the repository call on the IO dispatcher, then sets loading back to false. It then
 * posts either true to feedbackLiveData or the server message to the error LiveData inherited from
 * BaseViewModel.
 */
package com.valsafen.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.repository.MineRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
class FeedbackViewModel(
    private val mineRepository: MineRepository,
) : BaseViewModel() {

    /**
     * Only ever set to true, since a failed submission is reported through _errorLiveData instead.
     */
    private val _feedbackLiveData = MutableLiveData<Boolean>()
    val feedbackLiveData: LiveData<Boolean> = _feedbackLiveData

    fun feedback(content: String, sid: String?, phoneNum: String?) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            // The block yields a ResponseResult in every case, because any Throwable is converted
            // by ApiException, so the code after it needs no error handling of its own.
            val response = withContext(Dispatchers.IO) {
                try {
                    val response = mineRepository.feedback(content, sid, phoneNum)
                    // A retCode of 4020 also posts a LoginOutEvent, and the response still goes on
                    // to the success check below.
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    return@withContext response
                } catch (e: Throwable) {
                    return@withContext ApiException.build(e).toResponse()
                }
            }
            // Loading is cleared on both outcomes before the result or error is posted.
            _loadingLiveData.postValue(false)
            if (response.retCode == REQUEST_SUCCESS) {
                _feedbackLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }
}
