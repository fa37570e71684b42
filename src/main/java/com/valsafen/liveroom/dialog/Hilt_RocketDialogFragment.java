/*
 * Sits between BaseDialogFragment and RocketDialogFragment and ties the fragment to a Hilt
 * component. On attach it builds one context wrapper. It then gets the component from a lazily
 * created FragmentComponentManager, casts it to RocketInjector and injects the fragment.
 * getContext, onGetLayoutInflater and the view model factory all hand out objects tied to this
 * fragment, so views and view models made later reach the same bindings. This class sets each
 * instance field at most once.
 */
package com.valsafen.liveroom.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valsafen.base.view.BaseDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for RocketDialogFragment (an @AndroidEntryPoint dialog): builds its injection context,
 * gives its view models Hilt's factory and injects the fragment once, on attach.
 */
public abstract class Hilt_RocketDialogFragment<VB extends ViewBinding> extends BaseDialogFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked locking below hands other threads a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Used only as the monitor in componentManager(), so two threads racing on first use still build
   * one manager.
   */
  public final Object lock = new Object();

  /**
   * Built from the first attached context and kept for the fragment's life; onAttach(Activity)
   * reads it to spot a reattach to another activity.
   */
  public ContextWrapper contextWrapper;

  /**
   * Written together with contextWrapper, so when it is true a wrapper already exists and
   * getContext can return it even after detach.
   */
  public boolean isBaseContext;

  /**
   * Guards against injecting twice, since either onAttach overload may run.
   */
  public boolean injected = false;

  /**
   * Runs only while contextWrapper is null, so later attaches keep the first wrapper.
   */
  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null while detached unless isBaseContext was set.
    if (super.getContext() == null && !isBaseContext) {
      return null;
    }
    // Reached only with a base context or an existing wrapper, so the wrapper is never built from
    // a null context here.
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the fallback, so view models that Hilt's factory does
    // not handle are still built the usual way.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * componentManager() calls this at most once per instance, inside its locked section.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * The component is cast to RocketInjector, so a component that does not implement it fails with
   * a ClassCastException at attach time.
   */
  public void inject() {
    if (!injected) {
      // Set before injecting, so a re-entrant or failed call is never retried.
      injected = true;
      ((RocketInjector) generatedComponent()).inject((RocketDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    // Example: a first attach to activity A finds contextWrapper null, so the check passes and a
    // wrapper around A is built. A later attach to activity B finds that wrapper, findActivity
    // gives A, and checkState throws with the message below.
    super.onAttach(activity);
    // A fragment must not be attached again to a different activity.
    ContextWrapper wrappedActivity = contextWrapper;
    // The wrapper is read before initContext, so the check compares against the earlier
    // attachment.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    // Same setup as the Activity overload, but without the reattach check.
    super.onAttach(context);
    initContext();
    // The injected flag makes this a no-op if the Activity overload has already injected.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call builds a new wrapper from the inflater's own context, separate from
    // contextWrapper, so views inflated through it see this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
