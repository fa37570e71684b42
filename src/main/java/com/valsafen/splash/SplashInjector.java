/*
 * Single-method contract that Hilt_SplashActivity casts the activity component to, so it can
 * inject a SplashActivity.
 */
package com.valsafen.splash;

public interface SplashInjector {

  void inject(SplashActivity activity);

}
