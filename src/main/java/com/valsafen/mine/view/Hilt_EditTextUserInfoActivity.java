/*
 * Prepares EditTextUserInfoActivity, a BaseViewBindingActivity, for Hilt injection. Injection
 * starts from a context-available listener set up in the constructor and runs once through inject.
 * inject casts the lazily created component to EditTextUserInfoInjector and injects this activity.
 * The activity's SavedStateHandleHolder is fetched in onCreate and cleared in onDestroy, and
 * ViewModels come from Hilt's activity factory.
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

public abstract class Hilt_EditTextUserInfoActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Starts null. componentManager fills it once under componentLock, and volatile makes the value
   * visible to threads that skip the lock.
   */
  public volatile ActivityComponentManager generatedComponent;
  public final Object componentLock = new Object();

  public SavedStateHandleHolder componentManager;

  /**
   * Once inject flips this to true, further calls do nothing, which keeps members from being
   * injected twice.
   */
  public boolean injected = false;

  public Hilt_EditTextUserInfoActivity() {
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
   * Invoked from componentManager while the lock is held, so a single manager exists per activity.
   */
  public ActivityComponentManager createGeneratedComponent() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      EditTextUserInfoInjector injector = ((EditTextUserInfoInjector) generatedComponent());
      // The cast requires this object to be an EditTextUserInfoActivity at runtime.
      EditTextUserInfoActivity activity = (EditTextUserInfoActivity) UnsafeCasts.unsafeCast(this);
      injector.injectEditTextUserInfoActivity(activity);
    }
  }

  private void injectIfNeeded() {
    // Only done when the application hosts the generated components.
    if (getApplication() instanceof GeneratedComponentManager) {
      // Calling componentManager here creates the manager if inject did not already, so the holder
      // and the injector share one manager.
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
    // Guards the case where the application is not a GeneratedComponentManager and nothing was assigned.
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
    // The superclass factory is kept, passed to Hilt's activity factory as its delegate.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
