package com.valsafen.liveroom.view;

/**
 * Injection contract: implementers populate dependencies of the given AudienceLiveFinishActivity.
 */
public interface AudienceLiveFinishActivityInjector {
    void inject(AudienceLiveFinishActivity activity);
}
