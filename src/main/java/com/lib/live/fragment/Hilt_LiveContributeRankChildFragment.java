/*
 * Fragment base that hooks Hilt member injection into attach. Each onAttach overload runs super,
 * wraps the host context once in initContext, then calls injectFragment, which pulls the component
 * through componentManager() and injects this instance as a LiveContributeRankChildFragment.
 * getContext, onGetLayoutInflater and the ViewModel factory all route through Hilt helpers, so
 * code in the fragment sees the wrapped context. Later attaches reuse the first wrapper and skip
 * injection because of the injected flag.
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

public abstract class Hilt_LiveContributeRankChildFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Created on first attach and never replaced; onAttach(Activity) refuses an attach to a
   * different activity.
   */
  public ContextWrapper contextWrapper;
  /**
   * Captured from FragmentGetContextFix alongside the wrapper; true lets getContext return the
   * wrapper after detach.
   */
  public boolean contextIsHilt;

  /**
   * Volatile makes the double-checked read in componentManager() see a fully built manager or
   * null.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Stops a second injection when both onAttach overloads run or the fragment attaches again.
   */
  public boolean injected = false;

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read only once, in the same step that creates the wrapper, so later flag changes have no
      // effect on this instance.
      contextIsHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Null while detached unless contextIsHilt was set true, in which case the stale wrapper from
    // the first attach comes back.
    if (super.getContext() == null && !contextIsHilt) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the superclass default, letting Hilt ViewModels be built with
    // injected arguments.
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
    // Passes when no wrapper exists yet or the existing one resolves to this activity; otherwise
    // it fails with the message below.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning onto the wrapper means views inflated here resolve their context through this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Lazily creates the component manager with double-checked locking.
  public final FragmentComponentManager componentManager() {
    // Unlocked read is the fast path; the recheck under componentLock stops two threads each
    // creating a manager.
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
    // Called at most once, under componentLock; a null result makes generatedComponent() throw.
    return new FragmentComponentManager(this);
  }

  // Injects members only on the first call.
  public void injectFragment() {
    // generatedComponent() must implement LiveContributeRankChildInjector and this must be a
    // LiveContributeRankChildFragment, or the casts throw.
    if (!injected) {
      // Raised before the injection call, so an exception thrown while injecting leaves it true
      // and is not retried on re-attach.
      injected = true;
      ((LiveContributeRankChildInjector) generatedComponent()).injectLiveContributeRankChild(
          (LiveContributeRankChildFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
