package com.valsafen.main.view.search;

import com.valsafen.main.adapter.LiveRoomAdapter2;

public abstract class SearchResultFragment_MembersInjector {
  public static void injectAdapter(SearchResultFragment fragment, LiveRoomAdapter2 adapter) {
    // This writes the field directly, so SearchResultFragment.mUserAdapter must stay non-private.
    fragment.mUserAdapter = adapter;
  }
}
