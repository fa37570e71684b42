/*
 * Base class of PhoneLoginActivity that runs Hilt field injection and ViewModel setup around the
 * activity lifecycle. The constructor adds a context-available listener that calls injectActivity.
 * Injection and the ViewModel holder both go through a single ActivityComponentManager built on
 * first use. Its SavedStateHandleHolder is stored once super.onCreate has run and is cleared in
 * onDestroy.
 */
package com.valsafen.login.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valsafen.base.view.BaseViewBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PhoneLoginActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements GeneratedComponentManagerHolder {
    /**
     * Written only by setupViewModelComponent when the application is a GeneratedComponentManager;
     * read in onDestroy.
     */
    public SavedStateHandleHolder viewModelComponentManager;
    /**
     * Volatile so the unlocked check in componentManager() sees a completely constructed manager
     * assigned on another thread.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Private monitor used only to guard creation of componentManager.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Guards injectActivity so injection happens once per instance; later calls return at once.
     */
    public boolean injected = false;

    public Hilt_PhoneLoginActivity() {
        // Added in the constructor so the listener exists before any context is available to the
        // activity.
        registerContextListener();
    }

    private void setupViewModelComponent() {
        // If the application is not Hilt-generated there is no component to ask, and the holder
        // field stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.viewModelComponentManager = holder;
            // When the holder reports itself invalid, it is given the activity's default ViewModel
            // creation extras.
            if (holder.isInvalid()) {
                this.viewModelComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_PhoneLoginActivity.this.injectActivity();
            }
        });
    }

    /**
     * Double-checked locking. The outer unlocked read skips locking once the manager is set. The
     * inner read stops two threads that both saw null from each creating one, so
     * createComponentManager is called at most once per instance.
     */
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable factory, called only from componentManager() while the lock is held.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectActivity() {
        // The flag is set before injection, so a re-entrant call while injecting does nothing. The
        // component must implement PhoneLoginActivityInjector and this instance must be a
        // PhoneLoginActivity, or the casts below throw ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((PhoneLoginActivityInjector) generatedComponent()).inject((PhoneLoginActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to Hilt's activity factory as a delegate, so default
        // ViewModel lookups pass through Hilt.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Builds the manager on first use, which lets the injection listener call this before
        // onCreate's own setup.
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The holder is obtained only after super.onCreate completes.
        super.onCreate(bundle);
        setupViewModelComponent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.viewModelComponentManager;
        // Null when the application is not a GeneratedComponentManager, because setup then skips storing it.
        if (holder != null) {
            holder.clear();
        }
    }
}
