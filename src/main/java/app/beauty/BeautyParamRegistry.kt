/*
 * Holds the allowed min and max for each beauty, makeup and body parameter, keyed by its type
 * string. The params array is built first and init then indexes it into paramsByType, so
 * checkRange needs a single hash lookup per call. This order holds because property initializers
 * run before the init block in declaration order.
 */
package app.beauty

import beautymodule.BodyType
import beautymodule.FeatureType
import beautymodule.MakeupType

class BeautyParamRegistry {
    private val paramsByType = HashMap<String, BeautyParam>()
    /**
     * Entries from JAW_SHAPE through MOUTH_SIZE allow -1 to 1, so they can move in either
     * direction; every other entry allows 0 to 1.
     */
    private val params: Array<BeautyParam> = arrayOf(
        BeautyParam(FeatureType.RUDDY.type, 0, 1),
        BeautyParam(FeatureType.SKIN_WHITENING.type, 0, 1),
        BeautyParam(FeatureType.SKIN_SMOOTH.type, 0, 1),
        BeautyParam(FeatureType.BIG_EYE.type, 0, 1),
        BeautyParam(FeatureType.THIN_FACE.type, 0, 1),
        BeautyParam(FeatureType.FACE_WIDTH.type, 0, 1),
        BeautyParam(FeatureType.SHORTEN_FACE.type, 0, 1),
        BeautyParam(FeatureType.EYE_HEIGHT.type, 0, 1),
        BeautyParam(FeatureType.NASOLABIAL_FOLDS.type, 0, 1),
        BeautyParam(FeatureType.SKIN_SMOOTHING_EYES.type, 0, 1),
        BeautyParam(FeatureType.JAW_SHAPE.type, -1, 1),
        BeautyParam(FeatureType.CHIN_LENGTH.type, -1, 1),
        BeautyParam(FeatureType.FOREHEAD.type, -1, 1),
        BeautyParam(FeatureType.EYE_TILT.type, -1, 1),
        BeautyParam(FeatureType.EYE_DISTANCE.type, -1, 1),
        BeautyParam(FeatureType.NOSE_LIFT.type, -1, 1),
        BeautyParam(FeatureType.NOSE_SIZE.type, -1, 1),
        BeautyParam(FeatureType.NOSE_WIDTH.type, -1, 1),
        BeautyParam(FeatureType.NOSE_RIDGE_WIDTH.type, -1, 1),
        BeautyParam(FeatureType.NOSE_TIP_SIZE.type, -1, 1),
        BeautyParam(FeatureType.LIP_THICKNESS.type, -1, 1),
        BeautyParam(FeatureType.MOUTH_SIZE.type, -1, 1),
        BeautyParam(FeatureType.EYE_BRIGHT.type, 0, 1),
        BeautyParam(FeatureType.TEETH_WHITE.type, 0, 1),
        BeautyParam(FeatureType.CHEEKBONE_WIDTH.type, 0, 1),
        BeautyParam(FeatureType.JAW_WIDTH.type, 0, 1),
        BeautyParam(
            MakeupType.MAKEUP_BLUSH.type,
            0,
            1
        ),
        BeautyParam(
            MakeupType.MAKEUP_EYEBOW.type,
            0,
            1
        ),
        BeautyParam(
            MakeupType.MAKEUP_EYESHADOW.type,
            0,
            1
        ),
        BeautyParam(
            MakeupType.MAKEUP_LIP.type,
            0,
            1
        ),
        BeautyParam(
            MakeupType.MAKEUP_FACIAL.type,
            0,
            1
        ),
        BeautyParam(
            MakeupType.MAKEUP_PUPIL.type,
            0,
            1
        ),
        BeautyParam(
            MakeupType.MAKEUP_STYLE.type,
            0,
            1
        ),
        BeautyParam(
            MakeupType.MAKEUP_LUT.type,
            0,
            1
        ),
        BeautyParam(BodyType.SLIMMING.type, 0, 1),
        BeautyParam(BodyType.LONG_LEG.type, 0, 1)
    )

    init {
        for (param in params) {
            // If two entries share a type string, the later one overwrites the earlier in the map.
            paramsByType[param.type] = param
        }
    }

    /**
     * 检定是否在合理范围
     */
    fun checkRange(type: String, value: Float) {
        val parameter = paramsByType[type]
        // A type with no entry is not checked at all. Both bounds are inclusive and the Int bounds
        // are compared against the Float value. For JAW_SHAPE, -1.0 and 1.0 pass, while 1.2 fails
        // the value > max test.
        if (parameter != null && (value < parameter.min || value > parameter.max)) {
            // The out-of-range message is built but not reported
            "${parameter.type}设置值超出范围:建议范围(${parameter.min},${parameter.max}),当前设置值：$value"
        }
    }

    /**
     * type, min and max are mutable, but changing type after init does not rekey paramsByType, so
     * the entry stays under its old key.
     */
    class BeautyParam(var type: String, var min: Int, var max: Int)
}
