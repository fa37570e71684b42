/*
 * Abstract base for ZegoEventHandler in which every callback listed here has an empty body, so a
 * subclass overrides only the events it reacts to and the rest are dropped. Because it is
 * abstract, callers must pass an anonymous or named subclass.
 */
package app.live.callback;

import im.zego.zegoexpress.constants.ZegoDeviceExceptionType;
import im.zego.zegoexpress.constants.ZegoDeviceType;
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality;
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality;

/**
 * A ZegoEventHandler that ignores every event, so callers override only the ones they need.
 */
public abstract class RtcEventHandler implements ZegoEventHandler {
    /**
     * Errors are swallowed unless a subclass overrides this, so a handler that must react to
     * failures has to override it.
     */
    @Override
    public void onError(int errorCode) {
    }

    @Override
    public void onStreamStateUpdate(int state, String streamID) {
    }

    @Override
    public void onNetworkQuality(String userID, ZegoStreamQualityLevel upstreamQuality, ZegoStreamQualityLevel downstreamQuality) {
    }

    @Override
    public void onPlayerQualityUpdate(String streamID, ZegoPlayStreamQuality quality) {
    }

    @Override
    public void onPublisherQualityUpdate(String streamID, ZegoPublishStreamQuality quality) {
    }

    @Override
    public void onSoundLevelUpdate(float soundLevel, String streamID) {
    }

    @Override
    public void onLocalDeviceExceptionOccurred(ZegoDeviceExceptionType exceptionType, ZegoDeviceType deviceType, String deviceID) {
    }
}
