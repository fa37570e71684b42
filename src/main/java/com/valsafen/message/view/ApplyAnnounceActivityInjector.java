/*
 * Contract for a component that injects the members of an ApplyAnnounceActivity.
 */
package com.valsafen.message.view;

public interface ApplyAnnounceActivityInjector {
    void inject(ApplyAnnounceActivity applyAnnounceActivity);
}
