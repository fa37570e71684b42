/*
 * Gives a list fragment Hilt injection hooks. On attach it wraps the host context in a
 * ContextWrapper tied to a FragmentComponentManager, which is built once under a lock, then
 * injects the fragment a single time through FriendFragmentInjector. getContext, the cloned layout
 * inflater and the default view model factory reuse the wrapper or component. Attaching to a
 * different activity while an old wrapper exists fails a state check.
 */
package com.valsafen.message.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.valsafen.base.view.BaseListFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/** Injection hooks for {@code com.valsafen.message.view.FriendFragment}. */
public abstract class Hilt_FriendFragment extends BaseListFragment implements GeneratedComponentManagerHolder {
  /** Lock used to ensure the component manager is only created once. */
  public final Object componentLock = new Object();

  public volatile FragmentComponentManager componentManager;

  public ContextWrapper contextWrapper;

  /**
   * Mirrors FragmentGetContextFix; if true, getContext returns the wrapper even after detach.
   */
  public boolean hasSuperContext;

  /**
   * Set first so that a second attach callback skips the injector.
   */
  public boolean injected = false;

  @Override
  public Context getContext() {
    // Null comes back only when detached and the fix flag is off.
    if (super.getContext() == null && !hasSuperContext) {
      return null;
    }
    injectContextIfNeeded();
    return contextWrapper;
  }

  private void injectContextIfNeeded() {
    // Created once from the first host context; the Activity overload of onAttach checks later
    // hosts against it.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasSuperContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Sends view model creation through Hilt's fragment factory, with the superclass factory as
    // its fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the fast volatile path, then a recheck under componentLock so only
    // one manager is stored.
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
   * Creates a new component manager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      // The cast throws ClassCastException if the component does not implement
      // FriendFragmentInjector.
      FriendFragmentInjector injector = ((FriendFragmentInjector) generatedComponent());
      FriendFragment _friendFragment = ((FriendFragment) UnsafeCasts.unsafeCast(this));
      injector.inject(_friendFragment);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // An existing wrapper must belong to this activity; a fragment kept across activities fails
    // here.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectContextIfNeeded();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Same wrapper-then-inject order as the Activity overload, without the host check.
    injectContextIfNeeded();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context that resolves this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
