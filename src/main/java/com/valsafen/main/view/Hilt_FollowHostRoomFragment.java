/*
 * Base for FollowHostRoomFragment that ties Hilt injection to the fragment lifecycle. Attaching
 * wraps the host context once and injects the fragment through the component that
 * componentManager() creates lazily under componentLock. getContext() returns that stored wrapper,
 * the layout inflater is cloned with a per-call wrapper, and the view-model factory is wrapped by
 * Hilt's. The state set on the first attach is kept for the instance's life.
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

/**
 * Both onAttach overloads produce one context wrapper and one injection per instance. Neither
 * field is ever reset.
 */
public abstract class Hilt_FollowHostRoomFragment extends BaseListFragment implements GeneratedComponentManagerHolder {
    /**
     * Null until the first componentManager() call and never reassigned afterwards.
     */
    public volatile FragmentComponentManager componentManagerInstance;

    public ContextWrapper componentContext;
    /**
     * Stays false until initContextWrapper first runs; getContext() then returns the wrapper
     * without a base context only when the flag check gave true.
     */
    public boolean hasBaseContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initContextWrapper, so on a first attach it is null and the check passes.
        ContextWrapper contextWrapper = componentContext;
        // componentContext keeps the first wrapper, so attaching again to a different activity
        // fails this check.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initContextWrapper();
        // Both overloads may reach this for a single attach. The injected flag prevents double
        // injection.
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach may run onAttach(Activity) first, in which case the next two calls find
        // their work done.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflate with a context wrapped for this fragment's component
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper on every call, built around the inflater's context rather than cached like
        // componentContext.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public Context getContext() {
        // Null only until a valid base context has been seen. Afterwards the first wrapper is
        // returned, even while detached.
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
        // Hilt's factory serves Hilt view models and hands other requests to the default factory
        // from super.
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    private void initContextWrapper() {
        if (componentContext == null) {
            // Callers reach this after super.onAttach or with a non-null base context, so a real
            // context is wrapped.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Recorded once, from the base context present at the first call.
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the component manager, creating it lazily under the component lock.
     */
    public final FragmentComponentManager componentManager() {
        // volatile and the locked re-check mean concurrent callers get the same single manager.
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
     * Creates the component manager for this fragment.
     */
    public FragmentComponentManager createComponentManager() {
        // Not final, so a subclass may supply its own manager; componentManager() calls it at most
        // once.
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        // The manager builds and holds the component; this only delegates.
        return componentManager().generatedComponent();
    }

    public void inject() {
        // The cast to FollowHostRoomFragment throws ClassCastException when the concrete class
        // differs; the injector method here is named inject.
        if (!injected) {
            // Marked before injecting, so an injection that throws is not repeated later.
            injected = true;
            ((FollowHostRoomFragmentInjector) generatedComponent())
                    .inject((FollowHostRoomFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
