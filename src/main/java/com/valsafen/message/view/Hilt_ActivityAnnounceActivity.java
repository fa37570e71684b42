/*
 * Wires Hilt injection into a view-binding activity. The constructor registers a context-available
 * listener that calls inject, which pulls ActivityAnnounceActivityInjector from an
 * ActivityComponentManager created lazily under a lock. onCreate then takes the manager's
 * SavedStateHandleHolder when the application is a component manager, and onDestroy clears it, so
 * the two calls work as a pair.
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

/** Injection hooks for {@code com.valsafen.message.view.ActivityAnnounceActivity}. */
public abstract class Hilt_ActivityAnnounceActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements GeneratedComponentManagerHolder {
  /** Lock used to ensure the component manager is only created once. */
  public final Object componentLock = new Object();

  public volatile ActivityComponentManager componentManager;

  /**
   * Kept only so onDestroy can clear the holder that onCreate obtained.
   */
  public SavedStateHandleHolder componentHolder;

  /**
   * Guards inject so the context listener and any direct call inject only once.
   */
  public boolean injected = false;

  public Hilt_ActivityAnnounceActivity() {
    super();
    // Registered in the constructor so the listener is in place before the context becomes
    // available and injection can run.
    registerContextListener();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Delegates to Hilt's activity factory, with the superclass factory as its fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking on the volatile field; the inner check keeps concurrent callers from
    // building two managers.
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
      // Throws ClassCastException if the component does not implement
      // ActivityAnnounceActivityInjector.
      ActivityAnnounceActivityInjector injector = ((ActivityAnnounceActivityInjector) generatedComponent());
      ActivityAnnounceActivity _activityAnnounceActivity = ((ActivityAnnounceActivity) UnsafeCasts.unsafeCast(this));
      injector.inject(_activityAnnounceActivity);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  private void injectIfNeeded() {
    Application application = getApplication();
    // Applications that are not component managers skip this, which leaves componentHolder null.
    if (application instanceof GeneratedComponentManager) {
      SavedStateHandleHolder componentHolder = componentManager().getSavedStateHandleHolder();
      this.componentHolder = componentHolder;
      // Extras are set only while the holder reports itself invalid, so a holder that already has
      // them keeps them.
      if (componentHolder.isInvalid()) {
        componentHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when onCreate skipped the holder setup, so the clear is conditional.
    if (componentHolder != null) {
      componentHolder.clear();
    }
  }
}
