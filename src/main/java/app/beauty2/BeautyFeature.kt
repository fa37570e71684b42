package app.beauty2

/**
 * 美颜特效。
 */
enum class BeautyFeature(val value: Int) {
    /**
     * 美白强度。
     */
    FEATURE_BEAUTY_WHITEN(0x1),

    /**
     * 美红强度。
     */
    FEATURE_BEAUTY_RUDDY(0x1 shl 1),

    /**
     * 磨皮强度。
     */
    FEATURE_BEAUTY_SMOOTH(0x1 shl 2),

    /**
     * 锐化强度。
     */
    FEATURE_BEAUTY_SHARPEN(0x1 shl 3),

    /**
     * 大眼强度。
     */
    FEATURE_BEAUTY_BIGEYE(0x1 shl 4),

    /**
     * 瘦脸强度。
     */
    FEATURE_BEAUTY_THINFACE(0x1 shl 5),
}
