/*
 * Gives a bottom dialog fragment built on view binding its Hilt injection hooks. Attaching wraps
 * the host context in a ContextWrapper tied to a FragmentComponentManager, which is built lazily
 * under a lock, and then injects the fragment once through
 * SelectPublishDateDialogFragmentInjector. Later calls to getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory reuse that wrapper or component. A second attach with a
 * different activity trips a state check rather than silently keeping the first wrapper.
 */
package com.valsafen.message.dailog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valsafen.base.view.BaseBottomDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/** Injection hooks for {@code com.valsafen.message.dailog.SelectPublishDateDialogFragment}. */
public abstract class Hilt_SelectPublishDateDialogFragment<VB extends ViewBinding> extends BaseBottomDialogFragment<VB> implements GeneratedComponentManagerHolder {
  /** Lock used to ensure the component manager is only created once. */
  public final Object componentLock = new Object();

  public volatile FragmentComponentManager componentManager;

  public ContextWrapper contextWrapper;

  /**
   * Taken from FragmentGetContextFix; if true, getContext returns the wrapper even when the
   * underlying context is null after detach.
   */
  public boolean hasSuperContext;

  /**
   * Flipped before calling the injector so that the two onAttach overloads together inject only
   * once.
   */
  public boolean injected = false;

  @Override
  public Context getContext() {
    // Null is returned only while detached and when the fix flag is false.
    if (super.getContext() == null && !hasSuperContext) {
      return null;
    }
    injectContextIfNeeded();
    return contextWrapper;
  }

  private void injectContextIfNeeded() {
    // Created once from the current host context; later calls reuse it, so the host must not
    // change afterwards.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasSuperContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Delegates to Hilt's fragment factory, keeping the superclass factory as the fallback it is
    // given.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    // Unlocked volatile check first for speed; the locked recheck ensures only one manager is ever
    // assigned.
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
      // Throws ClassCastException if the component does not implement
      // SelectPublishDateDialogFragmentInjector.
      SelectPublishDateDialogFragmentInjector injector = ((SelectPublishDateDialogFragmentInjector) generatedComponent());
      SelectPublishDateDialogFragment _selectPublishDateDialogFragment = ((SelectPublishDateDialogFragment) UnsafeCasts.unsafeCast(this));
      injector.injectSelectPublishDateDialogFragment(_selectPublishDateDialogFragment);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Passes when there is no wrapper yet or the wrapper's activity is this one; otherwise the
    // fragment was kept across activities and the check fails.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectContextIfNeeded();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Mirrors the Activity overload: build the wrapper if missing, then inject.
    injectContextIfNeeded();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater over a component-aware wrapper so inflated views see this fragment's
    // scope.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
