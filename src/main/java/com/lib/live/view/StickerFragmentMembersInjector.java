/*
 * Holds a StickerAdapter provider and writes an adapter straight into a StickerFragment's field.
 */
package com.lib.live.view;

import app.adapter2.StickerAdapter;

public final class StickerFragmentMembersInjector {
	public final javax.inject.Provider<StickerAdapter> provider;
	
	public StickerFragmentMembersInjector(final javax.inject.Provider<StickerAdapter> provider) {
		this.provider = provider;
	}
	
	/**
	 * Ignores the stored provider and assigns the given adapter, null included.
	 */
	public static void injectFragmentField(final StickerFragment fragment, final StickerAdapter stickerAdapter) {
		fragment.stickerAdapter = stickerAdapter;
	}
}
