/*
 * Adds Hilt injection and a component-aware context to the general settings fragment. The first
 * attach builds one context wrapper in initContext and calls inject(). inject() casts the lazily
 * created FragmentComponentManager's component to GeneralSettingsFragmentInjector and injects this
 * fragment once. Both getContext and the layout inflater expose the wrapper, and view models come
 * through Hilt's fragment factory.
 */
package com.valsafen.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.valsafen.base.view.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class used for creating Fragment subclasses.
 */
public abstract class Hilt_GeneralSettingsFragment extends BaseFragment implements GeneratedComponentManagerHolder {

  /**
   * Volatile, so the manager built under componentLock is visible fully constructed to other
   * threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public ContextWrapper componentContext;

  /**
   * Set before the injector call, which makes later inject() calls no-ops.
   */
  public boolean injected = false;

  @Override
  public Context getContext() {
    // Returns null before the first attach, because super.getContext() is null and
    // hasGlobalContext is false. After a detach, the wrapper is still returned if hasGlobalContext
    // was set true.
    if (super.getContext() == null && !hasGlobalContext) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public boolean hasGlobalContext;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    // Outer check avoids locking on every call; the inner one stops two threads that both saw null
    // from creating two managers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager {@link FragmentComponentManager}.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Rejects a reattach to a different activity: a non-null wrapper must resolve to the activity
    // passed here, or IllegalStateException is thrown.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Repeats harmlessly if the other onAttach overload already ran, since both steps check
    // whether they are done.
    initContext();
    inject();
  }

  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read from the same host context right after the wrapper is made, inside the null guard, so
      // it is fixed at first attach.
      hasGlobalContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapped for this fragment's component instead of the plain host
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((GeneralSettingsFragmentInjector) generatedComponent()).inject((GeneralSettingsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

}
