package com.valsafen.mine.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valsafen.base.view.BaseViewBindingActivity;

import jf.e;

/**
 * Activity base class that injects once a context arrives and wraps the default view model
 * factory.
 */
public abstract class Hilt_UserWalletActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB>
    implements jf.c_2 {
  /**
   * Volatile so the lazily created manager is fully visible to every thread reading it.
   */
  public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  public final Object componentLock = new Object();

  /**
   * Flipped before injecting, so a repeated context callback returns without injecting again.
   */
  public boolean injected = false;

  public dagger.hilt.android.internal.managers.f viewModelComponentManager;

  public Hilt_UserWalletActivity() {
    // Registered in the constructor so the listener exists before the context becomes available.
    registerContextListener();
  }

  @Override
  public final Object i() {
    return getComponentManager().i();
  }

  public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
    // The inner check under componentLock keeps creation to one manager per activity.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public dagger.hilt.android.internal.managers.a_2 createComponentManager() {
    return new dagger.hilt.android.internal.managers.a_2(this);
  }

  // Hands the view model creation extras over once the application provides components.
  private void initViewModelComponent() {
    // Any other application type leaves viewModelComponentManager null, so onDestroy does nothing.
    if (getApplication() instanceof jf.b_2) {
      viewModelComponentManager = getComponentManager().b();
      if (viewModelComponentManager.b()) {
        viewModelComponentManager.c(getDefaultViewModelCreationExtras());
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
    // Null if the application check in initViewModelComponent failed.
    if (viewModelComponentManager != null) {
      viewModelComponentManager.a();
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
      injected = true;
      ((UserWalletInjector) i()).injectUserWalletActivity((UserWalletActivity) e.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed to hf.a_2.a; its result creates the view models here.
    return hf.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }
}
