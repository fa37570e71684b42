package com.lib.live.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import ef.a_2;

import jf.c_2;
import jf.d;

/**
 * Wraps the host context for this fragment and injects it once, on first attach.
 */
public abstract class Hilt_MakeupFragment extends Fragment implements c_2 {
  public ContextWrapper contextWrapper;
  public boolean contextIsHilt;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  private void initContext() {
    // Runs once; later attaches reuse the first wrapper and contextIsHilt.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextIsHilt = a_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // After detach this still returns the wrapper when contextIsHilt is true.
    if (super.getContext() == null && !contextIsHilt) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return hf.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object i() {
    return componentManager().i();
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
    // Passes on first attach, or when the same activity attaches again.
    d.c(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContext();
    // The other onAttach overload may already have injected; this call then does nothing.
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Lazily creates the component manager with double-checked locking.
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Volatile field plus second null check keeps creation to exactly one manager.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Injects members only on the first call.
  public void injectFragment() {
    // i() must implement MakeupInjector and this must be a MakeupFragment, or the casts throw.
    if (!injected) {
      injected = true;
      ((MakeupInjector) i()).injectMakeupFragment((MakeupFragment) jf.e.a(this));
    }
  }
}
