/*
 * One-method callback interface; implementers receive a single boolean with each notification.
 */
package app.user

/** Told by [PlayerHolder] when the activity owning the bound texture is destroyed. */
interface ZegoPlayerListener {
    fun onClearAll(clear: Boolean)
}
