/*
 * Contract for a component that injects the members of an ActivityAnnounceFragment.
 */
package com.valsafen.message.view;

public interface ActivityAnnounceFragmentInjector {
    void inject(ActivityAnnounceFragment activityAnnounceFragment);
}
