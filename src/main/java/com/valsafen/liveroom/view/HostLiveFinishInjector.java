/*
 * Declares one inject method taking a HostLiveFinishActivity, for components to implement.
 */
package com.valsafen.liveroom.view;

public interface HostLiveFinishInjector {

    void inject(HostLiveFinishActivity activity);


}
