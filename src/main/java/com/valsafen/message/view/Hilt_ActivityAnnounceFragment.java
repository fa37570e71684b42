/*
 * Gives a list fragment Hilt injection hooks. Attaching wraps the host context in a
 * component-aware ContextWrapper and then injects once through ActivityAnnounceFragmentInjector,
 * which comes from a FragmentComponentManager built lazily under a lock. getContext,
 * onGetLayoutInflater and the default view model factory reuse that wrapper or component
 * afterwards. Re-attaching to a different activity while an old wrapper exists fails a state
 * check.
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

/** Injection hooks for {@code com.valsafen.message.view.ActivityAnnounceFragment}. */
public abstract class Hilt_ActivityAnnounceFragment extends BaseListFragment implements GeneratedComponentManagerHolder {
  /** Lock used to ensure the component manager is only created once. */
  public final Object componentLock = new Object();

  public volatile FragmentComponentManager componentManager;

  public ContextWrapper contextWrapper;

  /**
   * Set from FragmentGetContextFix; when true, getContext keeps handing out the wrapper after the
   * base context is gone.
   */
  public boolean hasSuperContext;

  /**
   * Set before injecting, so repeated attach callbacks do not inject twice.
   */
  public boolean injected = false;

  @Override
  public Context getContext() {
    // Returns null only if the fragment is detached and the fix flag is off.
    if (super.getContext() == null && !hasSuperContext) {
      return null;
    }
    injectContextIfNeeded();
    return contextWrapper;
  }

  private void injectContextIfNeeded() {
    // Built once; the stored wrapper pins the first host, which onAttach(Activity) then verifies.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasSuperContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Routes view model creation through Hilt's fragment factory, passing the superclass factory
    // along.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    // The volatile read avoids locking once set; the recheck under componentLock prevents a second
    // manager.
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
      // ClassCastException here means the component lacks ActivityAnnounceFragmentInjector.
      ActivityAnnounceFragmentInjector injector = ((ActivityAnnounceFragmentInjector) generatedComponent());
      ActivityAnnounceFragment _activityAnnounceFragment = ((ActivityAnnounceFragment) UnsafeCasts.unsafeCast(this));
      injector.inject(_activityAnnounceFragment);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Fails when a wrapper from an earlier attach points to another activity, since its scope
    // would be stale.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectContextIfNeeded();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Same steps as the Activity overload except the host check.
    injectContextIfNeeded();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning over the wrapper makes inflated views resolve this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
