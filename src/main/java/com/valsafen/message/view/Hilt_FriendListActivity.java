/*
 * Adds Hilt injection to a view-binding activity. The constructor's context-available listener
 * calls inject, which takes FriendListActivityInjector from an ActivityComponentManager created
 * lazily under a lock. onCreate stores the manager's SavedStateHandleHolder when the application
 * is a component manager, filling in creation extras if it is invalid, and onDestroy clears it.
 */
package com.valsafen.message.view;

import android.app.Application;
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

/** Injection hooks for {@code com.valsafen.message.view.FriendListActivity}. */
public abstract class Hilt_FriendListActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements GeneratedComponentManagerHolder {
  /** Lock used to ensure the component manager is only created once. */
  public final Object componentLock = new Object();

  public volatile ActivityComponentManager componentManager;

  /**
   * Kept so onDestroy can clear it; stays null when the application is not a component manager.
   */
  public SavedStateHandleHolder componentHolder;

  /**
   * Ensures the injector runs at most once per activity instance.
   */
  public boolean injected = false;

  public Hilt_FriendListActivity() {
    super();
    // Registering here guarantees the listener exists before the context becomes available.
    registerContextListener();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Routes view models through Hilt's activity factory, falling back to the superclass factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    // Volatile fast check, then a synchronized recheck, so concurrent first calls still yield one
    // manager.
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

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public void inject() {
    if (!injected) {
      injected = true;
      // ClassCastException if the component does not implement FriendListActivityInjector.
      FriendListActivityInjector injector = ((FriendListActivityInjector) generatedComponent());
      FriendListActivity _friendListActivity = ((FriendListActivity) UnsafeCasts.unsafeCast(this));
      injector.inject(_friendListActivity);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  private void injectIfNeeded() {
    Application application = getApplication();
    // Non-component-manager applications skip holder setup.
    if (application instanceof GeneratedComponentManager) {
      SavedStateHandleHolder componentHolder = componentManager().getSavedStateHandleHolder();
      this.componentHolder = componentHolder;
      // Only an invalid holder gets extras, so any extras it already has are preserved.
      if (componentHolder.isInvalid()) {
        componentHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Holder is null if onCreate skipped setup.
    if (componentHolder != null) {
      componentHolder.clear();
    }
  }
}
