package app.beauty

import androidx.annotation.FloatRange
import effect.EffectProcessor

/**
 * The FloatRange of -1 to 1 on adjust is a lint hint and is not checked at runtime.
 */
abstract class BeautyAdjuster : EffectProcessor() {

    /**
     * @param beautyType  美颜类型
     * @param value     美颜值
     */
    abstract fun adjust(beautyType: BeautyType, @FloatRange(from = -1.0, to = 1.0) value: Float)
}
