/*
 * Declares Retrofit GET calls for the game list, single-game info, hot-game info, banners and the
 * game-center page, each a suspend function returning a ResponseResult around a typed payload.
 * Every argument is sent as a query parameter. Paths come from GameServiceKt constants, except in
 * getHotGameInfo, which uses a literal path.
 */
package com.valsafen.network.business.service

import com.valsafen.network.business.entity.game.GameBannerResponse
import com.valsafen.network.business.entity.game.GameCenterResponse
import com.valsafen.network.business.entity.game.GameInfo
import com.valsafen.network.business.entity.game.GameModel
import com.valsafen.network.core.ResponseResult
import retrofit2.http.GET
import retrofit2.http.Query

interface GameService {

    @GET(API_GAME_GET_ALL_GAME)
    suspend fun getAllGameInfo(@Query(value = "source") source: Int): ResponseResult<List<GameModel>>

    @GET(API_GAME_INFO)
    suspend fun getGameInfo(
        @Query(value = "gameIdentifier") gameIdentifier: String,
        @Query(value = "gameId") gameId: String,
        @Query(value = "roomId") roomId: Int? = null,
    ): ResponseResult<GameInfo>

    @GET("api/game/hotGame/getGameInfo")
    suspend fun getHotGameInfo(
        @Query(value = "gameType") gameType: String,
        @Query(value = "roomId") roomId: Int? = null
    ): ResponseResult<GameInfo>

    @GET(API_GAME_BANNER)
    suspend fun getGameBanner(
        @Query(value = "roomId") roomId: Int,
        @Query(value = "source") source: Int
    ): ResponseResult<GameBannerResponse>

    @GET(API_GAME_CENTER)
    suspend fun getGameCenterInfo(
        @Query(value = "source") source: Int
    ): ResponseResult<GameCenterResponse>
}
