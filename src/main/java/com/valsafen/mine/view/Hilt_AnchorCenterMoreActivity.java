/*
 * Connects an activity to Hilt injection and to Hilt-aware view model creation. A
 * context-available listener registered in the constructor calls injectActivity().
 * injectActivity() gets the activity component from the lazily created componentManager() and
 * injects the AnchorCenterMoreActivity subclass through AnchorCenterMoreInjector. onCreate then
 * passes view-model creation extras to the component's SavedStateHandleHolder, and onDestroy
 * clears it.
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

public abstract class Hilt_AnchorCenterMoreActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB>
    implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set before the injector call and never reset, so injectActivity() injects at most once and is
   * not retried.
   */
  public boolean injected = false;

  /**
   * Null unless initViewModelComponent ran with an application that is a
   * GeneratedComponentManager.
   */
  public SavedStateHandleHolder viewModelComponentManager;

  public Hilt_AnchorCenterMoreActivity() {
    // Registering before onCreate lets the listener fire while ComponentActivity.onCreate
    // dispatches the context.
    registerContextListener();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the unlocked check see a finished manager,
    // and the second check under the lock keeps it to one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
  private void initViewModelComponent() {
    if (getApplication() instanceof GeneratedComponentManager) {
      viewModelComponentManager = componentManager().getSavedStateHandleHolder();
      if (viewModelComponentManager.isInvalid()) {
        viewModelComponentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViewModelComponent();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (viewModelComponentManager != null) {
      viewModelComponentManager.clear();
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  public void injectActivity() {
    if (!injected) {
      // The cast assumes this instance is an AnchorCenterMoreActivity; any other subclass fails
      // here with ClassCastException.
      injected = true;
      ((AnchorCenterMoreInjector) generatedComponent()).injectAnchorCenterMoreActivity((AnchorCenterMoreActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
