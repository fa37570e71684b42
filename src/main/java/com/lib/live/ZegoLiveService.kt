/*
 * Forwards every LiveStreamController call to one ZegoLiveEngine that is created with the service,
 * adding almost no logic of its own. Several interface calls reach the same engine call, and some
 * reach none. What a call does is set by the engine method it reaches, so check that target before
 * changing a caller.
 */
package com.lib.live

import android.view.TextureView
import app.live.callback.BitmapCallback
import app.live.callback.ResultListener
import app.live.callback.StreamListener
import app.live.callback.ZegoEventHandler
import com.valsafen.common.utils.AppInfo
import com.valsafen.service.ILoginSdkRoomCallback
import com.lib.live.beauty.BeautyProcessor
import im.zego.zegoexpress.callback.IZegoCustomVideoProcessHandler

/**
 * The Zego side of [LiveStreamController] (rtcType 1), carried out by [ZegoLiveEngine]. Each call
 * does what [AgoraLiveService] does for the same call, with the Zego engine's matching call.
 */
class ZegoLiveService : LiveStreamController {
    private val zego = ZegoLiveEngine()

    override fun init() {
        // Creates the engine with the application context, and every other call goes to this
        // engine.
        zego.createEngine(AppInfo.application, APP_ID, APP_SIGN)
    }

    /**
     * login and joinRoom make the same call, starting to publish streamId in roomId with the given
     * handler.
     */
    override fun login(roomId: String, streamId: String, eventHandler: ZegoEventHandler?) {
        zego.startPublishing(roomId, streamId, eventHandler)
    }

    override fun joinRoom(roomId: String, streamId: String, eventHandler: ZegoEventHandler?) {
        zego.startPublishing(roomId, streamId, eventHandler)
    }

    /**
     * Only mutes or unmutes the playback audio of streamId; muteRemoteStream and setStreamMuted
     * make this same call.
     */
    override fun createRoom(roomId: String, streamId: String, mute: Boolean) {
        zego.mutePlayStreamAudio(streamId, mute)
    }

    /**
     * Takes one snapshot of the published stream and hands it to onSuccess.
     */
    override fun setEventListener(onSuccess: BitmapCallback) {
        zego.takePublishStreamSnapshot(onSuccess)
    }

    /**
     * The flag mutes the published stream's audio.
     */
    override fun setVideoMirror(mute: Boolean) {
        zego.mutePublishStreamAudio(mute)
    }

    /**
     * Only stops publishing.
     */
    override fun destroy() {
        zego.stopPublishingStream()
    }

    override fun loginRoom(
        roomId: String,
        userId: String,
        userName: String,
        token: String,
        result: Boolean?,
        observer: ILoginSdkRoomCallback
    ) {
        // Audio profile and volume reports, as AgoraLiveService.loginRoom sets them.
        zego.setAudioConfig()
        zego.startSoundLevelMonitor()
        // Runs after the audio setup and the sound-level monitor; setToken later renews the token
        // for a room.
        zego.loginRoom(roomId, userId, userName, token, observer)
    }

    /**
     * Stops playing streamId, as leaveRoom does.
     */
    override fun setRoomTitle(streamId: String) {
        zego.stopPlayingStream(streamId)
    }

    /**
     * The flag mutes the microphone.
     */
    override fun setHeadphone(mute: Boolean) {
        zego.muteMicrophone(mute)
    }

    override fun setCameraPreview(isFront: Boolean) {
        zego.setFrontCamera(isFront)
    }

    override fun setUserInfo(userId: String, userName: String) {
        zego.setUserInfo(userId, userName)
    }

    /**
     * cdnUrl and mode go to the engine, and isConnected is not used.
     */
    override fun startPreview(
        roomId: String,
        streamId: String,
        cdnUrl: String?,
        previewView: TextureView,
        listener: ZegoEventHandler?,
        mode: Int,
        isConnected: Boolean?
    ) {
        zego.startPlayingWithView(roomId, streamId, cdnUrl, previewView, listener, mode)
    }

    override fun stopPreview() {
        zego.stopPreview()
    }

    /**
     * Stops the sound-level monitor that loginRoom started.
     */
    override fun startPublishing() {
        zego.stopSoundLevelMonitor()
    }

    /**
     * Clears the stream callbacks held by the engine.
     */
    override fun stopPublishing() {
        zego.clearStreamCallbacks()
    }

    /**
     * Starts the engine's effects environment.
     */
    override fun startCapture() {
        zego.startEffectsEnv()
    }

    /**
     * This override and the other empty ones below do nothing under Zego.
     */
    override fun setStateListener(listener: ZegoEventHandler?) {}

    override fun setToken(roomId: String, token: String) {
        zego.renewToken(roomId, token)
    }

    /**
     * The four values go to setEffectsBeautyParam in the order white, ruddy, smooth, sharpen.
     */
    override fun setPublishSize(white: Int, ruddy: Int, smooth: Int, sharpen: Int) {
        zego.setEffectsBeautyParam(white, ruddy, smooth, sharpen)
    }

    /**
     * The value passed is used as the app orientation.
     */
    override fun setFrameRate(orientation: Int) {
        zego.setAppOrientation(orientation)
    }

    override fun setViewport(width: Int, height: Int, bitrate: Int, fps: Int) {
        zego.setVideoConfig(width, height, bitrate, fps)
    }

    /**
     * true stops sending camera video on the published stream.
     */
    override fun setCameraEnabled(mute: Boolean) {
        zego.mutePublishStreamVideo(mute)
    }

    override fun setSpeakerEnabled(mute: Boolean) {}

    override fun setRoomListener(roomId: String, streamListener: StreamListener) {
        zego.setRoomStreamListener(roomId, streamListener)
    }

    override fun setBeautyProcessor(beautyProcessor: BeautyProcessor?) {}

    override fun setRemoteView(localPath: String, loopback: Boolean, replace: Int, cycles: Int) {}

    override fun setMuted(mute: Boolean) {}

    override fun resetState() {}

    override fun startPlayback() {}

    /**
     * Logs out of roomId.
     */
    override fun setStreamId(roomId: String) {
        zego.logoutRoom(roomId)
    }

    /**
     * The flag turns the camera on or off.
     */
    override fun enableAudioCapture(enable: Boolean) {
        zego.enableCamera(enable)
    }

    override fun muteRemoteStream(streamId: String, mute: Boolean) {
        zego.mutePlayStreamAudio(streamId, mute)
    }

    /**
     * Starts playing streamId without a view, whereas startPreview plays it into a TextureView.
     */
    override fun joinChannel(roomId: String, streamId: String, listener: ZegoEventHandler?, mode: Int) {
        zego.startPlaying(roomId, streamId, listener, mode)
    }

    override fun leaveRoom(streamId: String) {
        zego.stopPlayingStream(streamId)
    }

    override fun setChatListener(roomId: String, listener: ResultListener?) {
        // A null listener returns without calling the engine.
        listener ?: return
        zego.setRoomCallback(roomId, listener)
    }

    override fun setPreviewView(previewView: TextureView) {
        zego.setPreviewView(previewView)
    }

    override fun setStreamMuted(streamId: String, mute: Boolean) {
        zego.mutePlayStreamAudio(streamId, mute)
    }

    override fun setVideoProcessHandler(handler: IZegoCustomVideoProcessHandler?) {
        zego.setVideoProcessHandler(handler)
    }

    companion object {
        /** No Zego app id or sign is known to the app; the engine is created without them. */
        private const val APP_ID = 0L
        private const val APP_SIGN = ""
    }
}
