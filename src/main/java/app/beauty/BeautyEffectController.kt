/*
 * Applies beauty feature values to the current filter. setFeatureValue first runs the value
 * through the registry range check, then applyBeautyValue drops types the enabled-feature map does
 * not support and passes the value to currentFilter() under an id looked up through
 * simpleBeautyToFaceBeautyID. The helpers are lazy, so each is built on first use.
 */
package app.beauty

import app.beauty.features.BeautyFeatureMap
import beautymodule.BeautyEffectBase
import beautymodule.FeatureType
import com.galravan.beauty.filter.BeautyType
import com.galravan.beauty.module.beauty.AutoValues
import com.galravan.beauty.module.beauty.SimpleBeautyToFaceBeautyID

open class BeautyEffectController: BeautyEffectBase() {
    private var enabledFeatures = BeautyFeatureMap()
    private val rangeCheck by lazy { BeautyParamRegistry() }
    private val autoValues by lazy { AutoValues() }
    private val simpleBeautyToFaceBeautyID by lazy {
        SimpleBeautyToFaceBeautyID()
    }

    init {
        // Default facelift type; it is not applied here
        val faceliftType = BeautyType.FACELIFTTYPE.FACELIFT_V1
    }


    /**
     * The warp version is forwarded only when big-eye or thin-face is supported. The enum ordinal
     * is what reaches the filter, so reordering FACELIFTTYPE constants changes the version sent.
     */
    override fun setFaceliftType(faceliftType: BeautyType.FACELIFTTYPE) {
        if (!enabledFeatures.isFeatureSupported(FeatureType.BIG_EYE)&&
            !enabledFeatures.isFeatureSupported(FeatureType.THIN_FACE)) {
            return
        }
        currentFilter()?.setFaceWarpVersion(faceliftType.ordinal)
    }

    override fun setFeatureValue(type: FeatureType, value: Float) {
        rangeCheck.checkRange(type.type,value)
        applyBeautyValue(type,value,true)
    }

    open fun applyBeautyValue(
        type: FeatureType,
        value: Float,
        checkEnabled: Boolean
    ) {
        // With checkEnabled false, a caller or subclass can apply a value even for a type the
        // feature map does not support.
        if (checkEnabled && !enabledFeatures.isFeatureSupported(type)) {
            return
        }


        // When there is no current filter, the safe call skips this and the value is lost.
        currentFilter()
            ?.setFaceBeautyValue(simpleBeautyToFaceBeautyID.a().get(type),value)
    }


}
