package com.valsafen.mine.view;

import app.mine.adapter.SelectableTagAdapter;

// Assigns the injected adapter field of the activity.
public abstract class SwitchLanguageFieldInjector {
  /**
   * Overwrites languageAdapter on every call; a null instance throws NullPointerException.
   */
  public static void injectRepository(SwitchLanguageActivity instance,
      SelectableTagAdapter repository) {
    instance.languageAdapter = repository;
  }
}
