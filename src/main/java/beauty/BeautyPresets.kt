/*
 * Builds a lookup table from each automatic beauty style to how strongly it applies each face or
 * skin adjustment. The constructor fills the public presets map by calling the five add methods in
 * turn. Each method puts a fresh map under its own style key, so calling one again later replaces
 * that style's settings instead of merging them. Most strengths are fractions between 0 and 1, but
 * the cute style has negative entries, so code reading the table cannot assume a non-negative
 * range.
 */
package beauty

import app.beauty.AutoBeautyType
import app.beauty.BeautyType

import java.util.HashMap

class BeautyPresets {
    /**
     * The capacity hint of 5 matches the five styles that init inserts. The map is public and
     * mutable, so outside code can add, replace or remove styles after construction.
     */
    val presets: HashMap<AutoBeautyType, HashMap<BeautyType, Float>> =
        HashMap<AutoBeautyType, HashMap<BeautyType, Float>>(5)

    /**
     * Each add method writes a different style key, so the call order does not change the result;
     * after construction all five styles are present.
     */
    init {
        addNaturalPreset()
        addCutePreset()
        addGoddessPreset()
        addPurewhitePreset()
        addNullPreset()
    }

    /**
     * Cute is the only preset with negative entries (JAW_SHAPE -0.09, EYE_TILT -0.2). It also sets
     * the strongest SHORTEN_FACE value (0.81) and FOREHEAD at the full 1.
     */
    fun addCutePreset() {
        presets[AutoBeautyType.AUTOBEAUTY_CUTE] = hashMapOf(
            BeautyType.SKIN_SMOOTH to 0.46f,
            BeautyType.SKIN_WHITENING to 0.52f,
            BeautyType.RUDDY to 0.68f,
            BeautyType.BIG_EYE to 0.5f,
            BeautyType.THIN_FACE to 0.25f,
            BeautyType.FACE_WIDTH to 0.29f,
            BeautyType.SHORTEN_FACE to 0.81f,
            BeautyType.EYE_HEIGHT to 0.35f,
            BeautyType.EYE_BRIGHT to 0.6f,
            BeautyType.TEETH_WHITE to 0.6f,
            BeautyType.NOSE_SIZE to 0.1f,
            BeautyType.JAW_SHAPE to -0.09f,
            BeautyType.EYE_DISTANCE to 0.09f,
            BeautyType.MOUTH_SIZE to 0.39f,
            BeautyType.FOREHEAD to 1f,
            BeautyType.EYE_TILT to -0.2f
        )
    }

    /**
     * Goddess is the only preset that gives non-zero values to SKIN_SMOOTHING_EYES (1.0),
     * CHIN_LENGTH and NOSE_WIDTH. It pairs a strong THIN_FACE (0.65) with a weak SHORTEN_FACE
     * (0.20).
     */
    fun addGoddessPreset() {
        presets[AutoBeautyType.AUTOBEAUTY_GODDESS] = hashMapOf(
            BeautyType.SKIN_SMOOTH to 0.55f,
            BeautyType.SKIN_WHITENING to 0.52f,
            BeautyType.RUDDY to 0.59f,
            BeautyType.BIG_EYE to 0.49f,
            BeautyType.THIN_FACE to 0.65f,
            BeautyType.FACE_WIDTH to 0.31f,
            BeautyType.SHORTEN_FACE to 0.20f,
            BeautyType.SKIN_SMOOTHING_EYES to 1.0f,
            BeautyType.EYE_BRIGHT to 0.8f,
            BeautyType.TEETH_WHITE to 0.80f,
            BeautyType.NOSE_SIZE to 0.1f,
            BeautyType.JAW_SHAPE to 0.36f,
            BeautyType.CHIN_LENGTH to 0.12f,
            BeautyType.NOSE_WIDTH to 0.51f,
            BeautyType.EYE_DISTANCE to 0.45f,
            BeautyType.MOUTH_SIZE to 0.56f,
        )
    }

    /**
     * Natural uses the same adjustment types as the pure-white preset, but with milder whitening,
     * eye brightening and teeth whitening.
     */
    fun addNaturalPreset() {
        presets[AutoBeautyType.AUTOBEAUTY_NATURAL] = hashMapOf(
            BeautyType.SKIN_SMOOTH to 0.33f,
            BeautyType.BIG_EYE to 0.25f,
            BeautyType.THIN_FACE to 0.4f,
            BeautyType.NOSE_SIZE to 0.4f,
            BeautyType.EYE_BRIGHT to 0.4f,
            BeautyType.TEETH_WHITE to 0.4f,
            BeautyType.SKIN_WHITENING to 0.52f,
            BeautyType.RUDDY to 0.5f,
            BeautyType.NOSE_SIZE to 0.3f,
        )
    }

    /**
     * Sets every type that the other four presets use to 0, plus several types no other preset
     * sets. A type added to another preset must also be added here, or selecting this style will
     * not zero that type.
     */
    fun addNullPreset() {
        presets[AutoBeautyType.AUTOBEAUTY_NULL] = hashMapOf(
            BeautyType.SKIN_SMOOTH to 0f,//磨皮
            BeautyType.SKIN_WHITENING to 0f,//美白
            BeautyType.RUDDY to 0f,//红润
            BeautyType.BIG_EYE to 0f,//大眼

            BeautyType.THIN_FACE to 0f,//瘦脸
            BeautyType.FACE_WIDTH to 0f,//脸宽
            BeautyType.EYE_HEIGHT to 0f,//眼睛高度

            BeautyType.SHORTEN_FACE to 0f,//短脸
            BeautyType.SKIN_SMOOTHING_EYES to 0f,//祛黑眼圈
            BeautyType.NASOLABIAL_FOLDS to 0f,//法令纹
            BeautyType.NOSE_SIZE to 0f,//瘦鼻
            BeautyType.FOREHEAD to 0f,//额头
            BeautyType.EYE_TILT to 0f,//眼睛角度

            BeautyType.JAW_SHAPE to 0f,//下颌
            BeautyType.CHIN_LENGTH to 0f,//下巴
            BeautyType.NOSE_WIDTH to 0f,//鼻翼
            BeautyType.EYE_DISTANCE to 0f,//眼睛间距
            BeautyType.MOUTH_SIZE to 0f,//嘴型

            BeautyType.NOSE_LIFT to 0f,//鼻子抬高
            BeautyType.NOSE_RIDGE_WIDTH to 0f,//鼻梁
            BeautyType.NOSE_TIP_SIZE to 0f,//鼻尖
            BeautyType.LIP_THICKNESS to 0f,//嘴唇厚度
            BeautyType.EYE_BRIGHT to 0f,//亮眼
            BeautyType.TEETH_WHITE to 0f,//白牙
            BeautyType.CHEEKBONE_WIDTH to 0f,//颧骨
            BeautyType.JAW_WIDTH to 0f,//下颌角
        )
    }

    /**
     * Matches the natural preset except for three values: whitening rises from 0.52 to 0.8, and
     * eye brightening and teeth whitening rise from 0.4 to 0.8.
     */
    fun addPurewhitePreset() {
        presets[AutoBeautyType.AUTOBEAUTY_PUREWHITE] = hashMapOf(
            BeautyType.SKIN_SMOOTH to 0.33f,
            BeautyType.SKIN_WHITENING to 0.8f,
            BeautyType.RUDDY to 0.5f,
            BeautyType.BIG_EYE to 0.25f,
            BeautyType.THIN_FACE to 0.4f,
            BeautyType.EYE_BRIGHT to 0.8f,
            BeautyType.TEETH_WHITE to 0.8f,
            BeautyType.NOSE_SIZE to 0.3f,
        )
    }
}
