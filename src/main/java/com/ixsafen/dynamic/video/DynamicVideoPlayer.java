/*
 * Wraps DKVideoPlayer's VideoView in the calls its host uses, and each one passes straight to a
 * single VideoView method.
 */
package com.ixsafen.dynamic.video;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * The full-screen player of DynamicVideoPlayActivity: a DKVideoPlayer VideoView that plays one
 * source, starting at once when auto play is set.
 */
public class DynamicVideoPlayer extends VideoView {

    public DynamicVideoPlayer(Context context) {
        super(context);
    }

    public DynamicVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSource(Uri uri) {
        // uri must not be null, because toString is called on it.
        setUrl(uri.toString());
    }

    public void setAutoPlay(boolean autoPlay) {
        if (autoPlay) {
            // Passing false does nothing and does not pause a player that is already running; call
            // this after setSource.
            start();
        }
    }

    /** Lays the video out again after a rotation. */
    public void adjustToConfiguration() {
        requestLayout();
    }

    public void stopPlayback() {
        // Only pauses, so the player keeps its source and position.
        pause();
    }

    public void releasePlayer() {
        release();
    }

    /** Drops the listeners the player holds, after releasePlayer. */
    public void releaseResources() {
        clearOnStateChangeListeners();
    }
}
