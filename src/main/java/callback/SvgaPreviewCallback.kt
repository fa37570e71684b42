/*
 * The Triple's first part is required; the other two may be null.
 */
package callback

/** Implemented by the screens that play a prop's animation: (animation url, sound, config). */
interface SvgaPreviewCallback {
    fun showAnimation(animConfig: Triple<String, String?, String?>)
}
