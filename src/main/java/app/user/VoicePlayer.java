package app.user;

import android.media.MediaPlayer;
import android.net.Uri;

/**
 * The one voice-message player of the process. It holds the clip that is playing and its uri;
 * stop ends it and frees the player.
 */
public class VoicePlayer {

    private static final VoicePlayer INSTANCE = new VoicePlayer();

    private MediaPlayer mediaPlayer;
    private Uri currentUri;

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

    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        currentUri = null;
    }
}
