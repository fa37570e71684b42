/*
 * Connects UserDataFragment to Hilt's fragment component. Attaching wraps the host context once
 * and then injects fields through UserDataFragmentInjector, using a lazily built component
 * manager. That wrapper backs getContext and the cloned layout inflater. View models come from
 * Hilt's fragment factory.
 */
package com.valsafen.mine.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.valsafen.base.view.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_UserDataFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Built at most once by componentManager. It is volatile so that the unlocked read sees a
     * complete instance.
     */
    public volatile FragmentComponentManager componentManagerInstance;

    public ContextWrapper componentContext;
    /**
     * True when the get-context fix is disabled. getContext then keeps returning the wrapper even
     * after detach.
     */
    public boolean hasBaseContext;
    public final Object componentLock = new Object();
    /**
     * Flipped before the injector runs, so a repeated attach never injects twice.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Fails with IllegalStateException when an existing wrapper belongs to another activity,
        // meaning the fragment instance moved to a new host.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // One attach may reach both overloads. The null check in initContextWrapper and the
        // injected flag turn the second pass into a no-op.
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflate with a context wrapped for this fragment's component
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public Context getContext() {
        // When detached with the fix enabled, this returns null like a plain fragment. Otherwise
        // it hands out the wrapper, creating it if needed.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory creates injected view models and falls back to the superclass factory for
        // the rest.
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    private void initContextWrapper() {
        if (componentContext == null) {
            // Uses super.getContext(), the unwrapped host context, since this class's getContext
            // returns the wrapper itself.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the component manager, creating it lazily under the component lock.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                // Rechecked inside the lock so that only one of two racing threads creates the
                // manager.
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
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void inject() {
        // The component has to implement UserDataFragmentInjector, otherwise the cast below throws
        // ClassCastException.
        if (!injected) {
            injected = true;
            ((UserDataFragmentInjector) generatedComponent())
                    .inject((UserDataFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
