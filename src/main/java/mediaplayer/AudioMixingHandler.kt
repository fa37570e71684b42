/*
 * Two callbacks shared by both engines: a state change with its error code, and a new playback
 * position.
 */
package mediaplayer

/**
 * Accompaniment player callbacks: the Zego media player (through MediaPlayerEventHandler) and
 * Agora audio mixing report state and progress here.
 */
interface AudioMixingHandler {
    fun onAudioMixingStateChanged(state: Int, errorCode: Int)

    fun onPositionChanged(position: Long)
}
