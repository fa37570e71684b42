/*
 * Holds the settings screen's state. The guide flag is posted straight to its observable. The
 * video-call switch goes through the repository on the IO dispatcher, and its outcome is routed
 * either to the switch observable or to the error observable inherited from BaseViewModel.
 */
package com.valsafen.widget

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.repository.LiveRoomRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class SettingViewModel(private val liveRoomRepository: LiveRoomRepository) : BaseViewModel() {

    /**
     * Holds the last status the server accepted, so observers never see a status that the request
     * failed to apply.
     */
    private val _videoCallSwitchLiveData = MutableLiveData<Int>()
    val videoCallSwitchLiveData: LiveData<Int> = _videoCallSwitchLiveData

    private val _generalGuideLiveData = MutableLiveData<Boolean>()
    val generalGuideLiveData: LiveData<Boolean> = _generalGuideLiveData

    /**
     * postValue can be called from any thread, but several calls made before the main thread runs
     * may collapse into the last value.
     */
    fun setGeneralGuide(generalGuide: Boolean) {
        _generalGuideLiveData.postValue(generalGuide)
    }

    fun videoCallSwitch(status: Int) {
        viewModelScope.launch {
            // A repository exception is turned into a response by ApiException, so loadingStatus
            // always has a value and one check covers both network failures and server rejections.
            val loadingStatus = withContext(Dispatchers.IO) {
                try {
                    val result = liveRoomRepository.videoCallSwitch(status)
                    // Server code 4020: broadcast a logout event
                    if (result.retCode == 4020) {
                        EventBus.getDefault().post(
                            LoginOutEvent(
                                LOGOUT_TYPE_INVALID,
                                result.msg,
                                LOGOUT_TYPE_REQUEST
                            )
                        )
                    }
                    result
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            // On failure the requested status is not posted, so the switch observable keeps its
            // old value; for example, any retCode other than REQUEST_SUCCESS posts only msg to the
            // error observable.
            if (loadingStatus.retCode == REQUEST_SUCCESS) {
                _videoCallSwitchLiveData.postValue(status)
            } else {
                _errorLiveData.postValue(loadingStatus.msg)
            }
        }
    }
}
