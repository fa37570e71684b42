/*
 * Answers whether features are supported through one shared FileUtils instance. Every check first
 * calls fileUtils.b() and returns false when it fails. Otherwise it passes fileUtils.g, plus the
 * feature's bit for enum checks, to a check method on FileUtils. isFeatureSupported dispatches on
 * the argument's runtime type. supportGestureMap maps gesture names to TriggerFeature values.
 */
package app.beauty.facerig

import com.galravan.beauty.auth.FileUtils

/**
 * @Description: 功能支持检查工具类
 */
object FeatureSupportChecker {

    /**
     * Created lazily on first use and shared by every check in this object.
     */
    val fileUtils: FileUtils by lazy { FileUtils() }

    /** 获取所有支持的手势功能枚举 */
    val supportGestureMap: HashMap<String, TriggerFeature> by lazy { HashMap<String, TriggerFeature>() }

    /**
     * Reading supportGestureMap here triggers its lazy creation, then fills it with 13 lowercase
     * names. Looking up a name that is not listed returns null.
     */
    init {
        supportGestureMap["heart"] = TriggerFeature.FEATURE_TRIGGER_HEART
        supportGestureMap["fingerheart"] = TriggerFeature.FEATURE_TRIGGER_FINGERHEART
        supportGestureMap["five"] = TriggerFeature.FEATURE_TRIGGER_FIVE
        supportGestureMap["yeah"] = TriggerFeature.FEATURE_TRIGGER_YEAH
        supportGestureMap["one"] = TriggerFeature.FEATURE_TRIGGER_ONE
        supportGestureMap["baoquan"] = TriggerFeature.FEATURE_TRIGGER_BAOQUAN
        supportGestureMap["bainian"] = TriggerFeature.FEATURE_TRIGGER_BAINIAN
        supportGestureMap["eight"] = TriggerFeature.FEATURE_TRIGGER_EIGHT
        supportGestureMap["zan"] = TriggerFeature.FEATURE_TRIGGER_ZAN
        supportGestureMap["fist"] = TriggerFeature.FEATURE_TRIGGER_FIST
        supportGestureMap["ok"] = TriggerFeature.FEATURE_TRIGGER_OK
        supportGestureMap["call"] = TriggerFeature.FEATURE_TRIGGER_CALL
        supportGestureMap["rock"] = TriggerFeature.FEATURE_TRIGGER_ROCK
    }

    /**
     * 是否支持某个功能
     */
    fun isFeatureSupported(feature: Any): Boolean {
        // The type order decides the routing. MakeupFeature goes to the trigger check, and
        // SlimmingFeature ignores its value and uses the face tracking check. Any other type, such
        // as a String, gives false.
        return when {
            feature is BeautyFeature -> isBasicFeatureSupported(feature)
            feature is MicroFeature -> isEffectFeatureSupported(feature)
            feature is MakeupFeature -> isTriggerFeatureSupported(feature)
            feature is SlimmingFeature -> isFaceTrackingSupported()
            else -> false
        }
    }

    /**
     * 是否支持手势功能枚举
     */
    fun isFeatureEnumSupported(feature: TriggerFeature): Boolean {
        // The call to h only happens after the no-argument b() passes. TriggerFeature values come
        // from supportGestureMap or are passed directly.
        return if (!fileUtils.b()) false
        else fileUtils.h(fileUtils.g, feature.bit)
    }

    /**
     * 判断是否支持人像功能点
     */
    fun isBasicFeatureSupported(feature: BeautyFeature): Boolean {
        // The two-argument b(g, bit) is a separate overload from the no-argument b() used as the
        // gate.
        return if (!fileUtils.b()) false
        else fileUtils.b(fileUtils.g, feature.bit)
    }

    /**
     * 判断是否支持手势功能点
     */
    fun isTriggerFeatureSupported(feature: MakeupFeature): Boolean {
        return if (!fileUtils.b()) false
        else fileUtils.e(fileUtils.g, feature.bit)
    }

    /**
     * 判断是否支持微整功能点
     */
    fun isEffectFeatureSupported(feature: MicroFeature): Boolean {
        return if (!fileUtils.b()) false
        else fileUtils.d(fileUtils.g, feature.bit)
    }

    /** 是否支持人脸检测功能 */
    fun isFaceTrackingSupported(): Boolean = if (!fileUtils.b()) false else fileUtils.m(fileUtils.g)

    /** 是否支持头发功能 */
    fun isHairFeatureSupported(): Boolean = if (!fileUtils.b()) false else fileUtils.c(fileUtils.g)

    /** 是否支持皮肤检测功能 */
    fun isSkinFeatureSupported(): Boolean = if (!fileUtils.b()) false else fileUtils.p(fileUtils.g)

    /** 是否支持人体检测功能 */
    fun isBodyFeatureSupported(): Boolean = if (!fileUtils.b()) false else fileUtils.i(fileUtils.g)

    /** 是否支持光源检测功能 */
    fun isLightFeatureSupported(): Boolean = if (!fileUtils.b()) false else fileUtils.n(fileUtils.g)

    /** 是否支持美妆功能 */
    fun isMakeupFeatureSupported(): Boolean = if (!fileUtils.b()) false else fileUtils.g(fileUtils.g)

    /** 是否支持滤镜功能 */
    fun isFilterFeatureSupported(): Boolean = if (!fileUtils.b()) false else fileUtils.o(fileUtils.g)

    /** 是否支持贴纸动态 */
    fun isStickerFeatureSupported(): Boolean = if (!fileUtils.b()) false else fileUtils.j(fileUtils.g)
}
