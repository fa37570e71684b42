/*
 * Three serializable choices, block, report and unblock, with an entries list built once from
 * values() for iteration.
 */
package com.valsafen.message.dailog;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import java.io.Serializable;

public enum BlockAction implements Serializable {
    BLOCK, REPORT, UNBLOCK;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
