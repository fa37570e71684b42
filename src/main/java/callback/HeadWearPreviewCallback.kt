/*
 * A single-method callback taking the frame's address as a String.
 */
package callback

/** Implemented by the screens that preview a head-wear frame picked in a prop list. */
interface HeadWearPreviewCallback {
    fun showHeadWear(url: String)
}
