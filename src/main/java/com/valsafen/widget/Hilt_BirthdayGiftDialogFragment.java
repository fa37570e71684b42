/*
 * Gives the birthday-gift dialog fragment Hilt injection and a component-aware context. On attach,
 * initContext wraps the host context once, and inject() casts the lazily created component to
 * BirthdayGiftDialogFragmentInjector and injects this fragment a single time. getContext and
 * onGetLayoutInflater hand out wrapped contexts.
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
 * Base class used for creating birthday-gift dialog fragments.
 */
public abstract class Hilt_BirthdayGiftDialogFragment<VB extends ViewBinding> extends BaseDialogFragment<VB> implements GeneratedComponentManagerHolder {

  public volatile FragmentComponentManager componentManager;

  /**
   * Serializes first creation of componentManager so concurrent callers share one instance.
   */
  public final Object componentLock = new Object();

  /**
   * Wrapper around the host context, created once in initContext and returned by later getContext
   * calls.
   */
  public ContextWrapper componentContext;

  public boolean injected = false;

  @Override
  public Context getContext() {
    // Before attach, super.getContext() is null and hasGlobalContext is still false, so null is
    // returned. Once initContext has run with the fix disabled, the cached wrapper is returned
    // even after detach.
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
    // Double-checked locking on a volatile field: the lock is taken only while the manager is
    // still null.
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
    // A wrapper left from an earlier attach must belong to this same activity; otherwise
    // checkState throws IllegalStateException with the message below.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // initContext and inject are guarded by a null check and a flag, so running them again from
    // either onAttach overload does nothing.
    initContext();
    inject();
  }

  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Computed in the same guarded block as the wrapper, so it is decided once from the first
      // host context.
      hasGlobalContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a wrapper built from the inflater and this fragment, so views inflated
    // through it see the fragment-level context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((BirthdayGiftDialogFragmentInjector) generatedComponent()).inject((BirthdayGiftDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

}
