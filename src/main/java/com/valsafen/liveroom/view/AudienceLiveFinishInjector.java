/*
 * Declares one inject method taking an AudienceLiveFinishActivity, for components to implement.
 */
package com.valsafen.liveroom.view;

public interface AudienceLiveFinishInjector {

    void inject(AudienceLiveFinishActivity activity);
}
