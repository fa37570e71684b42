/*
 * Gives BackpackActivity Hilt injection through a base class between it and
 * BaseViewBindingActivity. A listener added in the constructor runs inject when the context
 * becomes available. inject casts the lazily created component to BackpackInjector and injects the
 * concrete activity. Separately, onCreate stores the SavedStateHandleHolder that onDestroy clears,
 * and the ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.valsafen.mine.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valsafen.base.view.BaseViewBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BackpackActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile because componentManager reads it before taking componentLock; the second read inside
   * the lock keeps it from being built twice.
   */
  public volatile ActivityComponentManager generatedComponent;
  public final Object componentLock = new Object();

  public SavedStateHandleHolder componentManager;

  public boolean injected = false;

  public Hilt_BackpackActivity() {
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
   * componentManager calls this at most once per instance, while holding componentLock. The new
   * manager is tied to this activity.
   */
  public ActivityComponentManager createGeneratedComponent() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // The flag is raised before the injector call, so a second callback, even one arriving
      // during injection, does not inject again.
      injected = true;
      BackpackInjector injector = ((BackpackInjector) generatedComponent());
      BackpackActivity backpackActivity = (BackpackActivity) UnsafeCasts.unsafeCast(this);
      injector.injectBackpackActivity(backpackActivity);
    }
  }

  private void injectIfNeeded() {
    // Only done when the application hosts the generated components.
    if (getApplication() instanceof GeneratedComponentManager) {
      // This holder comes from the component manager, so this call also creates the manager if
      // inject has not already done so.
      SavedStateHandleHolder componentManager =
          componentManager().getSavedStateHandleHolder();
      this.componentManager = componentManager;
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
    // Assigned only in injectIfNeeded and only for a GeneratedComponentManager application, so it may be null here.
    if (componentManager != null) {
      componentManager.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    // Delegates through componentManager(), so the first caller, normally inject, triggers
    // creation of the manager.
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
