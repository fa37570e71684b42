/*
 * Holds the shared module list and flags that record which kinds of module have been registered;
 * registerModule only ever sets flags to true and never clears them.
 */
package app.beauty2

import app.beauty.BeautyAdjuster
import app.beauty.BodyModule
import app.module.BaseModule
import app.sticker.StickerModule
import com.galravan.beauty.module.makeup.IMakeupBeautyModule
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 模块注册，统一管理模块
 */
class ModuleRegistry(params: CopyOnWriteArrayList<BaseModule>) {
    /**
     * This is the same list object the caller passed in, not a copy.
     */
    @JvmField
    val modules: CopyOnWriteArrayList<BaseModule> = params

    @JvmField
    @Volatile
    var hasBeautyModule: Boolean = false

    @JvmField
    @Volatile
    var hasBodyModule: Boolean = false

    @JvmField
    var hasMakeupModule: Boolean = false

    @JvmField
    var hasPendingModule: Boolean = false

    /**
     * 根据模块类型更新标记。
     */
    fun registerModule(module: BaseModule) {
        // Sticker, beauty adjuster and makeup modules all count toward hasBeautyModule.
        if ((module is StickerModule)
            || (module is BeautyAdjuster)
            || (module is IMakeupBeautyModule)
        ) {
            hasBeautyModule = true
        }

        if (module is BodyModule) {
            hasBodyModule = true
        }
    }
}
