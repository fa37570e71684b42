/*
 * Three per-item choices, Copy, Delete and Recall, with entries cached once from values().
 */
package com.valsafen.message.dailog;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MessageItemAction {
    Copy,
    Delete,
    Recall;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
