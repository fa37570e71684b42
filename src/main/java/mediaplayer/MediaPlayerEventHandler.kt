/*
 * Receives ZegoMediaPlayer callbacks and forwards two kinds to an AudioMixingHandler. Playing
 * progress goes to onPositionChanged, and state updates go to onAudioMixingStateChanged as the
 * state's Int value plus the error code. Network events are read but passed to nobody. Until
 * setHandler is called, the safe calls drop every callback.
 */
package mediaplayer

import im.zego.zegoexpress.ZegoMediaPlayer
import im.zego.zegoexpress.callback.IZegoMediaPlayerEventHandler
import im.zego.zegoexpress.constants.ZegoMediaPlayerNetworkEvent
import im.zego.zegoexpress.constants.ZegoMediaPlayerState

class MediaPlayerEventHandler : IZegoMediaPlayerEventHandler() {

    companion object

    /**
     * Only the last handler given to setHandler receives events, and nothing here clears it.
     */
    private var mixingHandler: AudioMixingHandler? = null

    fun setHandler(handler: AudioMixingHandler) {
        this.mixingHandler = handler
    }

    override fun onMediaPlayerNetworkEvent(
        mediaPlayer: ZegoMediaPlayer,
        networkEvent: ZegoMediaPlayerNetworkEvent
    ) {
        val networkEventZGNew: Int = networkEvent.value()
        // Debug message; it is built but not written anywhere.
        "onMediaPlayerNetworkEvent: networkEvent = $networkEventZGNew, zegoExpressMediaplayer = $mediaPlayer"
    }

    override fun onMediaPlayerPlayingProgress(
        mediaPlayer: ZegoMediaPlayer,
        second: Long
    ) {
        // Debug message; it is built but not written anywhere.
        "onMediaPlayerPlayingProgress: millisecond = $second, zegoExpressMediaplayer = $mediaPlayer"
        // The progress value is passed on unchanged, with no unit conversion.
        mixingHandler?.onPositionChanged(second)
    }

    override fun onMediaPlayerStateUpdate(
        mediaPlayer: ZegoMediaPlayer,
        state: ZegoMediaPlayerState,
        errorCode: Int
    ) {
        val stateZGStateNew: Int = state.value()
        // Debug message; it is built but not written anywhere.
        "onMediaPlayerStateUpdate: state = ${stateZGStateNew}, errorCode = $errorCode, zegoExpressMediaplayer = $mediaPlayer"
        mixingHandler?.onAudioMixingStateChanged(state.value(), errorCode)
    }
}
