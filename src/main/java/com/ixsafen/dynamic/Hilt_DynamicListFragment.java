/*
 * Gives a fragment a context wrapper and a lazily built component manager, and injects its members
 * once when it attaches. Either onAttach overload builds the wrapper from the base context. It
 * then asks the manager for the generated component, casts it to DynamicListFragmentInjector and
 * injects this instance as a DynamicListFragment. getContext and onGetLayoutInflater hand out the
 * wrapper in place of the raw host context. The ViewModel factory is wrapped the same way. In this
 * class the wrapper, the manager and the injected flag are each set once and never reset.
 */
package com.ixsafen.dynamic;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.valsafen.base.view.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DynamicListFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Built once by initContextWrapper and kept after detach; getContext returns it instead of the
     * host context.
     */
    public ContextWrapper contextWrapper;

    /**
     * Volatile so the unlocked check in componentManager() never sees a partly built instance.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Holds the result of isFragmentGetContextFixDisabled, taken once when the wrapper is built;
     * getContext reads it to choose between null and the cached wrapper.
     */
    public boolean contextFixEnabled;

    /**
     * Whether the fragment has been injected.
     */
    public boolean injected = false;

    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed alongside the wrapper, so the flag stays false until the wrapper first
            // exists.
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public android.content.Context getContext() {
        // Before attach the base context is null and the flag is false, so this returns null.
        // After detach it returns the cached wrapper only when the flag was set true. In this
        // class the flag is only set together with the wrapper, so initContextWrapper below does
        // nothing in that case.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one, so ViewModels created through this
        // fragment can be built by the component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        // Both onAttach overloads call initContextWrapper and injectFragment; the null check and
        // the injected flag make whichever runs second a no-op.
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    /**
     * Returns an inflater bound to the injection context wrapper.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context wraps the inflater's own context together with this fragment, like
        // the wrapper getContext returns.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the ComponentManager that holds a reference to this.
     */
    public FragmentComponentManager createComponentManager() {
        // Public and non-final so a subclass can supply another manager; componentManager() calls
        // it at most once per instance.
        return new FragmentComponentManager(this);
    }

    /**
     * Injects this fragment once.
     */
    public void injectFragment() {
        if (!injected) {
            // Set before the injector call, so a re-entrant call during injection, or a call after
            // injection throws, does not inject again.
            injected = true;
            ((DynamicListFragmentInjector) generatedComponent()).injectDynamicListFragment(UnsafeCasts.<DynamicListFragment>unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // An existing context wrapper must belong to the activity being attached.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be "
                + "retained.");
        // Builds the wrapper only if none exists, so a repeated attach to the same activity keeps
        // the first one.
        initContextWrapper();
        injectFragment();
    }
}
