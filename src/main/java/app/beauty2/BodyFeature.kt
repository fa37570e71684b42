/*
 * Lists two body features as the bit flags 1 and 2.
 */
package app.beauty2

enum class BodyFeature private constructor(value: Int) {
    FEATURE_SLIMMING(0x1),
    FEATURE_LONG_LEG(0x1 shl 1)
}
