/*
 * Answers whether a makeup type id is supported: style and LUT ids use a general makeup check, ids
 * in a fixed table map to one feature check each, and any other id is unsupported.
 */
package app.makeup

import app.base.BaseFeatureMap
import app.beauty.facerig.FeatureSupportChecker
import app.beauty.facerig.MakeupFeature
import makeupdata.MakeupType

class MakeupFeatureMap: BaseFeatureMap(){

    /**
     * Filled with six entries at construction; style and LUT ids are absent, so hasFeature checks
     * them before this lookup.
     */
    var featureMap : HashMap<String,MakeupFeature> = HashMap<String,MakeupFeature>()

    init {
        featureMap.put(MakeupType.MAKEUP_LIP.type, MakeupFeature.FEATURE_MAKEUIP_LIP)
        featureMap.put(MakeupType.MAKEUP_EYEBOW.type, MakeupFeature.FEATURE_MAKEUIP_EYEBROW)
        featureMap.put(MakeupType.MAKEUP_EYESHADOW.type, MakeupFeature.FEATURE_MAKEUIP_EYESHADOW)
        featureMap.put(MakeupType.MAKEUP_PUPIL.type, MakeupFeature.FEATURE_MAKEUIP_PUPIL)
        featureMap.put(MakeupType.MAKEUP_BLUSH.type, MakeupFeature.FEATURE_MAKEUIP_BLUSH)
        featureMap.put(MakeupType.MAKEUP_FACIAL.type, MakeupFeature.FEATURE_MAKEUIP_FACIAL)
    }

    fun hasFeature(id:String):Boolean{
        if (id == MakeupType.MAKEUP_STYLE.type || id == MakeupType.MAKEUP_LUT.type) {
            return FeatureSupportChecker.isMakeupFeatureSupported()
        }

         featureMap.get(id)?.let {
             return FeatureSupportChecker.isFeatureSupported(it)
         }
        // Reached for ids missing from featureMap.
        return false
    }
}
