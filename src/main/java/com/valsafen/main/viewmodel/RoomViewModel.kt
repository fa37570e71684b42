/*
 * Wraps three live-room repository calls, each started in a new MainScope coroutine with the
 * request itself run on the IO dispatcher. Thrown errors become a response through ApiException,
 * and a retCode of 4020 posts a LoginOutEvent to the default EventBus. Only the challenge popup
 * check reports back, through LiveData; the exit and finish calls drop their responses. finishLive
 * sends the cached PK invite id and then clears it.
 */
package com.valsafen.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.liveroom.ChallengeCompletionPopupVo
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.valsafen.network.business.repository.LiveRoomRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class RoomViewModel(private val liveRoomRepository: LiveRoomRepository) : BaseViewModel() {

    /**
     * Mutable backing field kept private so that only checkChallengeCompletionPopup can publish;
     * observers see the read-only view below.
     */
    private val _challengeCompletionPopupLiveData = MutableLiveData<ChallengeCompletionPopupVo>()
    val challengeCompletionPopupLiveData: LiveData<ChallengeCompletionPopupVo> = _challengeCompletionPopupLiveData

    fun checkChallengeCompletionPopup() {
        MainScope().launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    val response = liveRoomRepository.getChallengeCompletionPopup()
                    // 4020: session is no longer valid, ask the app to log out
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    // Turns any exception, including network failures, into a response object, so
                    // the code after withContext reads a retCode instead of handling a throw.
                    ApiException.build(e).toResponse()
                }
            }
            val data = response.data
            // Error codes, 4020 and caught exceptions all end here without a post, so observers
            // only ever receive successful, non-null popup data.
            if (response.retCode == REQUEST_SUCCESS && data != null) {
                _challengeCompletionPopupLiveData.postValue(data)
            }
        }
    }

    /**
     * type defaults to 0; the response is discarded, so callers get no result, only the 4020
     * logout side effect.
     */
    fun exitLiveRoom(roomId: Int, type: Int = 0) {
        MainScope().launch {
            withContext(Dispatchers.IO) {
                try {
                    val response = liveRoomRepository.exitLiveRoom(roomId, type)
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
        }
    }

    /**
     * 退出直播间
     */
    fun finishLive(roomId: Int) = finishLive(roomId, 0, 0)

    /**
     * The one-argument overload calls this with targetUId and type both 0.
     */
    fun finishLive(roomId: Int, targetUId: Int, type: Int) {
        MainScope().launch {
            withContext(Dispatchers.IO) {
                try {
                    val inviteId = LiveRoomCacheInfo.pkInviteId
                    val response = liveRoomRepository.finishLive(roomId, targetUId, type, inviteId)
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            // Runs on the main thread after the IO block returns; because exceptions are caught
            // inside it, the cached invite id is cleared after every finishLive call, successful
            // or not.
            LiveRoomCacheInfo.pkInviteId = 0
        }
    }

}
