/*
 * Hooks AnchorLiveHistoryActivity into Hilt dependency injection on top of
 * BaseViewBindingActivity. The constructor registers a context-available listener, and that
 * listener calls inject. inject gets the component through componentManager and
 * generatedComponent, then hands the concrete activity to AnchorLiveHistoryInjector. onCreate
 * links the activity's SavedStateHandleHolder and onDestroy clears it, while ViewModel creation is
 * routed through Hilt's activity factory.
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

public abstract class Hilt_AnchorLiveHistoryActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a thread which sees a non-null value outside the lock in componentManager
   * also sees a fully built manager. It stays null until componentManager is first called.
   */
  public volatile ActivityComponentManager generatedComponent;
  public final Object componentLock = new Object();

  public SavedStateHandleHolder componentManager;

  /**
   * Set to true before the injector runs, so a repeated context-available callback skips injection
   * and members are injected at most once per instance.
   */
  public boolean injected = false;

  public Hilt_AnchorLiveHistoryActivity() {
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

  public ActivityComponentManager createGeneratedComponent() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      AnchorLiveHistoryInjector injector = ((AnchorLiveHistoryInjector) generatedComponent());
      // The explicit cast needs this object to be an AnchorLiveHistoryActivity at runtime, so only
      // that subclass can use this base.
      AnchorLiveHistoryActivity anchorLiveHistoryActivity = (AnchorLiveHistoryActivity) UnsafeCasts.unsafeCast(this);
      injector.injectAnchorLiveHistoryActivity(anchorLiveHistoryActivity);
    }
  }

  private void injectIfNeeded() {
    // Only done when the application hosts the generated components.
    if (getApplication() instanceof GeneratedComponentManager) {
      // The local and the field named componentManager hold this SavedStateHandleHolder, not the
      // ActivityComponentManager returned by the method of the same name.
      SavedStateHandleHolder componentManager =
          componentManager().getSavedStateHandleHolder();
      this.componentManager = componentManager;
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
    // Null when the application is not a GeneratedComponentManager, because injectIfNeeded then never assigns it.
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
    // Hands the superclass factory to Hilt's activity factory as its delegate, so ViewModels are
    // looked up through this activity's component.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
