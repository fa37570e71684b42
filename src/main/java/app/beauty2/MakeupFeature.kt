/*
 * Lists makeup features as distinct bits from 1 to 32, checked through
 * FeatureChecker.supportsMakeupFeature.
 */
package app.beauty2

enum class MakeupFeature private constructor(val value: Int) {
    FEATURE_MAKEUIP_LIP(0x1),
    FEATURE_MAKEUIP_BLUSH(0x1 shl 1),
    FEATURE_MAKEUIP_EYESHADOW(0x1 shl 2),
    FEATURE_MAKEUIP_EYEBROW(0x1 shl 3),
    FEATURE_MAKEUIP_PUPIL(0x1 shl 4),
    FEATURE_MAKEUIP_FACIAL(0x1 shl 5),
}
