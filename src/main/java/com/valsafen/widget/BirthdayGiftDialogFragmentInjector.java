package com.valsafen.widget;

/**
 * Injects the members of a {@link BirthdayGiftDialogFragment}.
 */
public interface BirthdayGiftDialogFragmentInjector {
  /**
   * Called once during attach to populate the fragment's injected members.
   */
  void inject(BirthdayGiftDialogFragment fragment);
}
