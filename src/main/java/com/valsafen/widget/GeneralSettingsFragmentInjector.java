package com.valsafen.widget;

/**
 * Injects the members of a {@link GeneralSettingsFragment}.
 */
public interface GeneralSettingsFragmentInjector {
  /**
   * Called once during attach to populate the fragment's injected members.
   */
  void inject(GeneralSettingsFragment fragment);
}
