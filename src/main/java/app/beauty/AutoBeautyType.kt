/*
 * Lists automatic beauty presets, each carrying a lowercase string key; AUTOBEAUTY_NULL maps to
 * "null".
 */
package app.beauty

enum class AutoBeautyType(val type: String) {
    AUTOBEAUTY_NULL("null"),
    AUTOBEAUTY_NATURAL("natural"),// 自然
    AUTOBEAUTY_CUTE("cute"),// 可爱
    AUTOBEAUTY_GODDESS("goddess"),// 女神
    AUTOBEAUTY_PUREWHITE("purewhite");// 清白
}
