/*
 * Base class that injects BackpackExpireActivity with Hilt while extending
 * BaseViewBindingActivity. The constructor registers a context-available listener whose only job
 * is to call inject. inject uses the lazily built ActivityComponentManager to obtain a
 * BackpackExpireInjector and passes it this activity. The SavedStateHandleHolder is taken in
 * onCreate and cleared in onDestroy.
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

public abstract class Hilt_BackpackExpireActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager generatedComponent;
  /**
   * Used only as the monitor for the lazy creation in componentManager.
   */
  public final Object componentLock = new Object();

  public SavedStateHandleHolder componentManager;

  /**
   * Guards inject: once true, later calls return without touching the component.
   */
  public boolean injected = false;

  public Hilt_BackpackExpireActivity() {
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

  public ActivityComponentManager createGeneratedComponent() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      BackpackExpireInjector injector = ((BackpackExpireInjector) generatedComponent());
      // The local is named backpackActivity, but it holds the BackpackExpireActivity that is being
      // injected.
      BackpackExpireActivity backpackActivity = (BackpackExpireActivity) UnsafeCasts.unsafeCast(this);
      injector.injectBackpackExpireActivity(backpackActivity);
    }
  }

  private void injectIfNeeded() {
    // Only done when the application hosts the generated components.
    if (getApplication() instanceof GeneratedComponentManager) {
      SavedStateHandleHolder componentManager =
          componentManager().getSavedStateHandleHolder();
      this.componentManager = componentManager;
      // Only an invalid holder is given the default ViewModel creation extras; a holder that is
      // already valid keeps its state.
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
    // Null when onCreate found an application that is not a GeneratedComponentManager, so clear is
    // skipped then.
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
    // The superclass factory is still used, as the delegate handed to Hilt's activity factory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
