package com.valsafen.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * A fragment that Hilt can inject.
 */
public abstract class Hilt_SigninDialogFragment<VB extends ViewBinding> extends com.valsafen.base.view.BaseDialogFragment<VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  /**
   * The context wrapper created for this fragment on attach.
   */
  public ContextWrapper componentContext;

  /**
   * Result of {@code FragmentGetContextFix.isFragmentGetContextFixDisabled} for the attach-time
   * context; when set, getContext() keeps returning the wrapped context even after the base
   * context is gone.
   */
  public boolean contextReady;

  /**
   * The generated ComponentManager for this Fragment. It is created with the getComponentManager
   * method.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * The lock for getting the generated ComponentManager. It guards the
   * creation and caching of the {@link #componentManager}.
   */
  public final Object componentLock = new Object();

  /**
   * Runs only while componentContext is null, so the wrapper and contextReady are fixed at the
   * first call and kept for later attaches.
   */
  private void initializeInjector() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach there is no base context, so this returns null rather than building a wrapper
    // around a null context.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    // Lazily builds the wrapper if getContext() is called before onAttach has done it.
    initializeInjector();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is set up before injection, so both happen in this order on every attach.
    initializeInjector();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned so views inflated for this fragment get the component-aware context
    // instead of the plain one.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the generated ComponentManager for this Fragment.
   */
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the unlocked read skip the lock once a
    // manager has been published.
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
   * Creates the ComponentManager for this Fragment.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Injects this fragment through the generated component, only once.
  public void inject() {
    // Both onAttach overloads call this method, so the flag keeps injection to once per instance.
    if (!injected) {
      injected = true;
      ((SigninDialogFragmentInjector) this.generatedComponent()).inject((SigninDialogFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperContext = componentContext;
    // Passes on the first attach, or when the new activity is the one already wrapped, and fails
    // otherwise.
    dagger.hilt.internal.Preconditions.checkState(
        wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeInjector();
    inject();
  }

  public boolean injected = false;
}
