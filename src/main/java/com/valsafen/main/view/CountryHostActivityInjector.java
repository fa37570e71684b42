/*
 * Declares the call that injects dependencies into a CountryHostActivity.
 */
package com.valsafen.main.view;

public interface CountryHostActivityInjector {
  void injectCountryHostActivity(CountryHostActivity activity);
}
