/*
 * Lists body reshaping kinds, each with a lowercase string key.
 */
package app.beauty

enum class BodyShapeType(val type: String) {
    SLIMMING("slimming"),
    LONG_LEG("long_leg");
}
