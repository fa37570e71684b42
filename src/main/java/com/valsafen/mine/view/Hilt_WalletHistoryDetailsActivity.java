/*
 * Base activity that lazily builds one ActivityComponentManager and uses its component to inject
 * the WalletHistoryDetailsActivity subclass. injectActivity runs from a context-available listener
 * added in the constructor, and the injected flag keeps injection to a single call. After
 * super.onCreate, the saved-state holder from that same manager takes the default view model
 * creation extras, and onDestroy clears it. The view model factory is Hilt's activity factory,
 * which wraps the factory from the superclass.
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

public abstract class Hilt_WalletHistoryDetailsActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB>
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the manager assigned inside the double-checked lock is fully visible to every
   * thread reading it.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Becomes true before the injector runs, so later context-available callbacks do nothing.
   */
  public boolean injected = false;

  /**
   * Left null if the application does not implement GeneratedComponentManager; onDestroy checks
   * for null before clearing.
   */
  public SavedStateHandleHolder viewModelComponentManager;

  public Hilt_WalletHistoryDetailsActivity() {
    registerContextListener();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    // The outer check avoids the lock on later calls; the inner check under componentLock prevents
    // two threads from building separate managers.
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

  // Hands the view model creation extras over once the application provides components.
  private void initViewModelComponent() {
    if (getApplication() instanceof GeneratedComponentManager) {
      viewModelComponentManager = componentManager().getSavedStateHandleHolder();
      // The holder receives extras only while it reports invalid, so existing extras are kept.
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
      injected = true;
      ((WalletHistoryDetailsInjector) generatedComponent()).injectWalletHistoryDetailsActivity((WalletHistoryDetailsActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // DefaultViewModelFactories.getActivityFactory gets the superclass factory; the returned factory creates the view models here.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
