/*
 * Connects WebViewActivity, a view-binding activity generic in VB, to Hilt injection. The
 * constructor registers a context-available listener that calls inject(). inject() lazily builds
 * an ActivityComponentManager and injects through its component cast to WebViewInjector. After
 * super.onCreate, the saved-state handle holder is taken from that manager and primed with default
 * creation extras when invalid. onDestroy clears that holder.
 */
package com.valsafen.webview;

import android.app.Application;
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

/** Hilt base class for {@link WebViewActivity}. */
public abstract class Hilt_WebViewActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements GeneratedComponentManagerHolder {

  /**
   * Volatile, so a manager published by componentManager() under the lock is seen fully built by
   * other threads.
   */
  public volatile ActivityComponentManager activityComponentManager;

  public final Object componentLock = new Object();

  /**
   * Flipped before injection, so the component injects this activity only once.
   */
  public boolean injected = false;

  public Hilt_WebViewActivity() {
    _init();
  }

  private void _init() {
    // Injection follows the activity receiving its context instead of being called from onCreate.
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    // Checked once without the lock for speed and again inside it, so racing threads create a
    // single manager.
    if (activityComponentManager == null) {
      synchronized (componentLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    // The component is cast to WebViewInjector, so it must implement that interface or a
    // ClassCastException is thrown.
    if (!injected) {
      injected = true;
      ((WebViewInjector) generatedComponent()).inject((WebViewActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Shares a name with componentManager() but is a separate field; it is null until injectIfNeeded
   * sets it.
   */
  public SavedStateHandleHolder componentManager;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Called after super.onCreate, so the holder is only set up once the base activity has been
    // created.
    injectIfNeeded();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (componentManager != null) {
      componentManager.clear();
    }
  }

  private void injectIfNeeded() {
    Application application = getApplication();
    // Skipped unless the application implements GeneratedComponentManager. componentManager then
    // stays null, and onDestroy guards for that.
    if (application instanceof GeneratedComponentManager) {
      componentManager = componentManager().getSavedStateHandleHolder();
      if (componentManager.isInvalid()) {
        componentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

}
