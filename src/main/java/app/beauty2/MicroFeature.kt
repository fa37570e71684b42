package app.beauty2

/**
 * 微整型特效。
 */
enum class MicroFeature(val value: Int) {
    /**
     * 面部宽度
     *
     */
    FEATURE_MICRO_FACEWIDTH(1 shl 0),

    /**
     * 下颚骨形状
     *
     */
    FEATURE_MICRO_JAWSHAP(1 shl 1),

    /**
     * 缩短脸部（三停）
     *
     */
    FEATURE_MICRO_SHORTENFACE(1 shl 2),

    /**
     * 额头饱满
     *
     */
    FEATURE_MICRO_FOREHEAD(1 shl 3),

    /**
     * 下颚长度
     *
     */
    FEATURE_MICRO_CHINLENGTH(1 shl 4),

    /**
     * 颧骨宽度
     *
     */
    FEATURE_MICRO_CHEEKBONEWIDTH(1 shl 5),

    /**
     * 下颚骨宽度
     *
     */
    FEATURE_MICRO_JAW_WIDTH(1 shl 6),

    /**
     * 鼻翼宽度
     *
     */
    FEATURE_MICRO_NOSEWIDTH(1 shl 7),

    /**
     * 鼻翼大小
     *
     */
    FEATURE_MICRO_NOSESIZE(1 shl 8),

    /**
     * 鼻翼提升
     *
     */
    FEATURE_MICRO_NOSELIFT(1 shl 9),

    /**
     * 鼻梁
     *
     */
    FEATURE_MICRO_NOSERIDGEWIDTH(1 shl 10),

    /**
     * 鼻头大小
     *
     */
    FEATURE_MICRO_NOSETIPZISE(1 shl 11),

    /**
     * 眼睛倾斜度
     *
     */
    FEATURE_MICRO_EYETILT(1 shl 12),

    /**
     * 眼睛间距
     *
     */
    FEATURE_MICRO_EYEDISTANCE(1 shl 13),

    /**
     * 眼睛高度
     *
     */
    FEATURE_MICRO_EYEHEIGHT(1 shl 14),

    /**
     * 嘴唇厚度
     *
     */
    FEATURE_MICRO_LTHICKNESS(1 shl 15),

    /**
     * 嘴巴大小
     *
     */
    FEATURE_MICRO_MOUTHSIZE(1 shl 16),

    /**
     * 法令纹形状
     *
     */
    FEATURE_MICRO_NASOLABIAFOLDASEA(1 shl 17),

    /**
     * 眼部磨皮
     *
     */
    FEATURE_MICRO_SKIN_SMOOTHING_EYES(1 shl 18),

    /**
     * 眼部提亮
     *
     */
    FEATURE_MICRO_EYEBRIGHTEN(1 shl 19),

    /**
     * 牙齿美白
     *
     */
    FEATURE_MICRO_TEETHWHITEN(1 shl 20),
}
