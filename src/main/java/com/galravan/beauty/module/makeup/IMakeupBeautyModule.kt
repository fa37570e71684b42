/*
 * Abstract makeup module that applies makeup from a file path, resets it and sets a per-type
 * intensity; the companion keeps lip texture codes 0 to 4 under @Keep.
 */
package com.galravan.beauty.module.makeup

import androidx.annotation.Keep
import app.beauty.MakeupType
import com.galravan.beauty.module.BeautyModule

abstract class IMakeupBeautyModule : BeautyModule() {

    @Keep
    companion object {
        /**
         * These are var, not const, so any caller can change the code values at runtime.
         */
        var LIP_TEXTURE_TYPE_DEFAULT = 0

        var LIP_TEXTURE_TYPE_NATURAL = 1

        var LIP_TEXTURE_TYPE_FROG = 2

        var LIP_TEXTURE_TYPE_MIRROR = 3

        var LIP_TEXTURE_TYPE_FLASH = 4
    }

    abstract fun applyMakeupFile(filePath: String)

    abstract fun resetMakeup()

    abstract fun setMakeupIntensity(type: MakeupType, intensity: Float)
}
