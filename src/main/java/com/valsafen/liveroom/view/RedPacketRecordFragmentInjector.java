package com.valsafen.liveroom.view;

/**
 * Cast target in Hilt_RedPacketRecordFragment.inject; fills the given fragment's dependencies.
 */
public interface RedPacketRecordFragmentInjector {
    void inject(RedPacketRecordFragment fragment);
}
