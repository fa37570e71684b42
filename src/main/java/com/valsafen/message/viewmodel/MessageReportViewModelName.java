/*
 * A static getter returns one constant class-name string; the private constructor forbids
 * instances.
 */
package com.valsafen.message.viewmodel;

public final class MessageReportViewModelName {
    private MessageReportViewModelName() {}

    public static String getClassName() {
        return "com.valsafen.message.viewmodel.MessageReportViewModel";
    }
}
