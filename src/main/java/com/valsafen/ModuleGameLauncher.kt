package com.valsafen

import com.valsafen.network.business.entity.game.GameInfo

/**
 * ModuleGame module launcher utility class
 * ModuleGame 模块启动工具类
 */
object ModuleGameLauncher {

    /**
     * Launch ModuleGame via reflection
     * 通过反射启动 ModuleGame
     *
     * @param gameInfo Game information
     * @param type Launch type
     * @return Whether the launch was successful
     */
    fun launchModuleGame(gameInfo: GameInfo, type: Int): Boolean {
        // The class is looked up by name, so this file holds no compile-time reference to it. If
        // the module is absent, Class.forName throws and false is returned.
        return try {
            val entranceClass = Class.forName("com.valsafen.game.webgame.ModuleReflector")
            // INSTANCE is the static field behind a Kotlin object, so the receiver is null.
            val instance = entranceClass.getField("INSTANCE").get(null)
            val method = entranceClass.getMethod(
                "reflectToModuleGameActivity",
                GameInfo::class.java,
                Int::class.javaPrimitiveType
            )
            // An exception thrown by the target arrives wrapped in InvocationTargetException and
            // also yields false.
            method.invoke(instance, gameInfo, type)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Launch ModuleGame Container via reflection
     * 通过反射启动 ModuleGame Container
     *
     * @param gameInfo Game information
     * @param type Launch type
     * @param userIdentity User identity
     * @param containerType Container type
     * @return Whether the launch was successful
     */
    fun launchModuleGameContainer(
        gameInfo: GameInfo,
        type: Int,
        userIdentity: String,
        containerType: Int
    ): Boolean {
        return try {
            val entranceClass = Class.forName("com.valsafen.game.webgame.ModuleReflector")
            val instance = entranceClass.getField("INSTANCE").get(null)
            val method = entranceClass.getMethod(
                "reflectToModuleGameContainerActivity",
                GameInfo::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType
            )
            method.invoke(instance, gameInfo, type, userIdentity, containerType)
            true
        } catch (e: Exception) {
            val msg = "Failed to call BsGame method: ${e.message}"
            e.printStackTrace()
            false
        }
    }
}
