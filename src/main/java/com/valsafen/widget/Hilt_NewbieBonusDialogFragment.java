/*
 * Supplies the newbie-bonus dialog fragment with Hilt injection and a wrapped context. initContext
 * wraps the host context once on attach, then inject() casts the component from a lazily built
 * FragmentComponentManager to NewbieBonusDialogFragmentInjector and injects this fragment a single
 * time. getContext returns the wrapper, the layout inflater is cloned with a wrapper, and the
 * view-model factory passes through Hilt's fragment factory.
 */
package com.valsafen.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valsafen.base.view.BaseDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class used for creating newbie-bonus dialog fragments.
 */
public abstract class Hilt_NewbieBonusDialogFragment<VB extends ViewBinding> extends BaseDialogFragment<VB> implements GeneratedComponentManagerHolder {

  /**
   * Volatile so other threads see the manager created under the lock fully built.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public ContextWrapper componentContext;

  /**
   * Guards inject() so the injector runs for this fragment at most once.
   */
  public boolean injected = false;

  @Override
  public Context getContext() {
    // Null is returned only while no host context exists and hasGlobalContext is false; that flag
    // stays false until initContext first runs.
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
    // Double-checked creation: the lock is entered only while no manager exists yet.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // When a wrapper already exists it must lead back to this same activity, else checkState
    // throws IllegalStateException.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both calls check their own done state, so they are no-ops when the other onAttach overload
    // already ran them.
    initContext();
    inject();
  }

  private void initContext() {
    if (componentContext == null) {
      // Created once from the host context; later calls keep the first wrapper and the first
      // hasGlobalContext value.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasGlobalContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with a fragment-bound wrapper makes views inflated here use this fragment's
    // component context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((NewbieBonusDialogFragmentInjector) generatedComponent())
          .inject((NewbieBonusDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

}
