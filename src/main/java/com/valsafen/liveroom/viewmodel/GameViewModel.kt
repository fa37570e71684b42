/*
 * Loads the full game list, a room's game banner and one game's details through GameRepository,
 * and publishes each result through its own LiveData. Every loader follows the same path. The
 * repository call runs on Dispatchers.IO inside runCatching, and a thrown exception is turned into
 * a response by ApiException. Back in viewModelScope, the retCode decides what gets posted. The
 * three loaders share no state and can be called in any order.
 */
package com.valsafen.liveroom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.game.GameBannerResponse
import com.valsafen.network.business.entity.game.GameInfo
import com.valsafen.network.business.entity.game.GameModel
import com.valsafen.network.business.repository.GameRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
class GameViewModel(private val gameRepository: GameRepository) : BaseViewModel() {

    /**
     * Only this class writes to the private mutable holders, and views observe the read-only
     * LiveData exposed beside each one.
     */
    private val _gameBannerLiveData = MutableLiveData<GameBannerResponse>()
    val gameBannerLiveData: LiveData<GameBannerResponse> = _gameBannerLiveData

    private val _gameInfoLiveData = MutableLiveData<GameInfo>()
    val gameInfoLiveData: LiveData<GameInfo> = _gameInfoLiveData

    private val _allGameLiveData = MutableLiveData<List<GameModel>?>()
    val allGameLiveData: LiveData<List<GameModel>?> = _allGameLiveData

    fun getAllGame(gameModuleInstalled: Boolean) {
        viewModelScope.launch{
            val response = withContext(Dispatchers.IO) {
                runCatching {
                    // also returns the response unchanged, so posting the LoginOutEvent on the
                    // default EventBus is only a side effect and the 4020 response still reaches
                    // the checks below.
                    gameRepository.getAllGame(gameModuleInstalled).also { response->
                        if (response.retCode == 4020) {
                            //强证登出
                            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                        }
                    }
                }.getOrElse { throwable -> ApiException.build(throwable).toResponse() }
            }
            // A result is posted only when retCode is REQUEST_SUCCESS and data is non-null. A
            // success with null data falls through and posts response.msg as an error, so
            // allGameLiveData never receives null here despite its nullable type.
            if (response.retCode == REQUEST_SUCCESS) {
                val data: List<GameModel>? = response.data
                if (null != data) {
                    _allGameLiveData.postValue(data)
                    return@launch
                }
            }
            _errorLiveData.postValue(response.msg)
        }
    }

    fun getGameBanner(roomId : Int, gameModuleInstalled: Boolean){
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                runCatching {
                    gameRepository.getGameBanner(roomId, gameModuleInstalled)
                        .also { response ->
                            if (response.retCode == 4020) {
                                //强证登出
                                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                            }
                        }
                }.getOrElse { throwable -> ApiException.build(throwable).toResponse() }
            }

            // Unlike the other two loaders, a failed call or a null banner posts nothing at all,
            // so observers see neither a new value nor an error message.
            if (response.retCode == REQUEST_SUCCESS) {
                val data : GameBannerResponse? = response.data
                if (null != data) {
                    _gameBannerLiveData.postValue(data)
                }
            }
        }
    }

    /**
     * 获取游戏信息
     * @param gameId 游戏id
     * */
    fun getGameInfo(gameIdentifier : String, gameId : String, roomId : Int?){
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                runCatching {
                    gameRepository.getGameInfo(gameIdentifier, gameId, roomId)
                        .also { response ->
                            if (response.retCode == 4020) {
                                //强证登出
                                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                            }
                        }
                }.getOrElse { throwable -> ApiException.build(throwable).toResponse() }
            }

            if (response.retCode == REQUEST_SUCCESS) {
                val data: GameInfo? = response.data
                if (null != data) {
                    _gameInfoLiveData.postValue(data)
                    // return@launch ends only this coroutine, which skips the error post below
                    // once valid data has been delivered.
                    return@launch
                }
            }
            _errorLiveData.postValue(response.msg)
        }
    }
}
