/*
 * Injects AudienceLiveFinishActivity's dependencies through an ActivityComponentManager and links
 * its ViewModels to a SavedStateHandleHolder. The constructor registers a listener that calls
 * inject() once the context is available. inject() reaches the component through
 * generatedComponent(), which builds the manager lazily via componentManager(). onCreate then
 * takes the holder from that same manager, and onDestroy clears it.
 * getDefaultViewModelProviderFactory wraps the superclass factory so ViewModels come through the
 * component.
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

public abstract class Hilt_AudienceLiveFinishActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements GeneratedComponentManagerHolder {
    /**
     * Built at most once by componentManager(); volatile, so a thread that sees it non-null
     * outside the lock also sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Set in onCreate only when the application is a component manager; read and cleared in
     * onDestroy.
     */
    public SavedStateHandleHolder viewModelHolder;

    public Hilt_AudienceLiveFinishActivity() {
        // Registering here puts the listener in place before onCreate reports the context, so
        // injection has finished by the time initViewModelHolder runs.
        registerContextListener();
    }

    private void initViewModelHolder() {
        // If the application is not a GeneratedComponentManager, viewModelHolder stays null and onDestroy skips it.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.viewModelHolder = holder;
            // Only an invalid holder gets the activity's default creation extras; a valid one
            // keeps what it has.
            if (holder.isInvalid()) {
                this.viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_AudienceLiveFinishActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner test stops two threads that both saw null from each creating one.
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
     * Called only from componentManager() under the lock; an override decides which manager every
     * later call uses.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set before injecting, so a repeated call returns at once and a failed
        // injection is not retried. The value from UnsafeCasts.unsafeCast(this) must be an
        // AudienceLiveFinishActivity, or the cast throws.
        this.injected = true;
        ((AudienceLiveFinishActivityInjector) generatedComponent()).inject((AudienceLiveFinishActivity) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Every provider that uses the default factory gets DefaultViewModelFactories.getActivityFactory's result, which is given the
        // superclass factory.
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
