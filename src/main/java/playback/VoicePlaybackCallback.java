/*
 * Empty default bodies let a listener override only the events it needs; every event carries the
 * Uri of its clip.
 */
package playback;

import android.net.Uri;

/**
 * State changes of one clip played by VoicePlayer: started (with its length in ms), stopped
 * before its end, played to its end, or failed. Each method defaults to doing nothing.
 */
public interface VoicePlaybackCallback {
    default void onStart(Uri uri, int bufferValue) {
    }

    default void onStop(Uri uri) {
    }

    default void onComplete(Uri uri) {
    }

    default void onError(Uri uri) {
    }
}
