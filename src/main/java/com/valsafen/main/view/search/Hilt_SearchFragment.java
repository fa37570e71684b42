/*
 * Gives SearchFragment its Hilt injection. Both onAttach overloads wrap the host context once into
 * componentContext and then call inject(). inject() passes this fragment to SearchFragmentInjector
 * through the component of a lazily built FragmentComponentManager. getContext and the layout
 * inflater hand out that wrapper, so code using the fragment's context reaches its component. The
 * view-model factory is wrapped with the superclass factory as the fallback.
 */
package com.valsafen.main.view.search;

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

/**
 * Base for SearchFragment. The object returned by generatedComponent() must implement SearchFragmentInjector for
 * the cast in inject() to succeed.
 */
public abstract class Hilt_SearchFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Set once by initComponentContext and kept after detach, so any later attach has to be to the
   * same activity.
   */
  public ContextWrapper componentContext;

  /**
   * Stays false until initComponentContext first runs, so getContext returns null before the first
   * attach.
   */
  public boolean disableGetContextFix;

  /**
   * Created on first use by componentManager(); volatile so an unlocked read sees a fully built
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: only the first callers take the lock, and the recheck inside it
    // keeps a second manager from replacing the first.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(final Activity activity) {
    super.onAttach(activity);
    final ContextWrapper _wrapper = componentContext;
    // The stored wrapper holds the activity of the first attach, so this fails when the fragment
    // comes back under a different activity.
    Preconditions.checkState(_wrapper == null || FragmentComponentManager.findActivity(_wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((SearchFragmentInjector) generatedComponent()).injectSearchFragment((SearchFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(final Context context) {
    super.onAttach(context);
    initComponentContext();
    // When the host has an activity, Fragment.onAttach(Context) has already gone through
    // onAttach(Activity) and injected, so the flag turns this call into a no-op.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapper gives views inflated for this fragment a context tied to
    // the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    // Before attach there is no context, unless the getContext fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // After a detach super.getContext() is null; with the fix disabled the method reaches this
    // line and returns the kept wrapper instead of null.
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
