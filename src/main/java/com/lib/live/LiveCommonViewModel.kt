/*
 * Loads live-room data through LiveRoomRepository: beauty stickers, contribution lists, room rank
 * and the user's own info. Each result is exposed as a read-only LiveData backed by a private
 * MutableLiveData. Each fetch launches in viewModelScope, calls the repository on Dispatchers.IO
 * and turns any thrown Throwable into a response with ApiException.build(e).toResponse(). A
 * retCode of 4020 also posts a LoginOutEvent on EventBus. On success with non-null data the value
 * goes to the matching LiveData; otherwise the response message goes to the inherited
 * _errorLiveData.
 */
package com.lib.live

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.common.model.MinePageInfo
import com.valsafen.common.model.MineUserInfo
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.liveroom.BeautyResourceResponse
import com.valsafen.network.business.entity.liveroom.LiveContributeUserBase
import com.valsafen.network.business.entity.liveroom.LiveRankListBaseInfo
import com.valsafen.network.business.repository.LiveRoomRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
class LiveCommonViewModel(private val liveRoomRepository: LiveRoomRepository) : BaseViewModel() {
    private val _stickerLiveData = MutableLiveData<BeautyResourceResponse>()
    val stickerLiveData: LiveData<BeautyResourceResponse> = _stickerLiveData

    private val _contributeListLiveData = MutableLiveData<LiveContributeUserBase>()
    val contributeListLiveData: LiveData<LiveContributeUserBase> = _contributeListLiveData

    private val _contributeRankListLiveData = MutableLiveData<LiveRankListBaseInfo>()
    val contributeRankListLiveData: LiveData<LiveRankListBaseInfo> = _contributeRankListLiveData

    private val _userInfoLiveData = MutableLiveData<MineUserInfo>()
    val userInfoLiveData: LiveData<MineUserInfo> = _userInfoLiveData

    /**
     * 获取贴纸资源
     */
    fun getBeautySticker() {
        viewModelScope.launch {
            // The try expression is the block's value, so a success and a caught failure both
            // reach the check below as one response type carrying retCode, msg and data.
            val responseResult = withContext(Dispatchers.IO) {
                return@withContext try {
                    // apply hands back the response unchanged, so the logout post is only a side
                    // effect and the caller still gets the result to branch on.
                    liveRoomRepository.getBeautySticker().apply {
                        // 4020: session invalid, notify logout
                        if (retCode == 4020) EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, msg, LOGOUT_TYPE_REQUEST))
                    }
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            // Both conditions must hold, which is what makes the !! on the next line unable to
            // throw.
            if (responseResult.retCode == REQUEST_SUCCESS && responseResult.data != null) {
                // postValue delivers on the main thread; if several values are posted before it
                // runs, observers see only the last one.
                _stickerLiveData.postValue(responseResult.data!!)
            } else {
                _errorLiveData.postValue(responseResult.msg)
            }
        }
    }

    /**
     * 获取贡献榜单
     */
    fun getContributeList(roomId: Int, type: Int, pageNo: Int) {
        viewModelScope.launch {
            val responseResult = withContext(Dispatchers.IO) {
                return@withContext try {
                    // The page size is fixed at 15, so pageNo counts pages of 15 entries, e.g.
                    // pageNo 2 asks for the second block of 15.
                    liveRoomRepository.getContributeList(roomId, type, pageNo, 15)
                        .apply { if (retCode == 4020) EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, msg, LOGOUT_TYPE_REQUEST)) }
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            if (responseResult.retCode == REQUEST_SUCCESS && responseResult.data != null) {
                _contributeListLiveData.postValue(responseResult.data!!)
            } else {
                _errorLiveData.postValue(responseResult.msg)
            }
        }
    }

    fun getLiveRoomRank(roomId: Int, targetUid: Int, type: Int) {
        viewModelScope.launch {
            val responseResult = withContext(Dispatchers.IO) {
                return@withContext try {
                    liveRoomRepository.getLiveRoomRank(roomId, targetUid, type)
                        .apply { if (retCode == 4020) EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, msg, LOGOUT_TYPE_REQUEST)) }
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            if (responseResult.retCode == REQUEST_SUCCESS && responseResult.data != null) {
                _contributeRankListLiveData.postValue(responseResult.data!!)
            } else {
                _errorLiveData.postValue(responseResult.msg)
            }
        }
    }

    /**
     * Sends sticker usage as fire-and-forget: the response is never read or published, so a
     * failure here never reaches _errorLiveData. Only the 4020 logout post has any effect.
     */
    fun stickerUse(type: Int, folderName: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    liveRoomRepository.stickerUse(type, folderName).apply {
                        if (retCode == 4020) EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, msg, LOGOUT_TYPE_REQUEST))
                    }
                } catch (e: Throwable) {
                    // The built response is discarded; the catch only keeps the exception from
                    // escaping the coroutine.
                    ApiException.build(e).toResponse()
                }
            }
        }
    }

    fun getUserInfo() {
        // Loading is set before the coroutine starts, so observers can show progress right away.
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val responseResult = withContext(Dispatchers.IO) {
                return@withContext try {
                    liveRoomRepository.getUserInfo().apply {
                        if (retCode == 4020) EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, msg, LOGOUT_TYPE_REQUEST))
                    }
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            // Cleared before the branch so the loading state ends on both the success and the
            // error path.
            _loadingLiveData.postValue(false)
            if (responseResult.retCode == REQUEST_SUCCESS && responseResult.data != null) {
                // The payload is read as MinePageInfo and only its userInfo part is published.
                _userInfoLiveData.postValue((responseResult.data!! as MinePageInfo).userInfo)
            } else {
                _errorLiveData.postValue(responseResult.msg)
            }
        }
    }
}
