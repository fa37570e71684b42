/*
 * Hilt_GiftDialogFragment.inject casts its component to this type and calls it at most once.
 */
package com.valsafen.widget.gift;

/**
 * Injects the members of a {@link GiftDialogFragment}.
 */
public interface GiftDialogFragmentInjector {
  void inject(GiftDialogFragment fragment);
}
