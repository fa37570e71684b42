/*
 * Base for CallResultActivity that injects its fields through a Hilt activity component.
 * Registering a listener in the constructor means that, once the context is available,
 * injectIfNeeded asks the lazily created ActivityComponentManager for the component and casts it
 * to CallResultActivityInjector. The default ViewModel factory is replaced by Hilt's, built around
 * the factory the superclass returns.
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

public abstract class Hilt_CallResultActivity<VB extends ViewBinding>
extends BaseViewBindingActivity<VB> implements GeneratedComponentManager {

   public final Object componentManagerLock = new Object();
   /**
    * Read without the lock on the fast path, so it must be volatile for the double-checked
    * creation to publish safely.
    */
   public volatile ActivityComponentManager componentManager;
   /**
    * Once true, later context callbacks skip injection.
    */
   public boolean injected = false;

   public Hilt_CallResultActivity() {
      // Hooking in at construction means no separate call is needed for injection to run.
      this.registerContextListener();
   }

   public final ActivityComponentManager componentManager() {
      if (this.componentManager == null) {
         synchronized(this.componentManagerLock) {
            // Re-checked under the lock, so only the first thread to get here builds the manager.
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   public ActivityComponentManager createComponentManager() {
      // Called only from componentManager(), which caches the result.
      return new ActivityComponentManager(this);
   }

   public void injectIfNeeded() {
      if (!this.injected) {
         // Marked injected before the inject call, so nothing injects twice even if this is
         // re-entered.
         this.injected = true;
         ((CallResultActivityInjector) this.generatedComponent()).inject((CallResultActivity) UnsafeCasts.unsafeCast(this));
      }
   }

   public final void registerContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
               Hilt_CallResultActivity.this.injectIfNeeded();
            }
         });
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's factory wraps the superclass default rather than replacing it outright.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   // Returns the generated component held by the component manager.
   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

}
