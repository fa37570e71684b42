/*
 * Injects MusicLibraryActivity's dependencies and creates its ViewModels through one lazily built
 * ActivityComponentManager. The constructor registers a context listener that calls inject()
 * during onCreate, before initViewModelHolder. componentManager() caches the manager, so the
 * injector and the SavedStateHandleHolder come from the same component. The holder is kept until
 * onDestroy clears it.
 */
package com.valsafen.liveroom.view;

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

public abstract class Hilt_MusicLibraryActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked read in componentManager() never sees a partly built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Set in onCreate, cleared in onDestroy, null for a non-component application.
     */
    public SavedStateHandleHolder viewModelHolder;

    public Hilt_MusicLibraryActivity() {
        registerContextListener();
    }

    private void initViewModelHolder() {
        // When the application is not a GeneratedComponentManager, no holder is fetched and
        // onDestroy has nothing to clear.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.viewModelHolder = holder;
            // Only an invalid holder receives the default creation extras.
            if (holder.isInvalid()) {
                this.viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_MusicLibraryActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // The outer check skips locking once the manager exists; the inner check prevents a second
        // manager when two threads race.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set before the injector runs, so a repeated call returns at once and a
        // failed injection is not retried; the cast requires this object to be a
        // MusicLibraryActivity.
        this.injected = true;
        ((MusicLibraryActivityInjector) generatedComponent()).inject((MusicLibraryActivity) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels requested through the default factory are created by the factory
        // DefaultViewModelFactories returns, which is given the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initViewModelHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.viewModelHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
