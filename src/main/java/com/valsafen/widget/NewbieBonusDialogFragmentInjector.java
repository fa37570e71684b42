package com.valsafen.widget;

/**
 * Injects the members of a {@link NewbieBonusDialogFragment}.
 */
public interface NewbieBonusDialogFragmentInjector {
  /**
   * Called once during attach to populate the fragment's injected members.
   */
  void inject(NewbieBonusDialogFragment fragment);
}
