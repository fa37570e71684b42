// Stand-in for the Zego Express SDK (im.zego:express-video, not served by any registry): the RTC
// engine, without any audio or video. It keeps this process's room, publish and play state and
// reports each change to the IZegoEventHandler on the main looper:
// - loginRoom reports LOGINING then LOGINED; logoutRoom stops that room's streams, then LOGOUT.
// - startPublishingStream reports PUBLISH_REQUESTING then PUBLISHING; stopPublishingStream NO_PUBLISH.
// - startPlayingStream reports PLAY_REQUESTING, and PLAYING while a stream of that ID is published
//   by this engine. There is no server, so streams of other users never arrive (and no
//   onRoomStreamUpdate is reported).
// - the sound level monitor reports silence (0) every 100 ms for the capture and played streams.
// - a custom video process handler is told when capture starts and stops; no frames come.
package im.zego.zegoexpress;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import im.zego.zegoexpress.callback.IZegoCustomVideoProcessHandler;
import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoPublisherTakeSnapshotCallback;
import im.zego.zegoexpress.constants.ZegoCapturePipelineScaleMode;
import im.zego.zegoexpress.constants.ZegoOrientation;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomMode;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.constants.ZegoTrafficControlMinVideoBitrateMode;
import im.zego.zegoexpress.constants.ZegoVideoMirrorMode;
import im.zego.zegoexpress.entity.ZegoAudioConfig;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoCustomVideoProcessConfig;
import im.zego.zegoexpress.entity.ZegoEffectsBeautyParam;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoPlayerConfig;
import im.zego.zegoexpress.entity.ZegoPublisherConfig;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoConfig;

public final class ZegoExpressEngine {
    /** This stand-in's own error codes (the SDK's numbering is not reproduced). */
    public static final int ERROR_ROOM_NOT_LOGGED_IN = 1000001;
    public static final int ERROR_NOT_PUBLISHING = 1000002;

    private static final long SOUND_LEVEL_INTERVAL_MS = 100;

    private static ZegoExpressEngine engine;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final IZegoEventHandler eventHandler;
    private final Set<String> rooms = new LinkedHashSet<>();
    /** Played stream ID -> its room. */
    private final Map<String, String> playerRooms = new LinkedHashMap<>();
    private final Map<String, ZegoPlayerState> playerStates = new HashMap<>();
    private String publishStreamId;
    private String publishRoomId;
    private boolean previewing;
    private boolean capturing;
    private boolean customProcessing;
    private IZegoCustomVideoProcessHandler processHandler;
    private ZegoVideoConfig videoConfig = new ZegoVideoConfig();
    private Runnable soundLevelTask;

    private ZegoExpressEngine(IZegoEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    /** Creates the engine; while one exists, that one is returned. */
    public static synchronized ZegoExpressEngine createEngine(ZegoEngineProfile profile, IZegoEventHandler eventHandler) {
        if (engine == null) {
            engine = new ZegoExpressEngine(eventHandler);
        }
        return engine;
    }

    /** Stops capture and the sound level monitor, forgets all state, then calls back on the main looper. */
    public static void destroyEngine(IZegoDestroyCompletionCallback callback) {
        ZegoExpressEngine old;
        synchronized (ZegoExpressEngine.class) {
            old = engine;
            engine = null;
        }
        if (old != null) {
            old.shutDown();
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::onDestroyCompletion);
        }
    }

    /** The engine, or null before createEngine. */
    public static synchronized ZegoExpressEngine getEngine() {
        return engine;
    }

    /** The stand-in always lets several rooms be joined at once, so the mode changes nothing. */
    public static void setRoomMode(ZegoRoomMode mode) {
    }

    /**
     * Login always succeeds here, at once and with no server round trip, whereas the SDK's login
     * can fail and report a nonzero error code; logging in to the same room twice reports LOGINING
     * and LOGINED again.
     */
    public synchronized void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config) {
        rooms.add(roomID);
        postRoomState(roomID, ZegoRoomStateChangedReason.LOGINING, 0);
        postRoomState(roomID, ZegoRoomStateChangedReason.LOGINED, 0);
    }

    public synchronized void logoutRoom(String roomID) {
        if (!rooms.contains(roomID)) {
            return;
        }
        if (roomID.equals(publishRoomId)) {
            stopPublishingStream();
        }
        for (Map.Entry<String, String> player : new LinkedHashMap<>(playerRooms).entrySet()) {
            if (roomID.equals(player.getValue())) {
                stopPlayingStream(player.getKey());
            }
        }
        rooms.remove(roomID);
        postRoomState(roomID, ZegoRoomStateChangedReason.LOGOUT, 0);
    }

    /** The token is not checked, so renewing it changes nothing. */
    public void renewToken(String roomID, String token) {
    }

    public synchronized void startPublishingStream(String streamID, ZegoPublisherConfig config, ZegoPublishChannel channel) {
        String roomID = roomOf(config == null ? null : config.roomID);
        if (roomID == null) {
            postPublisherState(streamID, ZegoPublisherState.NO_PUBLISH, ERROR_ROOM_NOT_LOGGED_IN);
            return;
        }
        if (publishStreamId != null && !publishStreamId.equals(streamID)) {
            stopPublishingStream();
        }
        publishStreamId = streamID;
        publishRoomId = roomID;
        startCapture();
        postPublisherState(streamID, ZegoPublisherState.PUBLISH_REQUESTING, 0);
        postPublisherState(streamID, ZegoPublisherState.PUBLISHING, 0);
        if (playerRooms.containsKey(streamID)) {
            setPlayerState(streamID, ZegoPlayerState.PLAYING);
        }
    }

    public synchronized void stopPublishingStream() {
        String streamID = publishStreamId;
        if (streamID == null) {
            return;
        }
        publishStreamId = null;
        publishRoomId = null;
        postPublisherState(streamID, ZegoPublisherState.NO_PUBLISH, 0);
        if (playerRooms.containsKey(streamID)) {
            setPlayerState(streamID, ZegoPlayerState.PLAY_REQUESTING);
        }
        stopCaptureIfIdle();
    }

    public synchronized void startPreview(ZegoCanvas canvas) {
        previewing = true;
        startCapture();
    }

    public synchronized void stopPreview() {
        previewing = false;
        stopCaptureIfIdle();
    }

    public void startPlayingStream(String streamID, ZegoPlayerConfig config) {
        startPlayingStream(streamID, null, config);
    }

    public synchronized void startPlayingStream(String streamID, ZegoCanvas canvas, ZegoPlayerConfig config) {
        String roomID = roomOf(config == null ? null : config.roomID);
        if (roomID == null) {
            postPlayerState(streamID, ZegoPlayerState.NO_PLAY, ERROR_ROOM_NOT_LOGGED_IN);
            return;
        }
        playerRooms.put(streamID, roomID);
        setPlayerState(streamID, ZegoPlayerState.PLAY_REQUESTING);
        if (streamID.equals(publishStreamId)) {
            setPlayerState(streamID, ZegoPlayerState.PLAYING);
        }
    }

    public synchronized void stopPlayingStream(String streamID) {
        if (playerRooms.remove(streamID) != null) {
            playerStates.remove(streamID);
            postPlayerState(streamID, ZegoPlayerState.NO_PLAY, 0);
        }
    }

    public synchronized void startSoundLevelMonitor() {
        if (soundLevelTask != null) {
            return;
        }
        soundLevelTask = new Runnable() {
            @Override
            public void run() {
                HashMap<String, Float> remote = new HashMap<>();
                synchronized (ZegoExpressEngine.this) {
                    if (soundLevelTask != this) {
                        return;
                    }
                    for (Map.Entry<String, ZegoPlayerState> player : playerStates.entrySet()) {
                        if (player.getValue() == ZegoPlayerState.PLAYING) {
                            remote.put(player.getKey(), 0f);
                        }
                    }
                    mainHandler.postDelayed(this, SOUND_LEVEL_INTERVAL_MS);
                }
                if (eventHandler != null) {
                    eventHandler.onCapturedSoundLevelUpdate(0f);
                    if (!remote.isEmpty()) {
                        eventHandler.onRemoteSoundLevelUpdate(remote);
                    }
                }
            }
        };
        mainHandler.postDelayed(soundLevelTask, SOUND_LEVEL_INTERVAL_MS);
    }

    public synchronized void stopSoundLevelMonitor() {
        if (soundLevelTask != null) {
            mainHandler.removeCallbacks(soundLevelTask);
            soundLevelTask = null;
        }
    }

    /** Nothing is captured, so a publishing engine's snapshot is a black frame of the encode size. */
    public synchronized void takePublishStreamSnapshot(IZegoPublisherTakeSnapshotCallback callback) {
        if (publishStreamId == null) {
            mainHandler.post(() -> callback.onPublisherTakeSnapshotResult(ERROR_NOT_PUBLISHING, null));
            return;
        }
        int width = videoConfig.encodeWidth;
        int height = videoConfig.encodeHeight;
        mainHandler.post(() -> {
            Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.BLACK);
            callback.onPublisherTakeSnapshotResult(0, frame);
        });
    }

    public synchronized void enableCustomVideoProcessing(boolean enable, ZegoCustomVideoProcessConfig config, ZegoPublishChannel channel) {
        customProcessing = enable;
    }

    public synchronized void setCustomVideoProcessHandler(IZegoCustomVideoProcessHandler handler) {
        processHandler = handler;
    }

    /** There is no encoder, so processed frames go nowhere. */
    public void sendCustomVideoProcessedTextureData(int textureID, int width, int height, long referenceTimeMillisecond) {
    }

    public synchronized void setVideoConfig(ZegoVideoConfig config) {
        videoConfig = config;
    }

    public ZegoAudioEffectPlayer createAudioEffectPlayer() {
        return new ZegoAudioEffectPlayer();
    }

    public void destroyAudioEffectPlayer(ZegoAudioEffectPlayer player) {
        if (player != null) {
            player.stopAll();
        }
    }

    public ZegoMediaPlayer createMediaPlayer() {
        return new ZegoMediaPlayer();
    }

    // The stand-in captures silence and renders nothing, so these settings have nothing to act on.

    public void setAudioConfig(ZegoAudioConfig config) {
    }

    public void enableCamera(boolean enable) {
    }

    public void useFrontCamera(boolean enable) {
    }

    public void muteMicrophone(boolean mute) {
    }

    public void mutePublishStreamAudio(boolean mute) {
    }

    public void mutePublishStreamVideo(boolean mute) {
    }

    public void mutePlayStreamAudio(String streamID, boolean mute) {
    }

    public void setVideoMirrorMode(ZegoVideoMirrorMode mode) {
    }

    public void setAppOrientation(ZegoOrientation orientation) {
    }

    public void setCapturePipelineScaleMode(ZegoCapturePipelineScaleMode mode) {
    }

    public void enableTrafficControl(boolean enable, int property) {
    }

    public void setMinVideoBitrateForTrafficControl(int bitrate, ZegoTrafficControlMinVideoBitrateMode mode) {
    }

    public void setMinVideoResolutionForTrafficControl(int width, int height, ZegoPublishChannel channel) {
    }

    public void enableVideoSuperResolution(String streamID, boolean enable) {
    }

    public void startEffectsEnv() {
    }

    public void enableEffectsBeauty(boolean enable) {
    }

    public void setEffectsBeautyParam(ZegoEffectsBeautyParam param) {
    }

    /** The given room if logged in; with none given, the only room logged in; else null. */
    private String roomOf(String roomID) {
        if (roomID != null && !roomID.isEmpty()) {
            return rooms.contains(roomID) ? roomID : null;
        }
        return rooms.size() == 1 ? rooms.iterator().next() : null;
    }

    private void startCapture() {
        if (capturing) {
            return;
        }
        capturing = true;
        IZegoCustomVideoProcessHandler handler = customProcessing ? processHandler : null;
        if (handler != null) {
            mainHandler.post(() -> handler.onStart(ZegoPublishChannel.MAIN));
        }
    }

    private void stopCaptureIfIdle() {
        if (!capturing || previewing || publishStreamId != null) {
            return;
        }
        capturing = false;
        IZegoCustomVideoProcessHandler handler = customProcessing ? processHandler : null;
        if (handler != null) {
            mainHandler.post(() -> handler.onStop(ZegoPublishChannel.MAIN));
        }
    }

    private synchronized void shutDown() {
        stopSoundLevelMonitor();
        publishStreamId = null;
        publishRoomId = null;
        previewing = false;
        stopCaptureIfIdle();
        rooms.clear();
        playerRooms.clear();
        playerStates.clear();
    }

    private void setPlayerState(String streamID, ZegoPlayerState state) {
        if (playerStates.put(streamID, state) != state) {
            postPlayerState(streamID, state, 0);
        }
    }

    private void postRoomState(String roomID, ZegoRoomStateChangedReason reason, int errorCode) {
        if (eventHandler != null) {
            mainHandler.post(() -> eventHandler.onRoomStateChanged(roomID, reason, errorCode, new JSONObject()));
        }
    }

    private void postPublisherState(String streamID, ZegoPublisherState state, int errorCode) {
        if (eventHandler != null) {
            mainHandler.post(() -> eventHandler.onPublisherStateUpdate(streamID, state, errorCode, new JSONObject()));
        }
    }

    private void postPlayerState(String streamID, ZegoPlayerState state, int errorCode) {
        if (eventHandler != null) {
            mainHandler.post(() -> eventHandler.onPlayerStateUpdate(streamID, state, errorCode, new JSONObject()));
        }
    }
}
