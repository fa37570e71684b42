package app.sticker

/**
 * StickerModule implements this and stores the flag in a volatile field.
 */
interface ToggleListener {
    /**
     * @param enabled 是否启用
     */
    fun setEnabled(enabled: Boolean)
}
