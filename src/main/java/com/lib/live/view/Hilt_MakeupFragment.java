/*
 * Plain androidx Fragment base that adds Hilt member injection at attach. Each onAttach overload
 * calls super, creates the wrapped context once in initContext, then runs injectFragment, which
 * obtains the component through componentManager() and injects this instance as a MakeupFragment.
 * getContext and onGetLayoutInflater return or clone onto that wrapper, and ViewModels are built
 * through Hilt's fragment factory. Re-attaching reuses the first wrapper and skips injection.
 */
package com.lib.live.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MakeupFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built on first attach and never replaced; the activity check in onAttach(Activity) guards its
   * reuse.
   */
  public ContextWrapper contextWrapper;
  /**
   * From FragmentGetContextFix at wrapper creation; true keeps getContext returning the wrapper
   * with no host context.
   */
  public boolean contextIsHilt;

  /**
   * Volatile makes the double-checked locking in componentManager() publish the manager correctly.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Guards against a second injection from the other onAttach overload or a later attach.
   */
  public boolean injected = false;

  private void initContext() {
    // Wrapper and flag are set together, and only when no wrapper exists yet.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextIsHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Detached with contextIsHilt false yields null before initContext is reached.
    if (super.getContext() == null && !contextIsHilt) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the default one so Hilt ViewModels receive injected
    // dependencies.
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
    // An existing wrapper must resolve to this activity; any other activity fails with the message
    // below.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment see the wrapper, cloned onto the inflater, as their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Lazily creates the component manager with double-checked locking.
  public final FragmentComponentManager componentManager() {
    // The outer check avoids the lock after creation; the inner one stops two threads creating
    // separate managers.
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
    // Called only from componentManager() under componentLock; overriding it changes which manager
    // supplies the component.
    return new FragmentComponentManager(this);
  }

  // Injects members only on the first call.
  public void injectFragment() {
    // generatedComponent() must implement MakeupInjector and this must be a MakeupFragment, or the casts throw.
    if (!injected) {
      // Raised before injecting, so an exception from the component is not retried on re-attach.
      injected = true;
      ((MakeupInjector) generatedComponent()).injectMakeupFragment((MakeupFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
