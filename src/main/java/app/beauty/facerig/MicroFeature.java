/*
 * Micro-reshaping switches for face, nose, eye and lip shape plus skin and teeth touch-ups. Each
 * constant owns one distinct bit, so any set of them combines into a single int mask by OR.
 */
package app.beauty.facerig;

/**
 * 微整形特征开启关闭
 */
public enum MicroFeature {

    /** 脸型->脸宽 */
    FEATURE_MICRO_FACEWIDTH(1),

    /** 脸型->下颚形状 */
    FEATURE_MICRO_JAWSHAP(1<<1),

    /** 脸型->短脸 */
    FEATURE_MICRO_SHORTENFACE(1<<2),

    /** 脸型->额头 */
    FEATURE_MICRO_FOREHEAD(1<<3),

    /** 脸型->下巴长度 */
    FEATURE_MICRO_CHINLENGTH(1<<4),

    /** 脸型->颧骨宽度 */
    FEATURE_MICRO_CHEEKBONEWIDTH(1<<5),

    /** 脸型->下颚宽度 */
    FEATURE_MICRO_JAW_WIDTH(1<<6),

    /** 鼻型->鼻宽 */
    FEATURE_MICRO_NOSEWIDTH(1<<7),

    /** 鼻型->鼻子大小 */
    FEATURE_MICRO_NOSESIZE(1<<8),

    /** 鼻型->提鼻 */
    FEATURE_MICRO_NOSELIFT(1<<9),

    /** 鼻型->鼻梁宽度 */
    FEATURE_MICRO_NOSERIDGEWIDTH(1<<10),

    /** 鼻型->鼻尖 */
    FEATURE_MICRO_NOSETIPZISE(1<<11),

    /** 眼睛->眼睛角度 */
    FEATURE_MICRO_EYETILT(1<<12),

    /** 眼睛->眼间距 */
    FEATURE_MICRO_EYEDISTANCE(1<<13),

    /** 眼睛->眼睛高度 */
    FEATURE_MICRO_EYEHEIGHT(1<<14),

    /** 唇形->唇厚度 */
    FEATURE_MICRO_LTHICKNESS(1<<15),

    /** 唇形->嘴型大小 */
    FEATURE_MICRO_MOUTHSIZE(1<<16),

    /** 法令纹 */
    FEATURE_MICRO_NASOLABIAFOLDASEA(1<<17),

    /** 美型->黑眼圈 */
    FEATURE_MICRO_SKIN_SMOOTHING_EYES(1<<18),

    /** 美型->眼亮 */
    FEATURE_MICRO_EYEBRIGHTEN(1<<19),

    /** 美型->牙齿美白 */
    FEATURE_MICRO_TEETHWHITEN(1<<20);

    /**
     * Bits run from 1<<0 to 1<<20, so all 21 flags sit in the low 21 bits of an int, and a mask
     * with every flag set is (1<<21)-1 = 2097151.
     */
    public final int bit;

    MicroFeature(int bit) {
        this.bit = bit;
    }
}
