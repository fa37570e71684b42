package com.valsafen.mine.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valsafen.base.view.BaseViewBindingActivity;

import jf.e;

/**
 * Activity base class that injects on context availability and wraps the default view model
 * factory.
 */
public abstract class Hilt_WalletHistoryDetailsActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB>
    implements jf.c_2 {
  /**
   * Volatile so a manager published by the double-checked lock is seen fully built.
   */
  public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  public final Object componentLock = new Object();

  /**
   * Flag set before injecting; any later context callback returns without a second injection.
   */
  public boolean injected = false;

  public dagger.hilt.android.internal.managers.f viewModelComponentManager;

  public Hilt_WalletHistoryDetailsActivity() {
    // The listener must be added before the context becomes available, so the constructor adds it.
    registerContextListener();
  }

  @Override
  public final Object i() {
    return getComponentManager().i();
  }

  public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
    // The repeat null check under componentLock ensures componentManager is assigned at most once.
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
    // Any other application type leaves viewModelComponentManager null, so onDestroy skips
    // cleanup.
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
    // Stays null whenever initViewModelComponent did not find the expected application type.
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
      ((WalletHistoryDetailsInjector) i()).injectWalletHistoryDetailsActivity((WalletHistoryDetailsActivity) e.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // hf.a_2.a gets the superclass factory; the returned factory creates the view models here.
    return hf.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }
}
