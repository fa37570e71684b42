/*
 * Static helper that stores the given AnchorLiveHistoryAdapter in a LiveHistoryFragment's adapter
 * field, replacing any earlier value.
 */
package com.valsafen.mine.view.fragment;

import app.mine.adapter.AnchorLiveHistoryAdapter;

public abstract class LiveHistoryFieldBinder {

    public static void bindLiveHistoryField(LiveHistoryFragment owner, AnchorLiveHistoryAdapter field) {
        owner.adapter = field;
    }
}
