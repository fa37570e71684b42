/*
 * Base class that injects SingleRankingListFragment through Hilt. Attaching wraps the host context
 * once and builds the fragment component when first requested. That component, cast to
 * SingleRankingListFragmentInjector, injects this fragment at most once. getContext and the layout
 * inflater hand out wrappers tied to this fragment, not the bare host, and the ViewModel factory
 * passes through Hilt.
 */
package com.valsafen.main.view.rank;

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

public abstract class Hilt_SingleRankingListFragment extends BaseFragment implements GeneratedComponentManagerHolder {

  /**
   * Built on first need and kept for the fragment's lifetime. Its null state before the first
   * attach is what onAttach(Activity) checks against.
   */
  public ContextWrapper componentContext;

  /**
   * Volatile so a manager created under the lock is fully visible to threads taking the unlocked
   * path in componentManager().
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Holds the get-context-fix flag. When true, getContext keeps returning the wrapper once the
   * host context is null.
   */
  public boolean isHiltContext;

  /**
   * Both onAttach variants call injectFragment, and this flag makes only the first call inject.
   */
  public boolean injected = false;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Without a host context, null is returned unless the flag keeps the existing wrapper
    // available.
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels for this fragment go through Hilt by wrapping the default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater uses a wrapper bound to this fragment, so inflated views see that
    // context instead of the raw host.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  // Lazily creates the component manager, guarded by double-checked locking.
  public final FragmentComponentManager componentManager() {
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

  public void injectFragment() {
    if (!injected) {
      // Set ahead of the injector call, so a throwing injection is not attempted again.
      injected = true;
      ((SingleRankingListFragmentInjector) generatedComponent()).injectSingleRankingListFragment((SingleRankingListFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The first attach passes with componentContext null. A later attach must be from the same
    // activity that the existing wrapper resolves to, or the check fails with the message below.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectFragment();
  }
}
