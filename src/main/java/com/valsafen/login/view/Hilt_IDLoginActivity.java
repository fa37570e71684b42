/*
 * Base class of IDLoginActivity that runs Hilt field injection and ViewModel setup around the
 * activity lifecycle. The constructor registers a context-available listener that calls
 * injectActivity. Both injection and the ViewModel holder use one lazily built
 * ActivityComponentManager. After super.onCreate the manager's SavedStateHandleHolder is stored,
 * and onDestroy clears it.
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

public abstract class Hilt_IDLoginActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements GeneratedComponentManagerHolder {
    /**
     * Set only by setupViewModelComponent, and only when the application is a
     * GeneratedComponentManager; onDestroy reads it.
     */
    public SavedStateHandleHolder viewModelComponentManager;
    /**
     * Volatile so that the unlocked first check in componentManager() sees a fully assigned
     * manager written by another thread.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * A private monitor for creating componentManager, so the lock is not shared with code that
     * synchronizes on the activity itself.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Makes injectActivity inject at most once per instance; any later call returns without doing
     * anything.
     */
    public boolean injected = false;

    public Hilt_IDLoginActivity() {
        // Registered in the constructor so the listener is in place before a context becomes
        // available to the activity.
        registerContextListener();
    }

    private void setupViewModelComponent() {
        // Without a Hilt-generated application there is no component to ask, so the holder field
        // stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.viewModelComponentManager = holder;
            // An invalid holder is given the activity's default ViewModel creation extras.
            if (holder.isInvalid()) {
                this.viewModelComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_IDLoginActivity.this.injectActivity();
            }
        });
    }

    /**
     * Double-checked locking. The unlocked read keeps repeat calls cheap. The second read inside
     * the lock stops two threads that both saw null from each building a manager, so
     * createComponentManager runs at most once per instance.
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
     * Overridable factory that componentManager() calls only while it holds the lock.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectActivity() {
        // The flag is set before injecting, so a re-entrant call made during injection does
        // nothing. The generated component must implement IDLoginActivityInjector and this
        // instance must be an IDLoginActivity, otherwise the casts below throw ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((IDLoginActivityInjector) generatedComponent()).inject((IDLoginActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to Hilt's activity factory as its delegate, so default
        // ViewModel requests go through Hilt.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Builds the manager on first use, so this works even when it is reached from the
        // injection listener before onCreate's own setup.
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The holder is fetched only after super.onCreate returns.
        super.onCreate(bundle);
        setupViewModelComponent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.viewModelComponentManager;
        // Stays null when the application is not a GeneratedComponentManager, because setup then stores nothing.
        if (holder != null) {
            holder.clear();
        }
    }
}
