/*
 * Fragment base that adds Hilt member injection at attach time. Either onAttach overload calls
 * super, wraps the host context once via initContext, and calls injectFragment, which asks the
 * lazily built component to inject this instance as a LiveContributeRankFragment. The wrapped
 * context is what getContext returns and what onGetLayoutInflater clones onto, and ViewModels come
 * from Hilt's fragment factory. The injected flag and the single wrapper make later attaches reuse
 * earlier state.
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

public abstract class Hilt_LiveContributeRankFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Made once by initContext and reused after re-attach; onAttach(Activity) checks it still maps
   * to the current activity.
   */
  public ContextWrapper contextWrapper;
  /**
   * True only if FragmentGetContextFix reports the fix disabled; then getContext returns the
   * wrapper even with no host context.
   */
  public boolean contextIsHilt;

  /**
   * Volatile so a reader outside componentLock sees either null or a completely built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * One-shot guard for injectFragment across both onAttach overloads and repeated attaches.
   */
  public boolean injected = false;

  private void initContext() {
    // The null check makes the wrapper and the flag a pair set only on the first attach.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextIsHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Without a host context and with contextIsHilt false, null is returned before any wrapper is
    // created.
    if (super.getContext() == null && !contextIsHilt) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory and this fragment go to DefaultViewModelFactories.getFragmentFactory; its result replaces the default.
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
    // Fails if a wrapper from an earlier attach belongs to another activity, since that wrapper
    // would otherwise be reused.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries the wrapper, so inflated views see the fragment's wrapped
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Lazily creates the component manager with double-checked locking.
  public final FragmentComponentManager componentManager() {
    // Fast path skips the lock once set; the second null check under componentLock prevents two
    // managers from being built.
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
    // Reached only through componentManager() while componentLock is held; a subclass may override
    // it to supply another manager.
    return new FragmentComponentManager(this);
  }

  // Injects members only on the first call.
  public void injectFragment() {
    // generatedComponent() must implement LiveContributeRankInjector and this must be a LiveContributeRankFragment,
    // or the casts throw.
    if (!injected) {
      // Set ahead of the injection call, so a failure during injection is not retried on a later
      // attach.
      injected = true;
      ((LiveContributeRankInjector) generatedComponent()).injectLiveContributeRank(
          (LiveContributeRankFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
