/*
 * Connects an activity to Hilt injection and to Hilt-aware view model creation. The constructor
 * registers a context-available listener that calls inject(). inject() takes the activity
 * component from the lazily built componentManager() and, through AccountVerifyPasswordInjector,
 * injects the AccountVerifyPasswordActivity subclass. After super.onCreate, injectIfNeeded gives
 * view-model creation extras to the component's SavedStateHandleHolder, which onDestroy clears.
 */
package com.valsafen.mine.view;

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

/**
 * Must be extended by AccountVerifyPasswordActivity, because inject() casts to that class.
 */
public abstract class Hilt_AccountVerifyPasswordActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements GeneratedComponentManagerHolder {

    /**
     * Stays null unless injectIfNeeded runs under an application that is a
     * GeneratedComponentManager.
     */
    public SavedStateHandleHolder extrasHolder;

    public volatile ActivityComponentManager componentManager;

    /**
     * Final, so every thread synchronizes on the same monitor when building componentManager.
     */
    public final Object componentManagerLock = new Object();

    /**
     * Set once by inject() and never reset, so injection runs at most once per instance.
     */
    public boolean injected = false;

    public Hilt_AccountVerifyPasswordActivity() {
        super();
        // Registered in the constructor so it exists before ComponentActivity.onCreate announces
        // the context, which means injection runs inside super.onCreate.
        registerInjector();
    }

    private void injectIfNeeded() {
        // Hands the default view-model creation extras to the holder when its check passes
        if (getApplication() instanceof GeneratedComponentManager && (extrasHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            extrasHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when injectIfNeeded never assigned it, for instance if the application is not a
        // GeneratedComponentManager.
        SavedStateHandleHolder holder = extrasHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    private void registerInjector() {
        addOnContextAvailableListener(
            new OnContextAvailableListener() {
                @Override
                public void onContextAvailable(Context context) {
                    inject();
                }
            }
        );
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: volatile lets the unlocked read see a fully built manager, and
        // the lock keeps it to one per activity.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Called by componentManager() under the lock; it is public and non-final, so a subclass may
     * supply its own manager.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            // Set before injecting, so repeat calls do nothing and a failed injection is not
            // retried.
            injected = true;
            ((AccountVerifyPasswordInjector) generatedComponent()).injectAccountVerifyPasswordActivity(((AccountVerifyPasswordActivity) (UnsafeCasts.unsafeCast(this))));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the component manager, so the first call also builds the manager; inject()
        // casts the result to AccountVerifyPasswordInjector.
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // By now the context listener has already called inject(), so componentManager() here
        // returns the manager built during injection instead of a new one.
        injectIfNeeded();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, which DefaultViewModelFactories keeps as the fallback for
        // view models that Hilt does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
