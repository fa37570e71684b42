/*
 * Adds Hilt injection to a view-binding activity. A context-available listener, registered in the
 * constructor, calls inject once with ApplyAnnounceActivityInjector taken from a lazily built
 * ActivityComponentManager. In onCreate the activity takes the manager's SavedStateHandleHolder if
 * the application is a component manager, filling in creation extras when needed, and onDestroy
 * clears the same holder.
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

/** Injection hooks for {@code com.valsafen.message.view.ApplyAnnounceActivity}. */
public abstract class Hilt_ApplyAnnounceActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements GeneratedComponentManagerHolder {
  /** Lock used to ensure the component manager is only created once. */
  public final Object componentLock = new Object();

  public volatile ActivityComponentManager componentManager;

  /**
   * Stored so onDestroy can clear the holder fetched in onCreate; stays null if onCreate skipped
   * it.
   */
  public SavedStateHandleHolder componentHolder;

  /**
   * Prevents a second injection if inject is reached again after the listener ran.
   */
  public boolean injected = false;

  public Hilt_ApplyAnnounceActivity() {
    super();
    // The constructor registers the listener so injection happens as soon as the context is
    // available.
    registerContextListener();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Uses Hilt's activity factory and keeps the superclass factory as its fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    // Lock-free fast path after the first call; the synchronized recheck keeps the manager single.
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
      // The cast fails with ClassCastException if the component does not implement
      // ApplyAnnounceActivityInjector.
      ApplyAnnounceActivityInjector injector = ((ApplyAnnounceActivityInjector) generatedComponent());
      ApplyAnnounceActivity _applyAnnounceActivity = ((ApplyAnnounceActivity) UnsafeCasts.unsafeCast(this));
      injector.inject(_applyAnnounceActivity);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  private void injectIfNeeded() {
    Application application = getApplication();
    // Skipped entirely for applications that are not component managers.
    if (application instanceof GeneratedComponentManager) {
      SavedStateHandleHolder componentHolder = componentManager().getSavedStateHandleHolder();
      this.componentHolder = componentHolder;
      // Extras are supplied only when the holder reports invalid, so an already valid holder is
      // left untouched.
      if (componentHolder.isInvalid()) {
        componentHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Guards the case where onCreate never assigned a holder.
    if (componentHolder != null) {
      componentHolder.clear();
    }
  }
}
