/*
 * Fragment base that wires Hilt member injection into the attach step. Both onAttach overloads
 * call super, build the wrapped context once in initContext, then run injectFragment, which casts
 * the lazily created component to LiveContributeVIPInjector and injects this instance as a
 * LiveContributeVIPFragment. getContext and onGetLayoutInflater expose the wrapper, and ViewModels
 * are made by Hilt's fragment factory. The wrapper, manager and injected flag each change state
 * only once per instance.
 */
package com.lib.live.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.valsafen.base.view.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LiveContributeVIPFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Created on first attach only; onAttach(Activity) checks that it still belongs to the activity
   * being attached.
   */
  public ContextWrapper contextWrapper;
  /**
   * Set with the wrapper from FragmentGetContextFix; true keeps getContext returning the wrapper
   * after detach.
   */
  public boolean contextIsHilt;

  /**
   * Volatile so the unlocked check in componentManager() cannot observe a half-initialized
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Ensures the component injects this fragment at most once, whichever onAttach overloads run.
   */
  public boolean injected = false;

  private void initContext() {
    // Only the first call builds the wrapper, so later host contexts are not rewrapped.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextIsHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // A detached fragment returns null here unless contextIsHilt was set true.
    if (super.getContext() == null && !contextIsHilt) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass default factory is wrapped by Hilt's fragment factory, so Hilt ViewModels get
    // their dependencies.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectFragment();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Passes when there is no wrapper yet or it resolves to this activity; a different activity
    // fails with the message below.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context cloned onto the fragment wrapper instead of the plain host.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Lazily creates the component manager with double-checked locking.
  public final FragmentComponentManager componentManager() {
    // Unlocked read avoids locking once the manager exists; the locked recheck stops duplicate
    // creation.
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
    // Runs at most once per instance; a null return leaves generatedComponent() failing.
    return new FragmentComponentManager(this);
  }

  // Injects members only on the first call.
  public void injectFragment() {
    if (!injected) {
      // Raised before the call, so injection is not retried if it throws; the component must
      // implement LiveContributeVIPInjector and this must be a LiveContributeVIPFragment or the
      // casts throw.
      injected = true;
      ((LiveContributeVIPInjector) generatedComponent()).injectLiveContributeVIP(
          (LiveContributeVIPFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
