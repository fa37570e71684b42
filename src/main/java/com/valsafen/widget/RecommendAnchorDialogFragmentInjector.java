package com.valsafen.widget;

/**
 * Injects the members of a {@link RecommendAnchorDialogFragment}.
 */
public interface RecommendAnchorDialogFragmentInjector {
  /**
   * Called once during attach to populate the fragment's injected members.
   */
  void inject(RecommendAnchorDialogFragment fragment);
}
