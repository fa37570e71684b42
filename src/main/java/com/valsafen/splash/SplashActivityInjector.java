package com.valsafen.splash;

/**
 * Hilt_SplashActivity.inject casts the result of generatedComponent() to this type, so that object must implement
 * it or the cast throws.
 */
public interface SplashActivityInjector {
    void inject(SplashActivity activity);
}
