/*
 * Accepts or refuses an incoming call through CallRepository and reports the outcome to the UI
 * through LiveData. Each request runs on Dispatchers.IO within viewModelScope; a retCode of 4020
 * also posts a LoginOutEvent on EventBus, and thrown errors are turned into a response. A
 * picked-up call posts its PickupInfo, a refusal posts CALL_OPERATION_REFUSE, and failures go to
 * the error LiveData inherited from BaseViewModel.
 */
package com.valsafen.liveroom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.call.PickupInfo
import com.valsafen.network.business.repository.CallRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
class LiveCallViewModel(private val callRepository: CallRepository): BaseViewModel() {

    /**
     * Values posted to callOperationLiveData; within this class only CALL_OPERATION_REFUSE is
     * posted.
     */
    companion object{
        //挂断(or取消视频通话)
        const val CALL_OPERATION_CANCEL = 1
        //关闭摄像头
        const val CALL_OPERATION_MUTE_CAMERA = 2
        const val CALL_OPERATION_MUTE_AUDIO = 3
        //拒绝
        const val CALL_OPERATION_REFUSE = 4
        //结束
        const val CALL_OPERATION_HANGUP = 5
    }

    //视频通话操作
    private val _callOperationLiveData = MutableLiveData<Int>()
    val callOperationLiveData: LiveData<Int> get() = _callOperationLiveData

    //接听结果
    private val _pickupLiveData = MutableLiveData<PickupInfo>()
    val pickupLiveData: LiveData<PickupInfo> get() = _pickupLiveData


    /**
     * Unlike refuseCall, success needs non-null data, and failures post only the message to
     * _errorLiveData.
     */
    fun pickupCall(oid:Int, streamId:String){
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO){
                try {
                    val response = callRepository.pickupCall(oid, streamId)
                    if(response.retCode == 4020){
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID,response.msg,LOGOUT_TYPE_REQUEST))
                    }
                    response
                }catch (e: Throwable){
                    ApiException.build(e).toResponse()
                }
            }
            val data = response.data
            if (response.retCode == REQUEST_SUCCESS && data != null) {
                // Posted with postValue, so observers receive it on the main thread.
                _pickupLiveData.postValue(data)
            }else{
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    /**
     * Success is judged by retCode alone; any body data is ignored.
     */
    fun refuseCall(oid:Int){
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    val response = callRepository.refuseCall(oid)
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            if (response.retCode == REQUEST_SUCCESS){
                _callOperationLiveData.postValue(CALL_OPERATION_REFUSE)
            }else{
                // Failures carry the code together with the message, so observers can branch on
                // it; a null message becomes "error".
                _errorLiveData2.postValue(Pair(response.retCode, response.msg ?: "error"))
            }
        }
    }



}
