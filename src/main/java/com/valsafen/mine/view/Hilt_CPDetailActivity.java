/*
 * Connects CPDetailActivity to Hilt dependency injection through BaseViewBindingActivity. A
 * context-available listener registered in the constructor triggers inject. inject fetches
 * CPDetailInjector from the component behind componentManager, guarded by a once-only flag.
 * onCreate then wires in the SavedStateHandleHolder, which onDestroy clears.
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

public abstract class Hilt_CPDetailActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the unlocked null check in componentManager is safe to publish across
   * threads; it is assigned inside the lock only.
   */
  public volatile ActivityComponentManager generatedComponent;
  public final Object componentLock = new Object();

  public SavedStateHandleHolder componentManager;

  public boolean injected = false;

  public Hilt_CPDetailActivity() {
    setupInjection();
  }

  private void setupInjection() {
    // The callback arrives after the activity has a context, which the constructor does not yet
    // have.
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
    // The first call sets the flag and injects; every later call returns at once.
    if (!injected) {
      injected = true;
      CPDetailInjector injector = ((CPDetailInjector) generatedComponent());
      // Requires the runtime object to be a CPDetailActivity; any other subclass would fail this
      // cast.
      CPDetailActivity cpDetailActivity = (CPDetailActivity) UnsafeCasts.unsafeCast(this);
      injector.injectCPDetailActivity(cpDetailActivity);
    }
  }

  private void injectIfNeeded() {
    // Only done when the application hosts the generated components.
    if (getApplication() instanceof GeneratedComponentManager) {
      SavedStateHandleHolder componentManager =
          componentManager().getSavedStateHandleHolder();
      this.componentManager = componentManager;
      // Extras are supplied only to an invalid holder.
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
    // Null if the application was not a GeneratedComponentManager during onCreate, in which case
    // there is nothing to clear.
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
    // The factory from the superclass becomes the delegate of Hilt's activity factory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
