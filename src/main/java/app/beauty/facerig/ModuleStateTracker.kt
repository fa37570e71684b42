/*
 * Holds module state flags. onModuleRegistered sets hasBeautyModule for sticker, effect or makeup
 * modules, and nothing here resets it.
 */
package app.beauty.facerig

import app.effect.EffectModule
import app.module.BeautyModule
import app.sticker.StickerModule
import com.galravan.beauty.module.makeup.IMakeupBeautyModule
import java.util.concurrent.CopyOnWriteArrayList

// 业务逻辑相关
class ModuleStateTracker(val params: CopyOnWriteArrayList<Any>) {

    /**
     * Volatile so a write on one thread is seen by readers on others. isInitialized and isStarted
     * have no such guarantee.
     */
    @Volatile
    var hasBeautyModule = false
    @Volatile
    var isRendering = false
    var isInitialized = false
    var isStarted = false

    /**
     * 模块注册回调，更新标志
     */
    fun onModuleRegistered(module: BeautyModule) {
        // Any other BeautyModule type leaves the flag as it was.
        when (module) {
            is StickerModule -> hasBeautyModule = true
            is EffectModule -> hasBeautyModule = true
            is IMakeupBeautyModule -> hasBeautyModule = true
        }
    }
}
