/*
 * Fetches a family's details and sends a member control action through MineRepository, then
 * publishes each outcome on separate LiveData streams. Each method launches in viewModelScope,
 * runs the repository call on the IO dispatcher, and turns any thrown error into a failure
 * response with ApiException. After the IO block returns, a success posts the data or list
 * position and a failure posts the message to the inherited error LiveData. A 4020 response also
 * posts a LoginOutEvent on the default EventBus.
 */
package com.valsafen.message.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.mine.FamilyDetailInfo
import com.valsafen.network.business.repository.MineRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class FamilyViewModel(private val family: MineRepository) : BaseViewModel() {
    fun getFamilyDetail(familyId: Int) {
        viewModelScope.launch {
            // The catch block turns exceptions into a response with a failure code and message, so
            // the check below handles network errors and server errors the same way.
            val result = withContext(Dispatchers.IO) {
                try {
                    val response = family.getFamilyDetail(familyId)
                    // 4020 means the session is no longer valid
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (throwable: Throwable) {
                    ApiException.build(throwable).toResponse()
                }
            }
            val value = result.data
            // A success code with null data still goes to the error branch.
            if (result.retCode == REQUEST_SUCCESS && value != null) {
                _familyDetailLiveData.postValue(value)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * The server never receives position; it is echoed back so the observer can tell which item
     * the result applies to.
     */
    fun newMemberController(status: Int, userId: String, familyId: Int, position: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    val response = family.newMemberController(status, userId, familyId)
                    // 4020 means the session is no longer valid
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (throwable: Throwable) {
                    ApiException.build(throwable).toResponse()
                }
            }
            if (result.retCode == REQUEST_SUCCESS) {
                _familyNewMemberControllerLiveData.postValue(position)
            } else {
                // These failure codes also post the position to the invalid-message stream. The
                // error message below is posted for every failure, whether or not one of these
                // codes matched.
                if (result.retCode == 2003 || result.retCode == 2004
                    || result.retCode == 2006 || result.retCode == 2011
                    || result.retCode == 2012 || result.retCode == 2010) {
                    _familyNewMemberControllerMessageInvalidLiveData.postValue(position)
                }
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * Receives the position of the item whose control action succeeded.
     */
    private val _familyNewMemberControllerLiveData = MutableLiveData<Int>()
    val familyNewMemberControllerLiveData: LiveData<Int> = _familyNewMemberControllerLiveData

    /**
     * Receives the position when the failure code is one of those listed in newMemberController.
     */
    private val _familyNewMemberControllerMessageInvalidLiveData = MutableLiveData<Int>()
    val familyNewMemberControllerMessageInvalidLiveData: LiveData<Int> = _familyNewMemberControllerMessageInvalidLiveData

    private val _familyDetailLiveData = MutableLiveData<FamilyDetailInfo>()
    val familyDetailLiveData: LiveData<FamilyDetailInfo> = _familyDetailLiveData
}
