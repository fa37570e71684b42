/*
 * Contract for a component that injects the members of a SystemNoticeActivity.
 */
package com.valsafen.message.view;

public interface SystemNoticeActivityInjector {
    void inject(SystemNoticeActivity systemNoticeActivity);
}
