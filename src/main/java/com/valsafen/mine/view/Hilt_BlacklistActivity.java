/*
 * Supplies Hilt injection to BlacklistActivity, a BaseListActivity without a view-binding type
 * parameter. The constructor only registers a context-available listener; that listener calls
 * inject, which obtains BlacklistInjector from the lazily built component and injects the activity
 * once. onCreate then attaches the SavedStateHandleHolder and onDestroy clears it. ViewModel
 * creation goes through Hilt's activity factory.
 */
package com.valsafen.mine.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.valsafen.base.view.BaseListActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BlacklistActivity extends BaseListActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile and null until the first componentManager call, which fills it under componentLock.
   */
  public volatile ActivityComponentManager generatedComponent;
  public final Object componentLock = new Object();

  /**
   * Holds a SavedStateHandleHolder despite the name; it is set in injectIfNeeded and cleared in
   * onDestroy.
   */
  public SavedStateHandleHolder componentManager;

  public boolean injected = false;

  public Hilt_BlacklistActivity() {
    setupInjection();
  }

  private void setupInjection() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  // Created lazily with double-checked locking.
  public final ActivityComponentManager componentManager() {
    if (generatedComponent == null) {
      synchronized (componentLock) {
        if (generatedComponent == null) {
          generatedComponent = createGeneratedComponent();
        }
      }
    }
    return generatedComponent;
  }

  /**
   * Runs at most once per activity, inside the synchronized block of componentManager.
   */
  public ActivityComponentManager createGeneratedComponent() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      // A ClassCastException is thrown here if the component for this activity does not implement
      // BlacklistInjector.
      BlacklistInjector injector = ((BlacklistInjector) generatedComponent());
      BlacklistActivity blacklistActivity = (BlacklistActivity) UnsafeCasts.unsafeCast(this);
      injector.injectBlacklistActivity(blacklistActivity);
    }
  }

  private void injectIfNeeded() {
    // Only done when the application hosts the generated components.
    if (getApplication() instanceof GeneratedComponentManager) {
      SavedStateHandleHolder componentManager =
          componentManager().getSavedStateHandleHolder();
      this.componentManager = componentManager;
      // Holders that are already valid are left alone; only an invalid one is given the default
      // creation extras.
      if (componentManager.isInvalid()) {
        componentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Skipped when the application is not a GeneratedComponentManager, as componentManager is then never assigned.
    if (componentManager != null) {
      componentManager.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory receives the superclass factory as its delegate rather than dropping
    // it.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
