/*
 * Holds the application's Dagger component in an ApplicationComponentManager and injects the
 * application once, before the parent class's onCreate setup runs.
 */
package com.valsafen;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

public abstract class HiltApplicationBase extends VideoCacheApplication implements y8.b {

  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // Runs only when the manager needs the component, which h() asks for through
      // generatedComponent().
      return DaggerAppComponent.builder().applicationContextModule(new w8.a(HiltApplicationBase.this)).build();
    }
  });
  public boolean injected = false;

  public void inject() {
    // The flag makes repeated calls do nothing, so injectApplication runs at most once per
    // instance.
    if (!injected) {
      injected = true;
      ((ApplicationInjector) h()).injectApplication((MCApplication) y8.e_2.a(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injecting first means the fields are filled before LitePal is initialized in the parent's
    // onCreate.
    inject();
    super.onCreate();
  }

  public final ApplicationComponentManager getComponentManager() {
    return componentManager;
  }

  @Override
  public final Object h() {
    return getComponentManager().generatedComponent();
  }
}
