/*
 * Adds Hilt injection to BindingAccountActivity on top of BaseViewBindingActivity. A
 * context-available listener registered in the constructor calls inject. inject casts the
 * component from generatedComponent to BindingAccountInjector and injects the concrete activity,
 * guarded by the injected flag. onCreate then fetches the SavedStateHandleHolder for onDestroy to
 * clear, and ViewModels are created through Hilt's activity factory.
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

public abstract class Hilt_BindingAccountActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Holds the manager that componentManager creates on first use. It is volatile so that the
   * unlocked first check there sees a complete object.
   */
  public volatile ActivityComponentManager generatedComponent;
  public final Object componentLock = new Object();

  public SavedStateHandleHolder componentManager;

  /**
   * Public and initially false. inject sets it to true before injecting, so injection happens at
   * most once.
   */
  public boolean injected = false;

  public Hilt_BindingAccountActivity() {
    setupInjection();
  }

  private void setupInjection() {
    // The listener fires once a context exists. In the constructor there is none, so injecting
    // directly there is not possible.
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
      BindingAccountInjector injector = ((BindingAccountInjector) generatedComponent());
      // This activity must be a BindingAccountActivity at runtime or the cast throws; only that
      // subclass is expected to extend this base.
      BindingAccountActivity bindingAccountActivity = (BindingAccountActivity) UnsafeCasts.unsafeCast(this);
      injector.injectBindingAccountActivity(bindingAccountActivity);
    }
  }

  private void injectIfNeeded() {
    // Only done when the application hosts the generated components.
    if (getApplication() instanceof GeneratedComponentManager) {
      SavedStateHandleHolder componentManager =
          componentManager().getSavedStateHandleHolder();
      this.componentManager = componentManager;
      // The holder gets this activity's default ViewModel creation extras only when it reports
      // itself invalid.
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
    // Null unless injectIfNeeded ran with a GeneratedComponentManager application.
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
    // Keeps the superclass factory as the delegate inside Hilt's activity factory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
