/*
 * Gives SearchResultActivity its Hilt injection and view-model wiring. A listener registered in
 * the constructor calls inject() when the context becomes available. inject() takes the component
 * from an ActivityComponentManager that is built lazily and once, and hands this activity to
 * SearchResultActivityInjector. onCreate fetches a SavedStateHandleHolder from that manager and
 * onDestroy clears it. The default view-model factory is wrapped so Hilt view models are created,
 * with the superclass factory as the fallback.
 */
package com.valsafen.main.view.search;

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

/**
 * Base for SearchResultActivity. The object returned by generatedComponent() must implement
 * SearchResultActivityInjector, or inject() fails with a ClassCastException.
 */
public abstract class Hilt_SearchResultActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Created lazily under componentManagerLock; volatile makes a manager set by one thread visible
   * to others without locking.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before the injector call, so a repeated context callback finds it true and skips
   * injection.
   */
  public boolean injected = false;

  public Hilt_SearchResultActivity() {
    super();
    // The listener has to exist before the lifecycle dispatches context availability, so it is
    // added here rather than in onCreate.
    registerInjectionListener();
  }

  /**
   * Obtaining the holder via componentManager() builds the manager here if it does not exist yet.
   */
  private void initSavedStateHandle() {
    if (getApplication() instanceof GeneratedComponentManager) {
      // A holder is set only when the application implements GeneratedComponentManager. Otherwise it stays null, which
      // onDestroy checks for.
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Initialize the default viewmodel creation extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  private void registerInjectionListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking: once set, the manager is returned without locking, and the recheck
    // inside the lock prevents two threads from both creating one.
    if (componentManager == null) {
        synchronized (componentManagerLock) {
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

  // Returns the generated Hilt component of this activity.
  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((SearchResultActivityInjector) generatedComponent()).injectSearchResultActivity((SearchResultActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models come from the wrapped factory, and other view models fall back to the
    // superclass factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Called after super.onCreate so the default creation extras are taken from the activity in
    // its created state.
    initSavedStateHandle();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
