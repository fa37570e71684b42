/*
 * Contract for a component that injects the members of a FamilyNoticeActivity.
 */
package com.valsafen.message.view;

public interface FamilyNoticeActivityInjector {
    void inject(FamilyNoticeActivity familyNoticeActivity);
}
