/*
 * Declares the call that injects dependencies into a CountryFragment.
 */
package com.valsafen.main.view;

public interface CountryFragmentInjector {
  void injectCountryFragment(CountryFragment fragment);
}
