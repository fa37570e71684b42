/*
 * Three choices for acting on all messages at once or cancelling, with entries cached once from
 * values().
 */
package com.valsafen.message.dailog;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BulkMessageAction {
    READ_ALL_MSG,
    DELETE_ALL_MSG,
    CANCEL;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
