/*
 * Brings Hilt injection to FamilyAdminsEditActivity, which extends BaseListActivity without a
 * view-binding parameter. A listener added in the constructor calls inject once the activity has a
 * context. inject gets FamilyAdminsEditInjector from the lazily built component and injects the
 * activity, guarded by the injected flag. onCreate attaches the SavedStateHandleHolder that
 * onDestroy clears.
 */
package com.valsafen.mine.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.valsafen.base.view.BaseListActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FamilyAdminsEditActivity extends BaseListActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager generatedComponent;
  /**
   * Dedicated monitor for creating generatedComponent, so concurrent first calls build a single
   * manager.
   */
  public final Object componentLock = new Object();

  public SavedStateHandleHolder componentManager;

  public boolean injected = false;

  public Hilt_FamilyAdminsEditActivity() {
    setupInjection();
  }

  private void setupInjection() {
    // The constructor cannot inject directly because no context exists yet; this callback fires
    // once one does.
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

  public ActivityComponentManager createGeneratedComponent() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // Raised before injecting, so repeated callbacks cannot inject the activity a second time.
      injected = true;
      FamilyAdminsEditInjector injector = ((FamilyAdminsEditInjector) generatedComponent());
      // Only a FamilyAdminsEditActivity passes this cast; other subclasses would throw here.
      FamilyAdminsEditActivity familyAdminsEditActivity = (FamilyAdminsEditActivity) UnsafeCasts.unsafeCast(this);
      injector.injectFamilyAdminsEditActivity(familyAdminsEditActivity);
    }
  }

  private void injectIfNeeded() {
    // Only done when the application hosts the generated components.
    if (getApplication() instanceof GeneratedComponentManager) {
      SavedStateHandleHolder componentManager =
          componentManager().getSavedStateHandleHolder();
      this.componentManager = componentManager;
      // Only an invalid holder is updated with the default creation extras.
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
    // componentManager is assigned only for a GeneratedComponentManager application, so it can be null.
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
    // The superclass factory is passed to Hilt's activity factory as its delegate.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
