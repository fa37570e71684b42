/*
 * Wires EditUserInfoActivity into Hilt injection, extending BaseViewBindingActivity. The
 * constructor registers a context-available listener that calls inject. inject reaches
 * EditUserInfoInjector through generatedComponent and the lazily built manager, and injects the
 * concrete activity at most once. onCreate stores the SavedStateHandleHolder that onDestroy later
 * clears.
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

public abstract class Hilt_EditUserInfoActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Written only inside the lock in componentManager; volatile lets the first, unlocked read there
   * rely on a non-null value being complete.
   */
  public volatile ActivityComponentManager generatedComponent;
  public final Object componentLock = new Object();

  public SavedStateHandleHolder componentManager;

  public boolean injected = false;

  public Hilt_EditUserInfoActivity() {
    setupInjection();
  }

  private void setupInjection() {
    // Injection is tied to this callback rather than the constructor, as the activity's context is
    // attached after construction.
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
      // The cast needs the component built for this activity to implement EditUserInfoInjector,
      // else it throws ClassCastException.
      EditUserInfoInjector injector = ((EditUserInfoInjector) generatedComponent());
      EditUserInfoActivity editUserInfoActivity = (EditUserInfoActivity) UnsafeCasts.unsafeCast(this);
      injector.injectEditUserInfoActivity(editUserInfoActivity);
    }
  }

  private void injectIfNeeded() {
    // Only done when the application hosts the generated components.
    if (getApplication() instanceof GeneratedComponentManager) {
      SavedStateHandleHolder componentManager =
          componentManager().getSavedStateHandleHolder();
      this.componentManager = componentManager;
      // An invalid holder receives the default ViewModel creation extras; otherwise the holder is
      // untouched.
      if (componentManager.isInvalid()) {
        componentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate. componentManager stays null here unless the application is a
    // GeneratedComponentManager, which onDestroy checks.
    injectIfNeeded();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // clear runs only on a holder that injectIfNeeded actually stored.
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
    // Hilt's activity factory wraps the superclass factory, keeping it as the delegate.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
