/*
 * Starts ModuleGameActivity from the application context and passes the game data as intent
 * extras. The two entry points differ only in which extras they add, and any exception is printed
 * and swallowed.
 */
package com.valsafen.game.webgame

import android.content.Intent

import com.valsafen.common.utils.AppInfo
import com.valsafen.network.business.entity.game.GameInfo

object ModuleReflector {

    private const val TAG = "ModuleReflector"

    fun reflectToModuleGameActivity(
        gameInfo: GameInfo,
        gameType: Int
    ) {
        try {
            val intent = Intent(AppInfo.getAppContext(), ModuleGameActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK is required because the start comes from the application
            // context, not from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("gameInfo", gameInfo)
            intent.putExtra("gameType", gameType)
            // If getAppContext() returns null, the safe call skips startActivity silently.
            AppInfo.getAppContext()?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Despite its name, this targets the same ModuleGameActivity and only adds roomId and
     * userIdentity. Its extra keys are plain strings, so the receiving side must use the same
     * spellings.
     */
    fun reflectToModuleGameContainerActivity(
        gameInfo: GameInfo,
        roomId: Int,
        userIdentity: String,
        gameType: Int
    ) {
        try {
            val intent = Intent(AppInfo.getAppContext(), ModuleGameActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("gameInfo", gameInfo)
            intent.putExtra("roomId", roomId)
            intent.putExtra("userIdentity", userIdentity)
            intent.putExtra("gameType", gameType)
            AppInfo.getAppContext()?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
