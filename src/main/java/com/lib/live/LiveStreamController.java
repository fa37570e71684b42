/*
 * Declares what a live-streaming engine must offer: engine setup and teardown, login and room join
 * or leave, camera preview, publishing, playback of remote streams, audio and video toggles, and a
 * hook for custom video frame processing. Every method returns void, so callers get results only
 * through the callback objects they pass in, such as the event handlers, stream and result
 * listeners and the room login observer. The interface fixes no order of calls; each
 * implementation decides which calls must come first.
 */
package com.lib.live;

import android.view.TextureView;

import app.live.callback.BitmapCallback;
import app.live.callback.ResultListener;
import app.live.callback.StreamListener;
import app.live.callback.ZegoEventHandler;

import com.valsafen.service.ILoginSdkRoomCallback;
import com.lib.live.beauty.BeautyProcessor;

import im.zego.zegoexpress.callback.IZegoCustomVideoProcessHandler;

public interface LiveStreamController {
    void init();
    void login(String appId,String userId, ZegoEventHandler eventHandler);
    void createRoom(String appId,String userId,boolean isTCPEncrypt);
    void setEventListener(BitmapCallback onSuccess);
    void setVideoMirror(boolean mirror);
    void destroy();
    /**
     * The outcome comes back through observer rather than a return value; result is a boxed
     * Boolean, so the type lets callers pass null.
     */
    void loginRoom(String roomId, String userId, String userName, String token, Boolean result, ILoginSdkRoomCallback observer);

    void setRoomTitle(String url);
    void setHeadphone(boolean headphone);

    void setCameraPreview(boolean enabled);

    void setUserInfo(String userId, String userName);
    void startPreview(String stream,String effect_type,String dev_enc_level, TextureView previewView,ZegoEventHandler mStateListener,int frameSize,
                      Boolean frontMirror);
    void stopPreview();
    void startPublishing();
    void stopPublishing();
    void startCapture();
    void setStateListener(ZegoEventHandler mStateListener);

    void setToken(String appId ,String token);

    /**
     * The final on kbps has no effect on callers; it only stops an implementing method's body from
     * reassigning the parameter.
     */
    void setPublishSize(int width,int height,int fps,final int kbps);

    void setFrameRate(int mFps);

    void setViewport(int x,int y,int width,int height);

    void setCameraEnabled(boolean enabled);

    void setSpeakerEnabled(boolean enabled);

    void setRoomListener(String roomId, StreamListener streamListener);

    void setBeautyProcessor(BeautyProcessor beautyProcessor);

    void setRemoteView(String stream,boolean isTest,int filter,int rotation);

    void setMuted(boolean b);

    void resetState();

    void startPlayback();

    void setStreamId(String mStreamId);

    void enableAudioCapture(boolean b);

    void muteRemoteStream(String url, boolean isMute);

    void joinChannel(String channel,String userId,ZegoEventHandler msg, int i);
    void leaveRoom(String typeSelect);

    void joinRoom(String roomId,String userId,ZegoEventHandler iLoginSdkRoomCallback);

    void setChatListener(String roomId,ResultListener listener);

    void setPreviewView(TextureView previewView);

    void setStreamMuted(String url, boolean mute);

    /**
     * The parameter type comes from the Zego Express SDK, so any implementation that takes frame
     * processing this way depends on that SDK.
     */
    void setVideoProcessHandler(IZegoCustomVideoProcessHandler BeautyHandler);

}
