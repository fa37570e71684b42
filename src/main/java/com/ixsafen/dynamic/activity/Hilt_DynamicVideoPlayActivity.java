/*
 * Hilt base for a view-binding activity. It builds an activity component manager lazily and
 * injects this activity's members at most once. The constructor registers a context-available
 * listener that calls injectActivity, which casts the component to
 * DynamicVideoPlayActivityInjector and hands it this instance. onCreate binds the manager's
 * saved-state handle holder when the application is a GeneratedComponentManager, and onDestroy
 * clears that holder.
 */
package com.ixsafen.dynamic.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valsafen.base.view.BaseViewBindingActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DynamicVideoPlayActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Saved-state handle holder taken from the component manager; it stays null when the application
   * is not a GeneratedComponentManager, which is why onDestroy checks it.
   */
  public SavedStateHandleHolder lifecycleHelper;

  /**
   * Volatile so the unlocked first check in componentManager() sees a fully built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Read and set only by injectActivity; once true, later calls skip injection.
   */
  public boolean injected = false;

  public Hilt_DynamicVideoPlayActivity() {
    registerContextListener();
  }

  private void injectActivityIfNeeded() {
    if (getApplication() instanceof GeneratedComponentManager) {
      SavedStateHandleHolder helper = componentManager().getSavedStateHandleHolder();
      lifecycleHelper = helper;
      // An invalid holder is given the activity's default ViewModel creation extras.
      if (helper.isInvalid()) {
        lifecycleHelper.setExtras(getDefaultViewModelCreationExtras());
      }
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

  // Created lazily with double-checked locking.
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second check under the lock stops two threads that both saw null from building two
        // managers.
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

  public void injectActivity() {
    if (!injected) {
      // Set before the injector call, so a re-entrant call made during injection returns at once.
      injected = true;
      ((DynamicVideoPlayActivityInjector) generatedComponent()).injectVideoPlayActivity((DynamicVideoPlayActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectActivityIfNeeded();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The holder is cleared after superclass teardown, and only if onCreate assigned it.
    if (lifecycleHelper != null) {
      lifecycleHelper.clear();
    }
  }
}
