/*
 * Base class that injects RankingListActivity through Hilt. The constructor registers a listener
 * that calls inject once the activity's context is available. inject asks the lazily built
 * activity component, cast to RankingListActivityInjector, to inject this activity at most once.
 * After super.onCreate, a saved-state holder is taken from the component manager when the
 * application is a component manager, and onDestroy clears that holder. ViewModels are created
 * through a Hilt-wrapped factory.
 */
package com.valsafen.main.view.rank;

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

public abstract class Hilt_RankingListActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements
    GeneratedComponentManagerHolder {

  /**
   * Volatile so the unlocked fast path in componentManager() observes a fully built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  private void initSavedStateHolder() {
    // Only an application that is a GeneratedComponentManager yields a holder. Otherwise
    // savedStateHolder stays null, and onDestroy has nothing to clear.
    if (getApplication() instanceof GeneratedComponentManager) {
      SavedStateHandleHolder savedStateHandleHolder =
          componentManager().getSavedStateHandleHolder();
      this.savedStateHolder = savedStateHandleHolder;
      // An invalid holder is given this activity's default ViewModel creation extras before it is
      // used.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public SavedStateHandleHolder savedStateHolder;

  private void registerInjectListener() {
    // Registered from the constructor so it is in place before onCreate dispatches context
    // availability. Injection then runs inside super.onCreate, ahead of initSavedStateHolder.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  // Lazily creates the component manager, guarded by double-checked locking.
  public final ActivityComponentManager componentManager() {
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

  // Injects the activity's dependencies once, when its context first becomes available.
  public void inject() {
    if (!injected) {
      // The flag is set first, so a repeated context callback, or a retry after a throwing
      // injector call, never injects twice.
      injected = true;
      ((RankingListActivityInjector) generatedComponent()).injectRankingListActivity((RankingListActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  public Hilt_RankingListActivity() {
    super();
    registerInjectListener();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // super.onCreate has to come first because it fires the context listener that injects this
    // activity.
    super.onCreate(savedInstanceState);
    initSavedStateHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // This is null when the application was not a component manager or when onCreate never reached
    // initSavedStateHolder.
    if (savedStateHolder != null) {
      savedStateHolder.clear();
    }
  }
}
