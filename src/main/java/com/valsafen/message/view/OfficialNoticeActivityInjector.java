/*
 * Contract for a component that injects the members of an OfficialNoticeActivity.
 */
package com.valsafen.message.view;

public interface OfficialNoticeActivityInjector {
    void inject(OfficialNoticeActivity officialNoticeActivity);
}
