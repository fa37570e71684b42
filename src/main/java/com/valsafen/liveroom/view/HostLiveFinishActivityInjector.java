package com.valsafen.liveroom.view;

/**
 * Injection contract: implementers populate dependencies of the given HostLiveFinishActivity.
 */
public interface HostLiveFinishActivityInjector {
    void inject(HostLiveFinishActivity activity);
}
