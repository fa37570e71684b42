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

import injection.ApplicationHiltProvider;
import injection.GeneratedComponentHolder;
import injection.UnsafeCasts;
import viewmodelfactory.HiltViewModelFactory;

/** Hilt base class for {@link WebViewActivity}. */
public abstract class Hilt_WebViewActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements GeneratedComponentHolder {

  /**
   * Volatile so the lazily created manager is seen fully built by every thread.
   */
  public volatile ActivityComponentManager activityComponentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_WebViewActivity() {
    _init();
  }

  private void _init() {
    // Added in the constructor so injection runs during super.onCreate, before WebViewActivity
    // code uses injected fields.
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
    return getComponentManager().i();
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the manager is created at most once per activity instance.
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
    // Set before injecting, so repeated calls inject only once.
    if (!injected) {
      injected = true;
      ((WebViewInjector) generatedComponent()).inject((WebViewActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactory.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public SavedStateHandleHolder componentManager;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (componentManager != null) {
      componentManager.a();
    }
  }

  private void injectIfNeeded() {
    Application application = getApplication();
    // Skipped unless the application implements ApplicationHiltProvider. componentManager then
    // stays null, and onDestroy guards for that.
    if (application instanceof ApplicationHiltProvider) {
      componentManager = getComponentManager().b();
      if (componentManager.b()) {
        componentManager.c(getDefaultViewModelCreationExtras());
      }
    }
  }

}
