/*
 * Base for CallActivity that injects its fields through a Hilt activity component. The constructor
 * registers a context-available listener that runs injectIfNeeded, which fetches the component
 * from a lazily built ActivityComponentManager and hands it this activity. It also swaps in Hilt's
 * default ViewModel factory, layered over the one the superclass gives.
 */
package com.ixsafen.call;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valsafen.base.view.BaseViewBindingActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CallActivity<VB extends ViewBinding> 
extends BaseViewBindingActivity<VB> implements GeneratedComponentManager {

   public final Object componentManagerLock = new Object();
   /**
    * Volatile so the unlocked null check in componentManager() sees a manager published by another
    * thread.
    */
   public volatile ActivityComponentManager componentManager;
   /**
    * Guards injectIfNeeded so members are injected at most once per instance.
    */
   public boolean injected = false;

   public Hilt_CallActivity() {
      // Registered here so injection runs as soon as the activity's context becomes available,
      // before code that reads injected fields.
      this.registerContextListener();
   }

   public final ActivityComponentManager componentManager() {
      if (this.componentManager == null) {
         synchronized(this.componentManagerLock) {
            // Second check inside the lock stops two threads that both passed the first check from
            // each building a manager.
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   /**
    * Overridable factory, called at most once from componentManager().
    */
   public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   public void injectIfNeeded() {
      if (!this.injected) {
         // The flag is set before inject runs, so a repeat callback during injection does not
         // inject again.
         this.injected = true;
         ((CallActivityInjector) this.generatedComponent()).inject((CallActivity) UnsafeCasts.unsafeCast(this));
      }
   }

   public final void registerContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
               Hilt_CallActivity.this.injectIfNeeded();
            }
         });
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Passes the superclass factory as the fallback that Hilt's activity factory wraps.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   // Returns the generated component held by the component manager.
   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }
}
