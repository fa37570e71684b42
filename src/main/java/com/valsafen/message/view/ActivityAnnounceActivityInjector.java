/*
 * Contract for a component that injects the members of an ActivityAnnounceActivity.
 */
package com.valsafen.message.view;

public interface ActivityAnnounceActivityInjector {
    void inject(ActivityAnnounceActivity activityAnnounceActivity);
}
