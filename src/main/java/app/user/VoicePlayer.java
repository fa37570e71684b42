/*
 * Plays one voice clip at a time through a single shared MediaPlayer. play stops whatever is
 * playing, prepares the new clip synchronously and starts it, then reports onStart and polls
 * progress on the main thread every 200 ms. mediaPlayer, currentUri, callback and progressListener
 * are set together in play and cleared together in release. Completion, errors and stop all go
 * through release before notifying the callback.
 */
package app.user;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import playback.VoicePlaybackCallback;

/**
 * The one voice-message player of the process. It holds the clip that is playing and its uri;
 * stop ends it and frees the player.
 */
public class VoicePlayer {

    private static final VoicePlayer INSTANCE = new VoicePlayer();

    /** Told the clip's length and position while it plays. */
    public interface VoicePlayerListener {
        void onProgress(int duration, int position);
    }

    private static final long PROGRESS_INTERVAL_MS = 200;

    private MediaPlayer mediaPlayer;
    private Uri currentUri;
    private VoicePlaybackCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reschedules itself only while a player and a listener exist, so release ends the loop even
     * if a tick is already queued.
     */
    private final Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && progressListener != null) {
                progressListener.onProgress(mediaPlayer.getDuration(), mediaPlayer.getCurrentPosition());
                handler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };
    private VoicePlayerListener progressListener;

    private VoicePlayer() {
    }

    public static VoicePlayer getInstance() {
        return INSTANCE;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /** The uri of the clip being played, or null when none is. */
    public Uri getCurrentUri() {
        return currentUri;
    }

    /** False while a phone or voice call holds the audio. */
    public boolean isAvailable(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int mode = audioManager == null ? AudioManager.MODE_NORMAL : audioManager.getMode();
        return mode != AudioManager.MODE_IN_CALL && mode != AudioManager.MODE_IN_COMMUNICATION;
    }

    /** Stops any clip that is playing, then plays uri from its start. */
    public void play(Context context, Uri uri, VoicePlayerListener listener, VoicePlaybackCallback playbackCallback) {
        // Runs first so the previous clip's callback gets onStop before its fields are
        // overwritten.
        stop();
        currentUri = uri;
        progressListener = listener;
        callback = playbackCallback;
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnCompletionListener(mp -> {
            // Read before release, which nulls the field; the uri passed on is the one given to
            // this play call.
            VoicePlaybackCallback done = callback;
            release();
            if (done != null) done.onComplete(uri);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            VoicePlaybackCallback failed = callback;
            release();
            if (failed != null) failed.onError(uri);
            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener as well.
            return true;
        });
        try {
            player.setDataSource(context, uri);
            // prepare blocks the calling thread until the clip is ready.
            player.prepare();
            player.start();
        } catch (Exception e) {
            release();
            // Uses the parameter because release has just cleared the field; neither onStart nor
            // the ticker follows.
            if (playbackCallback != null) playbackCallback.onError(uri);
            return;
        }
        if (playbackCallback != null) playbackCallback.onStart(uri, player.getDuration());
        handler.post(progressTicker);
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            handler.removeCallbacks(progressTicker);
        }
    }

    public void resume() {
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            handler.post(progressTicker);
        }
    }

    public void stop() {
        // Only a live player yields a callback, so stop with nothing playing reports nothing.
        // onStop comes after release, when isPlaying is false and getCurrentUri is null.
        VoicePlaybackCallback stopped = mediaPlayer != null ? callback : null;
        Uri stoppedUri = currentUri;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        release();
        if (stopped != null) stopped.onStop(stoppedUri);
    }

    public void release() {
        handler.removeCallbacks(progressTicker);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        currentUri = null;
        callback = null;
        progressListener = null;
    }
}
