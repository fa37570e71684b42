/*
 * Connects SplashActivity to Hilt injection. The constructor registers a context-available
 * listener that calls inject(). inject() lazily builds an ActivityComponentManager, casts its
 * component to SplashInjector and injects this activity once. After super.onCreate, the
 * saved-state handle holder is taken from the same manager and given default view-model creation
 * extras when it is invalid. onDestroy clears that holder. The default view-model factory is
 * wrapped by Hilt's activity factory.
 */
package com.valsafen.splash;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt base class for {@link SplashActivity}. */
public abstract class Hilt_SplashActivity extends FragmentActivity
    implements GeneratedComponentManagerHolder {

  /**
   * Volatile so the double-checked creation in componentManager() hands a fully built manager to
   * other threads.
   */
  public volatile ActivityComponentManager activityComponentManager;

  /**
   * Lock for creating activityComponentManager, so concurrent callers of componentManager() end up
   * sharing one manager.
   */
  public final Object componentLock = new Object();

  /**
   * Set before the injector runs, so repeated inject() calls do nothing after the first.
   */
  public boolean injected = false;

  public Hilt_SplashActivity() {
    _init();
  }

  private void _init() {
    // Ties injection to the moment the activity's context becomes available rather than to a
    // lifecycle override.
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the outer read skips the lock once the manager exists. The inner
    // check stops two threads that both saw null from each creating a manager.
    if (activityComponentManager == null) {
      synchronized (componentLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  /**
   * Creates a new component manager {@link ActivityComponentManager}.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    // The component is cast to SplashInjector, so it must implement that interface or a
    // ClassCastException is thrown.
    if (!injected) {
      injected = true;
      ((SplashInjector) generatedComponent()).inject((SplashActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Shares its name with componentManager() but is a separate field; it is null until
   * injectIfNeeded assigns it.
   */
  public SavedStateHandleHolder componentManager;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so the holder is prepared only once the activity has been
    // created.
    injectIfNeeded();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (componentManager != null) {
      componentManager.clear();
    }
  }

  private void injectIfNeeded() {
    Application application = getApplication();
    // Only when the application implements GeneratedComponentManager. Otherwise componentManager
    // stays null, which is why onDestroy checks it.
    if (application instanceof GeneratedComponentManager) {
      componentManager = componentManager().getSavedStateHandleHolder();
      // isInvalid decides whether extras are supplied; a holder that is not invalid keeps what it
      // already has.
      if (componentManager.isInvalid()) {
        componentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

}
