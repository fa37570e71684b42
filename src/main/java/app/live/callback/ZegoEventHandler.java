/*
 * Callback interface for error codes, stream state changes, network quality, per-stream publish
 * and play quality, sound levels and local device exceptions. Implementers receive the ZegoExpress
 * SDK's own quality, device and exception types directly, so any implementation depends on the
 * im.zego.zegoexpress packages.
 */
package app.live.callback;

import im.zego.zegoexpress.constants.ZegoDeviceExceptionType;
import im.zego.zegoexpress.constants.ZegoDeviceType;
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality;
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality;

@SuppressWarnings("unused")
public interface ZegoEventHandler {
    void onError(int errorCode);
    void onStreamStateUpdate(int state, String streamID);
    void onNetworkQuality(String userID, ZegoStreamQualityLevel upstreamQuality, ZegoStreamQualityLevel downstreamQuality);
    void onPlayerQualityUpdate(String streamID, ZegoPlayStreamQuality quality);
    void onPublisherQualityUpdate(String streamID, ZegoPublishStreamQuality quality);
    void onSoundLevelUpdate(float soundLevel, String streamID);
    void onLocalDeviceExceptionOccurred(ZegoDeviceExceptionType exceptionType, ZegoDeviceType deviceType, String deviceID);
}
