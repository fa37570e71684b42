/*
 * Extends DKVideoPlayer's control bar so that each progress update checks whether half the
 * duration has played. The registered listener is called once per video, and a new preparing state
 * allows it to be called again.
 */
package com.ixsafen.dynamic.widget

import android.content.Context
import android.util.AttributeSet
import xyz.doikki.videoplayer.player.VideoView

/**
 * The player's bottom control bar that also tells, once per video, when half of the video has
 * played (the video feed counts a watched event at that point).
 */
class VodControlView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    xyz.doikki.videocontroller.component.VodControlView(context, attrs) {

    /**
     * Holds one listener at a time, so setting another replaces it.
     */
    private var videoPlay50Listener: (() -> Unit)? = null

    // Set once the listener has been told for the video now playing
    private var play50Reported = false

    fun setVideoPlay50Listener(listener: () -> Unit) {
        videoPlay50Listener = listener
    }

    override fun onPlayStateChanged(playState: Int) {
        super.onPlayStateChanged(playState)
        // A new video starts preparing: it may report again.
        if (playState == VideoView.STATE_PREPARING) {
            play50Reported = false
        }
    }

    override fun setProgress(duration: Int, position: Int) {
        super.setProgress(duration, position)
        // Example: a 61000 ms video reports when position reaches 30500, and a duration of 0 never
        // reports.
        if (!play50Reported && duration > 0 && position * 2 >= duration) {
            play50Reported = true
            videoPlay50Listener?.invoke()
        }
    }
}
