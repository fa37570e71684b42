package com.valsafen.mine.view;


import app.mine.adapter.OptionAdapter;

import javax.inject.Provider;

public final class SwitchLanguageActivityMembersInjector {
  public final Provider<OptionAdapter> languageAdapterProvider;

  public SwitchLanguageActivityMembersInjector(Provider<OptionAdapter> languageAdapterProvider) {
    this.languageAdapterProvider = languageAdapterProvider;
  }

  /**
   * Static so callers need no instance of this class; replaces any adapter already set.
   */
  public static void injectLanguageAdapter(SwitchLanguageActivity instance,
      OptionAdapter languageAdapter) {
    instance.languageAdapter = languageAdapter;
  }
}
