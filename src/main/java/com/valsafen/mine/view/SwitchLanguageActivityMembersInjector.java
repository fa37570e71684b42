/*
 * Keeps a SelectableTagAdapter provider and a static setter that assigns a supplied adapter to a
 * SwitchLanguageActivity's languageAdapter field.
 */
package com.valsafen.mine.view;


import app.mine.adapter.SelectableTagAdapter;

import javax.inject.Provider;

public final class SwitchLanguageActivityMembersInjector {
  public final Provider<SelectableTagAdapter> languageAdapterProvider;

  public SwitchLanguageActivityMembersInjector(Provider<SelectableTagAdapter> languageAdapterProvider) {
    this.languageAdapterProvider = languageAdapterProvider;
  }

  /**
   * Static, so it can be called without constructing this class. When it is called more than once,
   * the latest adapter wins.
   */
  public static void injectLanguageAdapter(SwitchLanguageActivity instance,
      SelectableTagAdapter languageAdapter) {
    instance.languageAdapter = languageAdapter;
  }
}
