// Stand-in for the Zego Express SDK (im.zego:express-video, not served by any registry): the media
// player, without audio output. It checks that a local resource exists, keeps the play state
// (NO_PLAY, PLAYING, PAUSING) and reports each change to its event handler on the main looper.
// Nothing is decoded, so the duration is unknown: playback never reaches PLAY_ENDED by itself and
// no progress is reported.
package im.zego.zegoexpress;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

import im.zego.zegoexpress.callback.IZegoMediaPlayerEventHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerLoadResourceCallback;
import im.zego.zegoexpress.callback.IZegoMediaPlayerSeekToCallback;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;

public final class ZegoMediaPlayer {
    /** The resource file does not exist (the code the app checks for a missing music file). */
    public static final int ERROR_RESOURCE_NOT_FOUND = 1008006;
    /** start or seekTo before a resource loaded (this stand-in's own code). */
    public static final int ERROR_NO_RESOURCE = 1008001;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private IZegoMediaPlayerEventHandler eventHandler;
    private String resource;
    private int loadError = ERROR_NO_RESOURCE;
    private ZegoMediaPlayerState state = ZegoMediaPlayerState.NO_PLAY;

    ZegoMediaPlayer() {
    }

    public synchronized void setEventHandler(IZegoMediaPlayerEventHandler handler) {
        eventHandler = handler;
    }

    /** A path without a scheme or with file: must name an existing file; other URLs are taken as given. */
    public synchronized void loadResource(String path, IZegoMediaPlayerLoadResourceCallback callback) {
        setState(ZegoMediaPlayerState.NO_PLAY, 0);
        int errorCode = 0;
        if (path == null || path.isEmpty()) {
            errorCode = ERROR_RESOURCE_NOT_FOUND;
        } else {
            String scheme = Uri.parse(path).getScheme();
            if (scheme == null || scheme.equals("file")) {
                String filePath = scheme == null ? path : Uri.parse(path).getPath();
                if (filePath == null || !new File(filePath).isFile()) {
                    errorCode = ERROR_RESOURCE_NOT_FOUND;
                }
            }
        }
        resource = errorCode == 0 ? path : null;
        loadError = errorCode == 0 ? ERROR_NO_RESOURCE : errorCode;
        if (callback != null) {
            int result = errorCode;
            mainHandler.post(() -> callback.onLoadResourceCallback(result));
        }
    }

    public synchronized void start() {
        if (resource == null) {
            postState(ZegoMediaPlayerState.NO_PLAY, loadError);
            return;
        }
        setState(ZegoMediaPlayerState.PLAYING, 0);
    }

    public synchronized void pause() {
        if (state == ZegoMediaPlayerState.PLAYING) {
            setState(ZegoMediaPlayerState.PAUSING, 0);
        }
    }

    public synchronized void resume() {
        if (state == ZegoMediaPlayerState.PAUSING) {
            setState(ZegoMediaPlayerState.PLAYING, 0);
        }
    }

    public synchronized void stop() {
        setState(ZegoMediaPlayerState.NO_PLAY, 0);
    }

    /**
     * The millisecond argument is ignored and no play position moves, unlike the SDK player, which
     * seeks to that time before it reports; here the callback only gives 0 once a resource has
     * loaded, or ERROR_NO_RESOURCE before that.
     */
    public synchronized void seekTo(long millisecond, IZegoMediaPlayerSeekToCallback callback) {
        int errorCode = resource == null ? ERROR_NO_RESOURCE : 0;
        if (callback != null) {
            mainHandler.post(() -> callback.onSeekToTimeCallback(errorCode));
        }
    }

    /** There is no audio output, so volume and mixing into the published stream change nothing. */
    public void setVolume(int volume) {
    }

    public void enableAux(boolean enable) {
    }

    private void setState(ZegoMediaPlayerState newState, int errorCode) {
        if (state != newState) {
            state = newState;
            postState(newState, errorCode);
        }
    }

    private void postState(ZegoMediaPlayerState newState, int errorCode) {
        IZegoMediaPlayerEventHandler handler = eventHandler;
        if (handler != null) {
            mainHandler.post(() -> handler.onMediaPlayerStateUpdate(this, newState, errorCode));
        }
    }
}
