/*
 * Bottom-dialog base that adds Hilt member injection to the dialog's attach step. Both onAttach
 * overloads call super, wrap the host context once in initContext, then call injectDialog, which
 * casts the lazily built component to NewBeautyDialogInjector and injects this instance as a
 * NewBeautyDialogFragment. getContext and onGetLayoutInflater serve the wrapped context, and
 * ViewModels come from Hilt's fragment factory. The wrapper, component manager and injected flag
 * are each set once and reused afterward.
 */
package com.lib.live.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valsafen.base.view.BaseBottomDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NewBeautyDialogFragment<VB extends ViewBinding > extends BaseBottomDialogFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Made on first attach only; onAttach(Activity) checks it still maps to the activity being
   * attached.
   */
  public ContextWrapper contextWrapper;
  /**
   * Taken from FragmentGetContextFix with the wrapper; true lets getContext return the wrapper
   * while detached.
   */
  public boolean contextIsHilt;

  /**
   * Volatile so the unlocked read in componentManager() sees either null or a complete manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Keeps injectDialog to a single injection across both onAttach overloads and re-attaches.
   */
  public boolean injected = false;

  private void initContext() {
    // The null check limits wrapper creation to the first attach.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextIsHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null while detached unless contextIsHilt is true; then the first-attach wrapper
    // comes back.
    if (super.getContext() == null && !contextIsHilt) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wrapping the superclass default in Hilt's fragment factory lets Hilt ViewModels be built
    // with injected arguments.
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
    injectDialog();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Fails with the message below if an earlier wrapper resolves to a different activity than
    // this one.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContext();
    injectDialog();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater clone carries the fragment wrapper, so views inflated for the dialog see it as
    // their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Lazily creates the component manager with double-checked locking.
  public final FragmentComponentManager componentManager() {
    // Fast unlocked read after creation; the recheck under componentLock stops two threads
    // creating two managers.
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
  public void injectDialog() {
    if (!injected) {
      // Raised before the call, so a failing injection is not retried; the component must
      // implement NewBeautyDialogInjector and this must be a NewBeautyDialogFragment or the casts
      // throw.
      injected = true;
      ((NewBeautyDialogInjector) generatedComponent()).injectNewBeautyDialog((NewBeautyDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
