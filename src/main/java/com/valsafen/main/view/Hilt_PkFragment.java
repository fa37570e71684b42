/*
 * Base for PkFragment that ties Hilt injection to the fragment lifecycle. On attach it wraps the
 * host context once and injects the fragment once, through the component reached via
 * componentManager(). getContext() and the layout inflater return contexts wrapped for this
 * fragment, and the view-model factory is wrapped by Hilt's. The component manager is created
 * lazily under componentLock and kept for the life of the instance.
 */
package com.valsafen.main.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.valsafen.base.view.BaseListFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
public abstract class Hilt_PkFragment extends BaseListFragment implements GeneratedComponentManagerHolder {
    /**
     * Written once under componentLock; volatile so the unlocked null check in componentManager()
     * sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManagerInstance;

    public ContextWrapper componentContext;
    /**
     * Stays false until initContextWrapper first runs, then holds the flag check result; when
     * true, getContext() keeps returning the wrapper while super.getContext() is null.
     */
    public boolean hasBaseContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Throws IllegalStateException when the fragment is attached again to an activity other
        // than the one the first wrapper was built around.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach may already run onAttach(Activity), so the two calls below then do
        // nothing.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper per call around the inflater's context, not cached like
        // componentContext, so inflated views can reach this fragment.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public Context getContext() {
        // Example: detached with the flag check false gives null; after a first attach with it
        // true, the old wrapper is returned.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        // Reaching here with a null base context means a wrapper already exists, so it is never
        // built from null.
        initContextWrapper();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory serves Hilt view models and passes other requests to the default factory
        // from super.
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    private void initContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    public final FragmentComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }
    /**
     * Not final, so a subclass may supply its own manager; componentManager() calls it at most
     * once.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void inject() {
        // Set before injecting, so repeat calls do nothing and a throwing injection is not
        // retried; the cast to PkFragment throws ClassCastException for any other concrete class.
        if (!injected) {
            injected = true;
            ((PkFragmentInjector) generatedComponent())
                    .injectPkFragment((PkFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
