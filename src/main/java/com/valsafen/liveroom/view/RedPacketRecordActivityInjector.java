package com.valsafen.liveroom.view;

/**
 * Cast target in Hilt_RedPacketRecordActivity.inject; fills the given activity's dependencies.
 */
public interface RedPacketRecordActivityInjector {
    void inject(RedPacketRecordActivity activity);
}
