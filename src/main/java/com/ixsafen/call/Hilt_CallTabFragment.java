/*
 * Base for CallTabFragment that injects its fields on attach and hands out a context and inflater
 * wrapped by FragmentComponentManager. Both onAttach overloads build the cached ContextWrapper
 * through initializeContext and then call injectIfNeeded, which asks the lazily created component
 * manager for the component and injects this fragment once. onAttach(Activity) also checks that a
 * second attach uses the same activity as the cached wrapper. getContext returns the cached
 * wrapper, or null when there is no base context and the stored flag is false.
 */
package com.ixsafen.call;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.valsafen.base.view.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for CallTabFragment. It hands out FragmentGetContextFix context and inflater wrapped for this fragment and
 * injects fields on attach.
 */
public abstract class Hilt_CallTabFragment extends BaseFragment implements GeneratedComponentManager {

   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;
   /**
    * Created once on first need and then reused until the fragment is discarded.
    */
   public ContextWrapper contextWrapper;
   /**
    * Holds the result of isFragmentGetContextFixDisabled for the base context at the moment the
    * wrapper was built.
    */
   public boolean hasHiltContext;

   private void initializeContext() {
      // Only the first call builds the wrapper and reads the flag, so later calls keep the wrapper
      // around the first context seen.
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public Context getContext() {
      // After detach the base context is null: with the flag false this returns null, and with it
      // true the cached wrapper is still returned.
      if (super.getContext() == null && !this.hasHiltContext) {
         return null;
      }
      this.initializeContext();
      return this.contextWrapper;
   }

   @CallSuper
   @Override
   public void onAttach(Context context) {
      // The base onAttach(Context) may call onAttach(Activity), which also injects, so the
      // injectIfNeeded call that follows can be FragmentGetContextFix no-op.
      super.onAttach(context);
      this.initializeContext();
      this.injectIfNeeded();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Clones the inflater so views this fragment inflates get FragmentGetContextFix context wrapped for the
      // fragment.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final FragmentComponentManager componentManager() {
      if (this.componentManager == null) {
         synchronized(this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   public void injectIfNeeded() {
      if (!this.injected) {
         this.injected = true;
         ((CallTabFragmentInjector) this.generatedComponent()).inject((CallTabFragment) UnsafeCasts.unsafeCast(this));
      }
   }

   @CallSuper
   @MainThread
   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      // Read before initializeContext, so the check sees only a wrapper from an earlier attach,
      // and on the first attach it is null and the check passes.
      ContextWrapper wrapper = this.contextWrapper;
      // If the fragment is attached again to a different activity, the check fails with the given
      // message instead of keeping a wrapper tied to the old activity.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeContext();
      // Runs after the wrapper exists, so injected code that asks for the context gets the wrapped
      // one.
      this.injectIfNeeded();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Layers Hilt's fragment factory over the superclass default.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   // Returns the generated component held by the component manager.
   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

}
