package com.valsafen.liveroom.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valsafen.base.view.BaseBottomDialogFragment;

import jf.c_2;
import jf.d;

/**
 * Base for the bottom dialog fragment that builds its injection context and injects the fragment
 * once, on attach.
 */
public abstract class Hilt_WallpaperDialogFragment<VB extends ViewBinding> extends BaseBottomDialogFragment<VB> implements c_2 {
  /**
   * Volatile so the double-checked locking below hands other threads a fully built manager.
   */
  public volatile dagger.hilt.android.internal.managers.e componentManager;

  public final Object lock = new Object();

  public ContextWrapper contextWrapper;

  public boolean isBaseContext;

  /**
   * Guards against injecting twice, since either onAttach overload may run.
   */
  public boolean injected = false;

  /**
   * Runs only while contextWrapper is null, so later attaches keep the first wrapper.
   */
  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.e.b(super.getContext(), this);
      isBaseContext = ef.a_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null while detached unless isBaseContext was set.
    if (super.getContext() == null && !isBaseContext) {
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
    return getComponentManager().i();
  }

  public final dagger.hilt.android.internal.managers.e getComponentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public dagger.hilt.android.internal.managers.e createComponentManager() {
    return new dagger.hilt.android.internal.managers.e(this);
  }

  public void inject() {
    if (!injected) {
      // Set before injecting, so a re-entrant or failed call is never retried.
      injected = true;
      ((WallpaperInjector) i()).inject((WallpaperDialogFragment) jf.e.a(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment must not be attached again to a different activity.
    ContextWrapper wrappedActivity = contextWrapper;
    // The wrapper is read before initContext, so the check compares against the earlier
    // attachment.
    d.c(wrappedActivity == null || dagger.hilt.android.internal.managers.e.d(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    // Same setup as the Activity overload, but without the reattach check.
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.e.c(inflater, this));
  }
}
