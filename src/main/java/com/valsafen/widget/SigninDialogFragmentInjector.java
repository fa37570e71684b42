package com.valsafen.widget;

/**
 * Injects the members of a {@link SigninDialogFragment}.
 */
public interface SigninDialogFragmentInjector {
  /**
   * Hilt_SigninDialogFragment.inject calls this at most once per fragment instance.
   */
  void inject(SigninDialogFragment fragment);
}
