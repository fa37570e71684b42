/*
 * One-method interface whose implementer receives a LiveHistoryFragment to inject its members.
 */
package com.valsafen.mine.view.fragment;

public interface LiveHistoryInjector {
    void injectLiveHistoryFragment(LiveHistoryFragment fragment);
}
