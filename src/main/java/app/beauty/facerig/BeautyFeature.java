/*
 * Beauty feature switches, each with its own single bit, so several fit one int mask:
 * BIGEYE|THINFACE = 16|32 = 48.
 */
package app.beauty.facerig;

/**
 * 美型特征开启关闭
 */
public enum BeautyFeature {

    FEATURE_BEAUTY_WHITEN(1),

    FEATURE_BEAUTY_RUDDY(1<<1),

    FEATURE_BEAUTY_SMOOTH(1<<2),

    FEATURE_BEAUTY_SHARPEN(1<<3),

    /** 大眼 */
    FEATURE_BEAUTY_BIGEYE(1<<4),

    /** 小脸 */
    FEATURE_BEAUTY_THINFACE(1<<5);

    public final int bit;

    BeautyFeature(int bit) {
        this.bit = bit;
    }

}
