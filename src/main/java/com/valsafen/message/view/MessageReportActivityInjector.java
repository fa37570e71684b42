/*
 * Contract for a component that injects the members of a MessageReportActivity.
 */
package com.valsafen.message.view;

public interface MessageReportActivityInjector {
    void inject(MessageReportActivity messageReportActivity);
}
