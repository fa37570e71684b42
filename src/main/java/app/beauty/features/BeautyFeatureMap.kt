/*
 * Maps each BeautyOption to an engine feature constant and answers whether that option can be used
 * on this device. The table is filled once in the constructor with six constants from
 * BeautyFeature and twenty-one from MicroFeature. isFeatureSupported looks up the option's
 * constant and hands it to FeatureSupportChecker, so an option only counts as supported if it is
 * in the table and the checker accepts its constant.
 */
package app.beauty.features

import app.base.BaseFeatureMap
import app.beauty.facerig.BeautyFeature
import app.beauty.facerig.FeatureSupportChecker
import app.beauty.facerig.MicroFeature
import app.beauty.options.BeautyOption

class BeautyFeatureMap : BaseFeatureMap() {
    /**
     * Values are typed Any because the table mixes constants from BeautyFeature and MicroFeature;
     * keys are unique, so a second put for the same option would replace the first.
     */
    private val featureMap = HashMap<BeautyOption, Any>()

    /**
     * The table is filled only here and never changed later in this class, so every lookup reads
     * the same fixed set of entries.
     */
    init {
        featureMap[BeautyOption.BIG_EYE] = BeautyFeature.FEATURE_BEAUTY_BIGEYE // 大眼
        featureMap[BeautyOption.SKIN_WHITENING] = BeautyFeature.FEATURE_BEAUTY_WHITEN  // 美白
        featureMap[BeautyOption.SKIN_SMOOTH] = BeautyFeature.FEATURE_BEAUTY_SMOOTH // 磨皮
        featureMap[BeautyOption.RUDDY] = BeautyFeature.FEATURE_BEAUTY_RUDDY // 红润
        featureMap[BeautyOption.THIN_FACE] = BeautyFeature.FEATURE_BEAUTY_THINFACE // 瘦脸
        featureMap[BeautyOption.SHARPEN] = BeautyFeature.FEATURE_BEAUTY_SHARPEN //锐化

        featureMap[BeautyOption.NOSE_WIDTH] = MicroFeature.FEATURE_MICRO_NOSEWIDTH //1.鼻子宽度
        featureMap[BeautyOption.FACE_WIDTH] = MicroFeature.FEATURE_MICRO_FACEWIDTH // 2.面部宽度
        featureMap[BeautyOption.JAW_SHAPE] = MicroFeature.FEATURE_MICRO_JAWSHAP //3.下颚形状
        featureMap[BeautyOption.CHIN_LENGTH] = MicroFeature.FEATURE_MICRO_CHINLENGTH //4.下巴长度
        featureMap[BeautyOption.FOREHEAD] = MicroFeature.FEATURE_MICRO_FOREHEAD //5.前额
        featureMap[BeautyOption.SHORTEN_FACE] = MicroFeature.FEATURE_MICRO_SHORTENFACE //6.缩脸
        featureMap[BeautyOption.NASOLABIAL_FOLDS] = MicroFeature.FEATURE_MICRO_NASOLABIAFOLDASEA //7.法令纹
        featureMap[BeautyOption.EYE_TILT] = MicroFeature.FEATURE_MICRO_EYETILT //8.眼睛倾斜
        featureMap[BeautyOption.EYE_DISTANCE] = MicroFeature.FEATURE_MICRO_EYEDISTANCE //9.眼睛距离
        featureMap[BeautyOption.SKIN_SMOOTHING_EYES] = MicroFeature.FEATURE_MICRO_SKIN_SMOOTHING_EYES //10.眼睛磨皮
        featureMap[BeautyOption.EYE_HEIGHT] = MicroFeature.FEATURE_MICRO_EYEHEIGHT //11.眼睛高度
        featureMap[BeautyOption.NOSE_SIZE] = MicroFeature.FEATURE_MICRO_NOSESIZE //12.鼻子大小
        featureMap[BeautyOption.NOSE_LIFT] = MicroFeature.FEATURE_MICRO_NOSELIFT //13.鼻子上扬
        featureMap[BeautyOption.NOSE_RIDGE_WIDTH] = MicroFeature.FEATURE_MICRO_NOSERIDGEWIDTH //14.鼻梁宽度
        featureMap[BeautyOption.NOSE_TIP_SIZE] = MicroFeature.FEATURE_MICRO_NOSETIPZISE // 15.鼻尖大小
        featureMap[BeautyOption.LIP_THICKNESS] = MicroFeature.FEATURE_MICRO_LTHICKNESS //16.嘴唇厚度
        featureMap[BeautyOption.MOUTH_SIZE] = MicroFeature.FEATURE_MICRO_MOUTHSIZE //17.口型大小
        featureMap[BeautyOption.JAW_WIDTH] = MicroFeature.FEATURE_MICRO_JAW_WIDTH // 18.下颚宽度
        featureMap[BeautyOption.CHEEKBONE_WIDTH] = MicroFeature.FEATURE_MICRO_CHEEKBONEWIDTH // 19.颧骨宽度
        featureMap[BeautyOption.TEETH_WHITE] = MicroFeature.FEATURE_MICRO_TEETHWHITEN // 20.牙齿美白
        featureMap[BeautyOption.EYE_BRIGHT] = MicroFeature.FEATURE_MICRO_EYEBRIGHTEN // 21.明亮的眼睛
    }

    /**
     * An option with no entry returns false without calling FeatureSupportChecker; otherwise the
     * mapped constant is passed to the checker and its answer is returned unchanged.
     */
    fun isFeatureSupported(id: BeautyOption): Boolean {
        val f: Any = featureMap[id] ?: return false
        return FeatureSupportChecker.isFeatureSupported(f)
    }
}
