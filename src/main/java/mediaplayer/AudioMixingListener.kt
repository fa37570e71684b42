/*
 * Progress arrives as a Long position, and stop carries no argument.
 */
package mediaplayer

/**
 * Told by MusicPlayerManager of the playing track's progress and of its stop.
 */
interface AudioMixingListener {
    fun onProgress(position: Long)

    fun onStop()
}
