/*
 * Base activity that lazily builds one ActivityComponentManager and uses its component to inject
 * the VisitorsActivity subclass. The constructor adds a listener that calls injectActivity when
 * the context becomes available, and the injected flag allows just one injection. After
 * super.onCreate, the same manager's saved-state holder is handed the default view model creation
 * extras. onDestroy clears the holder, and view models are built by Hilt's activity factory
 * wrapped around the superclass one.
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

public abstract class Hilt_VisitorsActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB>
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that double-checked creation in componentManager never exposes a partly
   * constructed manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set before the inject call, so any repeat of the context-available callback returns without
   * injecting.
   */
  public boolean injected = false;

  /**
   * Assigned only when the application implements GeneratedComponentManager; otherwise null, hence
   * the null check in onDestroy.
   */
  public SavedStateHandleHolder viewModelComponentManager;

  public Hilt_VisitorsActivity() {
    registerContextListener();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    // After the manager exists the unlocked check returns at once; the recheck under componentLock
    // ensures only one manager is ever created.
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
      // Only an invalid holder receives extras, so a holder that already has extras is left as is.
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
      ((VisitorsInjector) generatedComponent()).injectVisitorsActivity((VisitorsActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // DefaultViewModelFactories.getActivityFactory receives the superclass factory; its return value builds this activity's view
    // models.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
