/*
 * Sets up Hilt injection for FamilyAdminsSetActivity on top of BaseViewBindingActivity.
 * Construction registers a context-available listener, which calls inject. inject takes
 * FamilyAdminsSetInjector from the component created on demand by componentManager and injects the
 * activity once. onCreate links the SavedStateHandleHolder for onDestroy to clear, and ViewModels
 * are built through Hilt's activity factory.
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

public abstract class Hilt_FamilyAdminsSetActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a reader which skips the lock in componentManager never sees a partly
   * constructed manager.
   */
  public volatile ActivityComponentManager generatedComponent;
  public final Object componentLock = new Object();

  public SavedStateHandleHolder componentManager;

  public boolean injected = false;

  public Hilt_FamilyAdminsSetActivity() {
    setupInjection();
  }

  private void setupInjection() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  // Created lazily with double-checked locking.
  public final ActivityComponentManager componentManager() {
    if (generatedComponent == null) {
      synchronized (componentLock) {
        if (generatedComponent == null) {
          generatedComponent = createGeneratedComponent();
        }
      }
    }
    return generatedComponent;
  }

  /**
   * componentManager calls this at most once, under componentLock.
   */
  public ActivityComponentManager createGeneratedComponent() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      // Throws ClassCastException if this activity's component is not a FamilyAdminsSetInjector.
      FamilyAdminsSetInjector injector = ((FamilyAdminsSetInjector) generatedComponent());
      FamilyAdminsSetActivity familyAdminsSetActivity = (FamilyAdminsSetActivity) UnsafeCasts.unsafeCast(this);
      injector.injectFamilyAdminsSetActivity(familyAdminsSetActivity);
    }
  }

  private void injectIfNeeded() {
    // Only done when the application hosts the generated components.
    if (getApplication() instanceof GeneratedComponentManager) {
      SavedStateHandleHolder componentManager =
          componentManager().getSavedStateHandleHolder();
      this.componentManager = componentManager;
      // The default creation extras are set only on an invalid holder.
      if (componentManager.isInvalid()) {
        componentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Left null when onCreate ran with an application that is not a GeneratedComponentManager, so
    // clear is skipped.
    if (componentManager != null) {
      componentManager.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Retains the superclass factory as the delegate of Hilt's activity factory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
