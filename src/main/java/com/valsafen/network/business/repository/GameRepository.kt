/*
 * Fetches game listings, a room's game banner and a single game's details from GameService,
 * turning the Boolean gameModuleInstalled flag into an integer code first.
 */
package com.valsafen.network.business.repository

import com.valsafen.network.business.entity.game.GameBannerResponse
import com.valsafen.network.business.entity.game.GameInfo
import com.valsafen.network.business.entity.game.GameModel
import com.valsafen.network.business.service.GameService
import com.valsafen.network.core.ResponseResult

class GameRepository(private val gameService: GameService) : BaseRepository() {
    suspend fun getAllGame(gameModuleInstalled: Boolean): ResponseResult<List<GameModel>> {
        // Installed maps to 0 and not installed to 1, so true sends 0.
        return gameService.getAllGameInfo(if (gameModuleInstalled) {
            0
        } else {
            1
        })
    }

    suspend fun getGameBanner(roomId: Int, gameModuleInstalled: Boolean): ResponseResult<GameBannerResponse> {
        // Same mapping as getAllGame: gameModuleInstalled true sends 0 and false sends 1.
        return gameService.getGameBanner(roomId, if (gameModuleInstalled) {
            0
        } else {
            1
        })
    }

    suspend fun getGameInfo(gameIdentifier: String, gameId: String, roomId: Int? = null)
            : ResponseResult<GameInfo> {
        // roomId defaults to null and is forwarded unchanged.
        return gameService.getGameInfo(gameIdentifier, gameId, roomId)
    }
}
