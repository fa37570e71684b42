/*
 * Makeup feature switches whose bits are distinct powers of two from 1 to 32, so any combination
 * fits one int mask.
 */
package app.beauty.facerig;

/**
 * 美妆特征开关设置
 */
public enum MakeupFeature {

    /** 唇彩 */
    FEATURE_MAKEUIP_LIP(1),

    /** 腮红 */
    FEATURE_MAKEUIP_BLUSH(1<<1),

    /** 眼影 */
    FEATURE_MAKEUIP_EYESHADOW(1<<2),

    /** 眉毛 */
    FEATURE_MAKEUIP_EYEBROW(1<<3),

    /** 美瞳 */
    FEATURE_MAKEUIP_PUPIL(1<<4),

    /** 美面 */
    FEATURE_MAKEUIP_FACIAL(1<<5);

    public final int bit;

    MakeupFeature(int bit) {
        this.bit = bit;
    }
}
