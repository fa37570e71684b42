/*
 * Extends DetectFeatureMap with a map from a makeup type's type string to its MakeupFeature
 * constant, filled once during construction. Six types are mapped; MAKEUP_ALL and MAKEUP_LUT have
 * no entry.
 */
package makeup.module

import beauty.MakeupType
import detect.DetectFeatureMap
import app.beauty2.MakeupFeature

class MakeupFeatureMap : DetectFeatureMap() {
    /**
     * Values are typed Any, so readers must cast them.
     */
    val featureMap : HashMap<String, Any> = HashMap()

    init {
        featureMap[MakeupType.MAKEUP_LIP.type] = MakeupFeature.FEATURE_MAKEUIP_LIP;
        featureMap[MakeupType.MAKEUP_EYEBOW.type] = MakeupFeature.FEATURE_MAKEUIP_EYEBROW;
        featureMap[MakeupType.MAKEUP_EYESHADOW.type] = MakeupFeature.FEATURE_MAKEUIP_EYESHADOW;
        featureMap[MakeupType.MAKEUP_PUPIL.type] = MakeupFeature.FEATURE_MAKEUIP_PUPIL;
        featureMap[MakeupType.MAKEUP_BLUSH.type] = MakeupFeature.FEATURE_MAKEUIP_BLUSH;
        featureMap[MakeupType.MAKEUP_FACIAL.type] = MakeupFeature.FEATURE_MAKEUIP_FACIAL;
    }
}
