/*
 * Answers whether beauty, micro, makeup, gesture and body features may be used by delegating to
 * one shared FileUtils instance. Every check first calls its no-argument b() and returns false if
 * that fails. It then passes the field g, plus the enum's bit value where the feature has one, to
 * a separate FileUtils method for each category. The gesture map turns lowercase gesture names
 * into GestureTrigger constants.
 */
package app.beauty2

import com.galravan.beauty.auth.FileUtils

/**
 * 特效支持检查类。
 */
object FeatureChecker {
    /**
     * Created on first access, and every check shares this one instance.
     */
    val fileUtils : FileUtils by lazy { FileUtils() }

    /**
     * Filled once in init; looking up a name not listed there returns null.
     */
    val supportGestureMap: HashMap<String, GestureTrigger> by lazy {
        HashMap<String, GestureTrigger>()
    }

    /**
     * Reading the lazy map here forces its creation while the object initializes, so the map is
     * full before any caller can reach it.
     */
    init {
        supportGestureMap["heart"] = GestureTrigger.FEATURE_TRIGGER_HEART
        supportGestureMap["fingerheart"] = GestureTrigger.FEATURE_TRIGGER_FINGERHEART
        supportGestureMap["five"] = GestureTrigger.FEATURE_TRIGGER_FIVE
        supportGestureMap["yeah"] = GestureTrigger.FEATURE_TRIGGER_YEAH
        supportGestureMap["one"] = GestureTrigger.FEATURE_TRIGGER_ONE
        supportGestureMap["baoquan"] = GestureTrigger.FEATURE_TRIGGER_BAOQUAN
        supportGestureMap["bainian"] = GestureTrigger.FEATURE_TRIGGER_BAINIAN
        supportGestureMap["eight"] = GestureTrigger.FEATURE_TRIGGER_EIGHT
        supportGestureMap["zan"] = GestureTrigger.FEATURE_TRIGGER_ZAN
        supportGestureMap["fist"] = GestureTrigger.FEATURE_TRIGGER_FIST
        supportGestureMap["ok"] = GestureTrigger.FEATURE_TRIGGER_OK
        supportGestureMap["call"] = GestureTrigger.FEATURE_TRIGGER_CALL
        supportGestureMap["rock"] = GestureTrigger.FEATURE_TRIGGER_ROCK
    }

    /**
     * 是否支持美颜特效。
     */
    fun supportsBeautyFeature(feature: BeautyFeature): Boolean {
        // This gate is shared by every check: when it returns false, no feature is reported as
        // supported, whatever its bit.
        if (!fileUtils.b()) return false
        return fileUtils.b(fileUtils.g, feature.value)
    }

    /**
     * 是否支持美型特效。
     */
    fun supportsMicroFeature(feature: MicroFeature): Boolean {
        if (!fileUtils.b()) return false
        return fileUtils.d(fileUtils.g, feature.value)
    }

    /**
     * 是否支持美妆特效。
     */
    fun supportsMakeupFeature(feature: MakeupFeature): Boolean {
        if (!fileUtils.b()) return false
        return fileUtils.e(fileUtils.g, feature.value)
    }

    /**
     * 是否支持瘦身特效。
     */
    fun supportsSlimming(): Boolean {
        if (!fileUtils.b()) return false
        return fileUtils.m(fileUtils.g)
    }

    /**
     * 是否支持长腿特效。
     */
    fun supportsLongLeg(): Boolean {
        if (!fileUtils.b()) return false
        return fileUtils.c(fileUtils.g)
    }

    /**
     * GPU美型功能是否授权。
     */
    fun supportsFaceSlimGpu(): Boolean {
        if (!fileUtils.b()) return false
        return fileUtils.p(fileUtils.g)
    }

    /**
     * 是否支持磨皮。
     */
    fun supportsSkinSmoothing(): Boolean {
        if (!fileUtils.b()) return false
        return fileUtils.i(fileUtils.g)
    }

    /**
     * 是否支持眼部增强。
     */
    fun supportsEyeEnhance(): Boolean {
        if (!fileUtils.b()) return false
        return fileUtils.n(fileUtils.g)
    }

    /**
     * 是否支持牙齿美白。
     */
    fun supportsTeethWhiten(): Boolean {
        if (!fileUtils.b()) return false
        return fileUtils.o(fileUtils.g)
    }

    /**
     * 是否支持手势触发特效。
     */
    fun supportsGestureTrigger(feature: GestureTrigger): Boolean {
        if (!fileUtils.b()) return false
        // The gesture's single-bit value is passed as is, so the check sees one gesture at a time.
        return fileUtils.h(fileUtils.g, feature.value)
    }

    /**
     * 是否支持美体特效。
     */
    fun supportsBodyDetect(): Boolean {
        if (!fileUtils.b()) return false
        return fileUtils.j(fileUtils.g)
    }

    /**
     * 是否支持该种特效。
     */
    fun supportsFeature(value: Any): Boolean {
        // Dispatches on the runtime type; any BodyFeature constant goes to supportsSlimming
        // whichever one it is, and any other type yields false.
        return when (value) {
            is BeautyFeature -> supportsBeautyFeature(value)
            is MicroFeature -> supportsMicroFeature(value)
            is MakeupFeature -> supportsMakeupFeature(value)
            is BodyFeature -> supportsSlimming()
            else -> false
        }
    }
}
