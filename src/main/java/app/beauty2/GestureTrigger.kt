/*
 * Lists hand gestures that can trigger effects, each as a single bit.
 */
package app.beauty2

/**
 * Values run from 1 to 4096 (1 shl 12) with no overlap, so they can be OR-ed into one mask;
 * FeatureChecker maps lowercase names to these constants.
 */
enum class GestureTrigger(val value: Int) {
    /**
     * 比心。
     */
    FEATURE_TRIGGER_HEART(0x1),

    /**
     * 合十。
     */
    FEATURE_TRIGGER_FINGERHEART(0x1 shl 1),

    /**
     * 五指张开。
     */
    FEATURE_TRIGGER_FIVE(0x1 shl 2),

    /**
     * 剪刀手。
     */
    FEATURE_TRIGGER_YEAH(0x1 shl 3),

    /**
     * 单手比个1。
     */
    FEATURE_TRIGGER_ONE(0x1 shl 4),

    /**
     * 狸猫抱拳。
     */
    FEATURE_TRIGGER_BAOQUAN(0x1 shl 5),

    /**
     * 双手比个8。
     */
    FEATURE_TRIGGER_BAINIAN(0x1 shl 6),

    /**
     * 单手比个8。
     */
    FEATURE_TRIGGER_EIGHT(0x1 shl 7),

    /**
     * 点赞。
     */
    FEATURE_TRIGGER_ZAN(0x1 shl 8),

    /**
     * 握拳。
     */
    FEATURE_TRIGGER_FIST(0x1 shl 9),

    /**
     * ok手势。
     */
    FEATURE_TRIGGER_OK(0x1 shl 10),

    /**
     * 打电话。
     */
    FEATURE_TRIGGER_CALL(0x1 shl 11),

    /**
     * 摇滚手势。
     */
    FEATURE_TRIGGER_ROCK(0x1 shl 12),
}
