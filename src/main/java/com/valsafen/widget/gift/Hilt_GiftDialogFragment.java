/*
 * Gives GiftDialogFragment Hilt injection on top of BaseBottomDialogFragment and passes the VB
 * binding type through unchanged. Attaching wraps the host context once and injects the fragment's
 * members once. componentManager() lazily creates the FragmentComponentManager, whose
 * generatedComponent() is cast to GiftDialogFragmentInjector. getContext, the layout inflater and
 * the ViewModel factory all hand out that wrapper or component, so views and ViewModels resolve
 * dependencies from this fragment's scope. Until the first attach getContext returns null.
 */
package com.valsafen.widget.gift;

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

/** Injection hooks for {@code com.valsafen.widget.gift.GiftDialogFragment}. */
public abstract class Hilt_GiftDialogFragment<VB extends ViewBinding> extends BaseBottomDialogFragment<VB> implements GeneratedComponentManagerHolder {
  /** Lock used to ensure the component manager is only created once. */
  public final Object componentLock = new Object();

  /**
   * Null until componentManager() first runs; inject() reaches it through generatedComponent().
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Created from the first base context and never cleared.
   */
  public ContextWrapper contextWrapper;

  /**
   * Set once alongside contextWrapper from FragmentGetContextFix and read only by getContext().
   */
  public boolean hasSuperContext;

  /**
   * Touched only by inject(); once true, it stays true for this instance.
   */
  public boolean injected = false;

  @Override
  public Context getContext() {
    // Returns null while detached, unless FragmentGetContextFix is disabled, in which case the
    // wrapper from the first attach is still returned.
    if (super.getContext() == null && !hasSuperContext) {
      return null;
    }
    injectContextIfNeeded();
    return contextWrapper;
  }

  private void injectContextIfNeeded() {
    // Built once and reused on later attaches; onAttach(Activity) checks that it still points at
    // the same activity.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasSuperContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so ViewModels are created through the injection component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // The first call also builds the manager; inject() casts the result to
    // GiftDialogFragmentInjector.
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking; the volatile field lets the unlocked read see a fully built manager.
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
    // componentManager() calls this under componentLock at most once per instance; because it is
    // non-final, a subclass may return its own manager.
    return new FragmentComponentManager(this);
  }

  public void inject() {
    // The flag is set first, so the second onAttach overload never injects twice.
    if (!injected) {
      injected = true;
      GiftDialogFragmentInjector injector = ((GiftDialogFragmentInjector) generatedComponent());
      // The cast throws ClassCastException unless this instance is a GiftDialogFragment.
      GiftDialogFragment _giftDialogFragment = ((GiftDialogFragment) UnsafeCasts.unsafeCast(this));
      // Members are filled once here; if this throws, injected is already true and no retry
      // happens.
      injector.inject(_giftDialogFragment);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Throws IllegalStateException when the fragment is reattached to a different activity than
    // its wrapper holds.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectContextIfNeeded();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    // This overload skips the same-activity check made by onAttach(Activity).
    super.onAttach(context);
    injectContextIfNeeded();
    // Injection comes after the wrapper is built, so getContext() is non-null while members are
    // injected.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here get the wrapper context and can reach this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
