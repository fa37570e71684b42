/*
 * Base class of ResetPsdStep3Activity that runs Hilt field injection and ViewModel setup around
 * the activity lifecycle. The constructor adds a context-available listener that calls
 * injectActivity. Injection and the ViewModel holder both rely on one lazily built
 * ActivityComponentManager. Its SavedStateHandleHolder is saved after super.onCreate and cleared
 * when the activity is destroyed.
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

public abstract class Hilt_ResetPsdStep3Activity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements GeneratedComponentManagerHolder {
    /**
     * Set only by setupViewModelComponent, and only with a GeneratedComponentManager application;
     * read in onDestroy.
     */
    public SavedStateHandleHolder viewModelComponentManager;
    /**
     * Volatile so the first, unlocked check in componentManager() sees a fully constructed manager
     * written by another thread.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * A dedicated lock for creating componentManager, independent of the activity's own monitor.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Makes injectActivity inject at most once per instance; subsequent calls are ignored.
     */
    public boolean injected = false;

    public Hilt_ResetPsdStep3Activity() {
        // Added in the constructor so the listener exists before the activity has a context.
        registerContextListener();
    }

    private void setupViewModelComponent() {
        // A non-Hilt application supplies no component, so the holder field is left null.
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
                Hilt_ResetPsdStep3Activity.this.injectActivity();
            }
        });
    }

    /**
     * Double-checked locking. The unlocked read keeps repeat calls cheap. The recheck under the
     * lock stops two threads that both saw null from building two managers, so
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
     * Overridable factory, reached only through componentManager() while the lock is held.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectActivity() {
        // Setting the flag first makes a re-entrant call during injection a no-op. The component
        // must implement ResetPsdStep3ActivityInjector and this object must be a
        // ResetPsdStep3Activity, or the casts below throw ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((ResetPsdStep3ActivityInjector) generatedComponent()).inject((ResetPsdStep3Activity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory takes the superclass factory as its delegate, so default
        // ViewModel requests pass through Hilt.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Builds the manager on first use, so the injection listener can reach it before
        // onCreate's setup.
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The holder is obtained only after super.onCreate returns.
        super.onCreate(bundle);
        setupViewModelComponent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.viewModelComponentManager;
        // Null when the application is not a GeneratedComponentManager, since setup then stores nothing.
        if (holder != null) {
            holder.clear();
        }
    }
}
