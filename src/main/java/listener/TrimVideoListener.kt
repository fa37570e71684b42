/*
 * A plain callback interface with no default bodies, so an implementer must handle all three
 * outcomes.
 */
package listener

/**
 * Callbacks of the video trimmer: trimming started, the trimmed file is ready (its path and
 * length in milliseconds), or the user left without trimming.
 */
interface TrimVideoListener {
    fun onTrimStarted()
    fun onFinishTrim(url: String, filteredTimeInMs: Long)
    fun onCancel()
}
