/*
 * Loads gift gallery and challenge data from LiveRoomRepository and publishes each result on its
 * own LiveData for the live room screens. Each public method starts a coroutine in viewModelScope
 * and turns on the inherited loading flag. It runs the repository call on the IO dispatcher, then
 * clears the flag and posts either the payload or an error message. A 4020 code also broadcasts a
 * logout event through EventBus. Thrown failures become responses of the same type, so one success
 * check covers both paths. The methods share no state except the loading and error LiveData, so
 * they can be called in any order.
 */
package com.lib.live.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.liveroom.ChallengeCompletionPopupVo
import com.valsafen.network.business.entity.liveroom.ChallengeHistoryVo
import com.valsafen.network.business.entity.liveroom.ChallengeInfoVo
import com.valsafen.network.business.entity.liveroom.GiftDetailVo
import com.valsafen.network.business.entity.liveroom.GiftGalleryEntranceVo
import com.valsafen.network.business.entity.liveroom.GiftGalleryPanelVo
import com.valsafen.network.business.repository.LiveRoomRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.REQUEST_SUCCESS

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

/**
 * Live gift display ViewModel
 * Provides gift display related functionality
 */
class GiftDisplayViewModel(
    private val liveRoomRepository: LiveRoomRepository
) : BaseViewModel() {

    /**
     * Each result type has a private mutable LiveData that only this class writes, paired with a
     * read-only LiveData that views observe. The same pattern repeats for the five pairs below.
     */
    private val _giftGalleryEntranceLiveData = MutableLiveData<GiftGalleryEntranceVo>()
    val giftGalleryEntranceLiveData: LiveData<GiftGalleryEntranceVo> = _giftGalleryEntranceLiveData

    private val _giftGalleryPanelLiveData = MutableLiveData<GiftGalleryPanelVo>()
    val giftGalleryPanelLiveData: LiveData<GiftGalleryPanelVo> = _giftGalleryPanelLiveData

    private val _giftDetailLiveData = MutableLiveData<GiftDetailVo>()
    val giftDetailLiveData: LiveData<GiftDetailVo> = _giftDetailLiveData

    private val _challengeHistoryLiveData = MutableLiveData<ChallengeHistoryVo>()
    val challengeHistoryLiveData: LiveData<ChallengeHistoryVo> = _challengeHistoryLiveData

    private val _challengeInfoLiveData = MutableLiveData<ChallengeInfoVo>()
    val challengeInfoLiveData: LiveData<ChallengeInfoVo> = _challengeInfoLiveData

    private val _challengeCompletionPopupLiveData = MutableLiveData<ChallengeCompletionPopupVo>()
    val challengeCompletionPopupLiveData: LiveData<ChallengeCompletionPopupVo> = _challengeCompletionPopupLiveData

    /**
     * Get gift gallery entrance information
     * @param uid User ID
     */
    fun getGiftGalleryEntrance(uid: Int) {
        // Using viewModelScope ties the request to the ViewModel, so the coroutine is cancelled
        // when the ViewModel is cleared.
        viewModelScope.launch {
            // The loading flag comes from BaseViewModel and is shared by all six methods. With two
            // requests in flight, the first one to finish clears it while the other is still
            // running.
            _loadingLiveData.postValue(true)
            // Only the repository call runs on the IO dispatcher. The posts around it happen in
            // the launching coroutine, and postValue hands them to observers on the main thread.
            val response = withContext(Dispatchers.IO) {
                try {
                    val value = liveRoomRepository.getGiftGalleryEntrance(uid)
                    // 4020: session is no longer valid, force logout
                    if (value.retCode == 4020) {
                        // The same response is still returned after the event is posted and is
                        // then judged by the success check below, so the logout broadcast does not
                        // end this method early.
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, value.msg, LOGOUT_TYPE_REQUEST))
                    }
                    value
                } catch (e: Throwable) {
                    val apiException = ApiException.build(e)
                    apiException.toResponse<GiftGalleryEntranceVo>()
                }
            }
            // The flag is cleared before the result is posted on both branches, so observers
            // receive loading=false first and the data or error message after it.
            _loadingLiveData.postValue(false)
            // Success needs both the success code and a non-null payload. A success code with null
            // data falls into the error branch and shows the server msg, or the fallback text when
            // msg is null.
            if (response.retCode == REQUEST_SUCCESS && response.data != null) {
                _giftGalleryEntranceLiveData.postValue(response.data!!)
            } else {
                _errorLiveData.postValue(response.msg ?: "Failed to load gift gallery data")
            }
        }
    }

    /**
     * Get gift gallery panel information
     * @param uid User ID
     */
    fun getGiftGalleryPanel(uid: Int) {
        // This method repeats the getGiftGalleryEntrance flow step by step. Only the repository
        // call, the target LiveData and the fallback text differ, so a change to the flow has to
        // be made in all six methods.
        viewModelScope.launch {
            _loadingLiveData.postValue(true)
            val response = withContext(Dispatchers.IO) {
                try {
                    val value = liveRoomRepository.getGiftGalleryPanel(uid)
                    // The same 4020 rule applies here: the logout event is broadcast, then the
                    // response goes on to the success check like any other result.
                    if (value.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, value.msg, LOGOUT_TYPE_REQUEST))
                    }
                    value
                } catch (e: Throwable) {
                    val apiException = ApiException.build(e)
                    apiException.toResponse<GiftGalleryPanelVo>()
                }
            }
            _loadingLiveData.postValue(false)
            if (response.retCode == REQUEST_SUCCESS && response.data != null) {
                _giftGalleryPanelLiveData.postValue(response.data!!)
            } else {
                _errorLiveData.postValue(response.msg ?: "Failed to load gift gallery panel data")
            }
        }
    }

    /**
     * Get gift detail information
     * @param uid User ID
     * @param giftId Gift ID
     */
    fun getGiftDetail(uid: Int, giftId: Int) {
        // giftId is passed to the repository together with uid. If calls for two different gifts
        // overlap, whichever finishes last sets giftDetailLiveData, regardless of which call was
        // made last.
        viewModelScope.launch {
            _loadingLiveData.postValue(true)
            val response = withContext(Dispatchers.IO) {
                try {
                    val value = liveRoomRepository.getGiftDetail(uid, giftId)
                    if (value.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, value.msg, LOGOUT_TYPE_REQUEST))
                    }
                    value
                } catch (e: Throwable) {
                    val apiException = ApiException.build(e)
                    apiException.toResponse<GiftDetailVo>()
                }
            }
            _loadingLiveData.postValue(false)
            if (response.retCode == REQUEST_SUCCESS && response.data != null) {
                _giftDetailLiveData.postValue(response.data!!)
            } else {
                _errorLiveData.postValue(response.msg ?: "Failed to load gift detail")
            }
        }
    }

    /**
     * Get challenge history information
     * @param uid User ID
     */
    fun getChallengeHistory(uid: Int) {
        // The history result replaces the previous one on challengeHistoryLiveData. Nothing is
        // merged or appended across calls.
        viewModelScope.launch {
            _loadingLiveData.postValue(true)
            val response = withContext(Dispatchers.IO) {
                try {
                    val value = liveRoomRepository.getChallengeHistory(uid)
                    if (value.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, value.msg, LOGOUT_TYPE_REQUEST))
                    }
                    value
                } catch (e: Throwable) {
                    val apiException = ApiException.build(e)
                    apiException.toResponse<ChallengeHistoryVo>()
                }
            }
            _loadingLiveData.postValue(false)
            if (response.retCode == REQUEST_SUCCESS && response.data != null) {
                _challengeHistoryLiveData.postValue(response.data!!)
            } else {
                _errorLiveData.postValue(response.msg ?: "Failed to load challenge history")
            }
        }
    }

    /**
     * Get challenge current status information
     * @param uid User ID
     */
    fun getChallengeInfo(uid: Int) {
        // The current challenge status is fetched fresh on every call and overwrites the earlier
        // value. Failures keep the last good value on challengeInfoLiveData and only add an error
        // message.
        viewModelScope.launch {
            _loadingLiveData.postValue(true)
            val response = withContext(Dispatchers.IO) {
                try {
                    val value = liveRoomRepository.getChallengeInfo(uid)
                    if (value.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, value.msg, LOGOUT_TYPE_REQUEST))
                    }
                    value
                } catch (e: Throwable) {
                    val apiException = ApiException.build(e)
                    apiException.toResponse<ChallengeInfoVo>()
                }
            }
            _loadingLiveData.postValue(false)
            if (response.retCode == REQUEST_SUCCESS && response.data != null) {
                _challengeInfoLiveData.postValue(response.data!!)
            } else {
                _errorLiveData.postValue(response.msg ?: "Failed to load challenge info")
            }
        }
    }

    /**
     * Get challenge completion popup information
     */
    fun getChallengeCompletionPopup() {
        // This is the only request that takes no uid. The repository call has no arguments, and
        // the rest of the flow matches the other five methods.
        viewModelScope.launch {
            _loadingLiveData.postValue(true)
            val response = withContext(Dispatchers.IO) {
                try {
                    val value = liveRoomRepository.getChallengeCompletionPopup()
                    if (value.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, value.msg, LOGOUT_TYPE_REQUEST))
                    }
                    value
                } catch (e: Throwable) {
                    val apiException = ApiException.build(e)
                    apiException.toResponse<ChallengeCompletionPopupVo>()
                }
            }
            _loadingLiveData.postValue(false)
            if (response.retCode == REQUEST_SUCCESS && response.data != null) {
                // postValue keeps only the latest pending value. If two results reach this
                // LiveData before the main thread runs, observers may see just the second one.
                _challengeCompletionPopupLiveData.postValue(response.data!!)
            } else {
                _errorLiveData.postValue(response.msg ?: "Failed to load challenge completion popup")
            }
        }
    }

}
