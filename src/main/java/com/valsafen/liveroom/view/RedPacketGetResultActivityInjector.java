package com.valsafen.liveroom.view;

/**
 * Cast target in Hilt_RedPacketGetResultActivity.inject; fills the given activity's dependencies.
 */
public interface RedPacketGetResultActivityInjector {
    void inject(RedPacketGetResultActivity activity);
}
