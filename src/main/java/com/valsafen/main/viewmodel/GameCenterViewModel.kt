/*
 * Loads one game's details and the game-center listing from GameRepository on the IO dispatcher.
 * Successful payloads go out through read-only LiveData, and failures go through the inherited
 * message LiveData. Both loaders follow the same path: call the repository, post a LoginOutEvent
 * on EventBus when the code is 4020, turn any thrown error into a response through ApiException,
 * then publish data only for code 200 with non-null data. Only getGameInfo toggles the inherited
 * loading flag.
 */
package com.valsafen.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.game.GameCenterResponse
import com.valsafen.network.business.entity.game.GameInfo
import com.valsafen.network.business.repository.GameRepository
import com.valsafen.network.core.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class GameCenterViewModel(private val gameRepository: GameRepository) : BaseViewModel() {
    private val gameInfoData = MutableLiveData<GameInfo>()
    val gameInfoLiveData: LiveData<GameInfo> = gameInfoData

    private val gameCenterData = MutableLiveData<GameCenterResponse>()
    val gameCenterLiveData: LiveData<GameCenterResponse> = gameCenterData

    fun getGameInfo(gameIdentifier: String, gameId: String) {
        mutableLoading.postValue(true)
        viewModelScope.launch {
            val pResult = withContext(Dispatchers.IO) {
                kotlin.runCatching {
                    gameRepository.getGameInfo(gameIdentifier, gameId).apply {
                        // A 4020 code posts the logout event but still returns the response, which
                        // then reaches the message branch below because its code is not 200.
                        if (retCode == 4020) {
                            EventBus.getDefault().post(LoginOutEvent(2, this.msg))
                        }
                    }
                }.getOrElse {
                    // Any exception is turned into a response, so the code check below treats
                    // thrown errors like server replies.
                    ApiException.build(it).toResponse()
                }
            }
            // This is cleared before branching, so loading ends on both success and failure.
            mutableLoading.postValue(false)
            if (pResult.retCode.toInt() == 200 && pResult.data != null) {
                gameInfoData.postValue(pResult.data!!)
            } else {
                mutableMessage.postValue(pResult.msg)
            }
        }
    }

    fun getGameCenterInfo() {
        viewModelScope.launch {
            val pResult = withContext(Dispatchers.IO) {
                kotlin.runCatching {

                    gameRepository.getGameCenterInfo().apply {
                        if (retCode == 4020) {
                            EventBus.getDefault().post(LoginOutEvent(2, this.msg))
                        }
                    }
                }.getOrElse {
                    ApiException.build(it).toResponse()
                }
            }
            if (pResult.retCode.toInt() == 200 && pResult.data != null) {
                gameCenterData.postValue(pResult.data!!)
            } else {
                mutableMessage.postValue(pResult.msg)
            }
        }
    }
}
