/*
 * Gives the integer ids 1 to 10 both a default strength and a BeautyManager parameter. applyBeauty
 * sends a value for one id to its BeautyType, so a value read from defaultStrengths can be passed
 * straight to it.
 */
package app.beauty3

import app.beauty.BeautyType
import com.lib.live.beauty.BeautyManager

object BeautyParams {

    // Default strength per beauty item id (the ids used by applyBeauty)
    val defaultStrengths: HashMap<Int, Float> = HashMap<Int, Float>().apply {
        // Every default here lies between 0.1 and 0.7. A lookup for an id outside 1 to 10 returns
        // null.
        this[1] = 0.4f //大眼
        this[2] = 0.5f //瘦脸
        this[3] = 0.1f //窄鼻
        this[4] = 0.1f //小嘴
        this[5] = 0.4f //亮眼
        this[6] = 0.4f //白牙
        this[7] = 0.4f //美白
        this[8] = 0.5f //红润
        this[9] = 0.7f //磨皮
        this[10] = 0.7f //锐化
    }

    /**
     * An id outside 1 to 10 matches no branch and does nothing, and a null manager makes every
     * branch a no-op. The value is passed on unchanged and is not clamped.
     */
    fun applyBeauty(manager: BeautyManager?, type: Int, value: Float) {
        when (type) {
            1 -> manager?.setParamValue(BeautyType.BIG_EYE, value)
            2 -> manager?.setParamValue(BeautyType.THIN_FACE, value)
            3 -> manager?.setParamValue(BeautyType.NOSE_SIZE, value)
            4 -> manager?.setParamValue(BeautyType.MOUTH_SIZE, value)
            5 -> manager?.setParamValue(BeautyType.EYE_BRIGHT, value)
            6 -> manager?.setParamValue(BeautyType.TEETH_WHITE, value)
            7 -> manager?.setParamValue(BeautyType.SKIN_WHITENING, value)
            8 -> manager?.setParamValue(BeautyType.RUDDY, value)
            9 -> manager?.setParamValue(BeautyType.SKIN_SMOOTH, value)
            10 -> manager?.setParamValue(BeautyType.SHARPEN, value)
        }
    }

}
