/*
 * Base activity that lazily builds one ActivityComponentManager and uses its component to inject
 * the UserWalletActivity subclass. A context-available listener, registered in the constructor,
 * calls injectActivity, and the injected flag limits this to one injection. Once super.onCreate
 * has run, the saved-state holder from the same manager gets the default view model creation
 * extras; onDestroy clears it. View models come from Hilt's activity factory, which wraps the
 * superclass factory.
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

public abstract class Hilt_UserWalletActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB>
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a manager created under the double-checked lock is seen fully built by every
   * thread.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Flipped before the injector call, so repeated context-available callbacks inject only once.
   */
  public boolean injected = false;

  /**
   * Null when the application is not a GeneratedComponentManager; onDestroy guards against that
   * before calling clear.
   */
  public SavedStateHandleHolder viewModelComponentManager;

  public Hilt_UserWalletActivity() {
    registerContextListener();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    // The first null check avoids locking after creation, and the second, taken under
    // componentLock, keeps concurrent callers from creating two managers.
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
      // Extras are set only while isInvalid returns true, so extras already present are never
      // replaced.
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
      ((UserWalletInjector) generatedComponent()).injectUserWalletActivity((UserWalletActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed to DefaultViewModelFactories.getActivityFactory; its result creates the view models here.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
