/*
 * Loads a host's gift wall, and the detail of one gift on it, from LiveRoomRepository and hands
 * the results to the UI through LiveData. Each request runs on Dispatchers.IO within
 * viewModelScope. Both methods follow one path: fetch, post a LoginOutEvent on EventBus when
 * retCode is 4020, turn any thrown error into a response, clear the loading flag, then post either
 * the data or the message to the inherited error LiveData.
 */
package com.valsafen.liveroom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.liveroom.GiftWallDetailInfo
import com.valsafen.network.business.entity.liveroom.GiftWallInfo
import com.valsafen.network.business.repository.LiveRoomRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
class GiftWallViewModel(private val liveRepository: LiveRoomRepository) : BaseViewModel() {

    /**
     * Written only by getLiveGiftWall; observers should read giftWallLiveData, which exposes it
     * read-only.
     */
    val _giftWallLiveData = MutableLiveData<GiftWallInfo>()
    val giftWallLiveData: LiveData<GiftWallInfo> get() = _giftWallLiveData


    val _giftWallDetailLiveData = MutableLiveData<GiftWallDetailInfo>()
    val giftWallDetailLiveData: LiveData<GiftWallDetailInfo> get() = _giftWallDetailLiveData


    fun getLiveGiftWall(hostUid:Int) {
        viewModelScope.launch {

            val response: ResponseResult<GiftWallInfo?> = withContext(Dispatchers.IO) {
                return@withContext try {
                    val response = liveRepository.getLiveGiftWall(hostUid)
                    // The response is still returned after the event, so the success check below
                    // still decides what the UI receives.
                    if(response.retCode == 4020){
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID,response.msg,LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    // Exceptions from the repository become a ResponseResult here, so network
                    // failures reach the same error branch as server errors.
                    ApiException.build(e).toResponse()
                }
            }

            // Cleared on every outcome, before the result is routed.
            _loadingLiveData.postValue(false)
            val data = response.data
            // A success code with null data still counts as a failure and posts response.msg.
            if (response.retCode == REQUEST_SUCCESS && data != null) {
                _giftWallLiveData.postValue(data)
            } else {
                _errorLiveData.postValue(response.msg)
            }

        }
    }

    /**
     * Same flow as getLiveGiftWall, keyed also by giftId, posting to giftWallDetailLiveData.
     */
    fun getLiveGiftWallDetail(hostUid:Int, giftId:Int) {
        viewModelScope.launch {

            val response: ResponseResult<GiftWallDetailInfo?> = withContext(Dispatchers.IO) {
                return@withContext try {
                    val response = liveRepository.getLiveGiftWallDetail(hostUid, giftId)
                    if(response.retCode == 4020){
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID,response.msg,LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }

            _loadingLiveData.postValue(false)
            val data = response.data
            if (response.retCode == REQUEST_SUCCESS && data != null) {
                _giftWallDetailLiveData.postValue(data)
            } else {
                _errorLiveData.postValue(response.msg)
            }

        }
    }


}
