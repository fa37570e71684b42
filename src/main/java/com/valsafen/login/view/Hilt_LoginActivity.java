/*
 * Base class of LoginActivity that runs Hilt field injection and ViewModel setup around the
 * activity lifecycle. A context-available listener registered in the constructor triggers
 * injectActivity. Injection and the ViewModel holder both use one lazily created
 * ActivityComponentManager. The manager's SavedStateHandleHolder is stored after super.onCreate
 * and cleared in onDestroy.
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

public abstract class Hilt_LoginActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements GeneratedComponentManagerHolder {
    /**
     * Assigned only by setupViewModelComponent, and only under a GeneratedComponentManager
     * application; onDestroy reads it.
     */
    public SavedStateHandleHolder viewModelComponentManager;
    /**
     * Volatile so the unlocked check in componentManager() never observes a partly published
     * manager from another thread.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * A dedicated lock object for building componentManager, kept apart from any synchronization
     * on the activity.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Ensures injectActivity performs injection once per instance; repeat calls are ignored.
     */
    public boolean injected = false;

    public Hilt_LoginActivity() {
        // Registering here puts the listener in place before the activity receives a context.
        registerContextListener();
    }

    private void setupViewModelComponent() {
        // With no Hilt-generated application there is no component to query, so the holder field
        // remains null.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.viewModelComponentManager = holder;
            // An invalid holder receives the activity's default ViewModel creation extras.
            if (holder.isInvalid()) {
                this.viewModelComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_LoginActivity.this.injectActivity();
            }
        });
    }

    /**
     * Double-checked locking. The first, unlocked read avoids locking once the manager exists. The
     * read inside the lock prevents two threads that both saw null from creating two managers, so
     * createComponentManager runs at most once.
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
     * Subclasses may override this; componentManager() is its only caller and always holds the
     * lock.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectActivity() {
        // The flag is set first, so a re-entrant call during injection is a no-op. The component
        // must implement LoginActivityInjector and this object must be a LoginActivity, or the
        // casts below throw ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((LoginActivityInjector) generatedComponent()).inject((LoginActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the superclass factory as its delegate, so default
        // ViewModel creation goes through Hilt.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the manager, so calling this from the injection listener before
        // onCreate's setup still works.
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The holder is set up only after super.onCreate has returned.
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
