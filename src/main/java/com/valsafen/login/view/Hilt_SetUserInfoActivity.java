/*
 * Gives an activity built on BaseViewBindingActivity its Hilt injection. The constructor registers
 * a listener that, once a context is available, runs injectIfNeeded. That method gets the
 * component from the ActivityComponentManager, which is created lazily once, casts it to
 * SetUserInfoActivityInjector and injects this activity. ViewModels are created through a
 * Hilt-wrapped default factory.
 */
package com.valsafen.login.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valsafen.base.view.BaseViewBindingActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * A concrete subclass must be ActivityComponentManager SetUserInfoActivity, because injection casts this to that type.
 */
public abstract class Hilt_SetUserInfoActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so the unlocked null check never sees a half-built manager published by another
     * thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_SetUserInfoActivity() {
        registerInjectListener();
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under the lock because another thread may have built the manager while
                // this one waited.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectIfNeeded() {
        // Flipped before calling inject, so injection runs at most once even if the callback fires
        // again.
        if (!injected) {
            injected = true;
            ((SetUserInfoActivityInjector) generatedComponent()).inject((SetUserInfoActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    // Injects dependencies once the activity has ActivityComponentManager context.
    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectIfNeeded();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed as the delegate for ViewModels that Hilt itself does
        // not supply.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
