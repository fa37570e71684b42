/*
 * Gives SeatApplyFragment its Hilt wiring. onAttach builds a fragment-scoped context wrapper, then
 * asks the fragment component (created lazily by componentManager) to inject the fragment's
 * members exactly once. getContext and the layout inflater both hand out that wrapper, so code
 * inside the fragment resolves bindings against the fragment component rather than the bare host.
 * The default ViewModel factory is wrapped so that viewModels() lookups go through Hilt. Order
 * matters: super.onAttach must run before initContext, because the wrapper is built from
 * super.getContext().
 */
package com.valsafen.liveroom.dialog.fragment;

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

/**
 * Base for SeatApplyFragment (Hilt's generated base of an @AndroidEntryPoint fragment).
 */
public abstract class Hilt_SeatApplyFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Built once by initContext and returned by getContext after that; no shown code resets it,
     * not even on detach.
     */
    public ContextWrapper componentContext;
    /**
     * When true, getContext still returns the wrapper even while super.getContext() is null.
     */
    public boolean isContextFromParent;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;

    /**
     * Guard for injectMembers; nothing shown clears it, so a second attach does not inject again.
     */
    public boolean injected = false;

    /**
     * One wrapper per instance. The null check keeps later calls from rebuilding it.
     */
    private void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isContextFromParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Detached fragments yield null unless the context was marked as from a parent.
        if (super.getContext() == null && !isContextFromParent) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // viewModels() lookups in the subclass receive Hilt's factory, which delegates to the
        // superclass factory as its fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // First use creates the component manager; injectMembers casts the result to
        // SeatApplyFragmentInjector.
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() is non-null when initContext builds
        // the wrapper; injection follows so fields are set before onCreate.
        super.onAttach(context);
        initContext();
        injectMembers();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views see the fragment-scoped wrapper instead of the host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Lazy, thread-safe creation. Volatile keeps the unlocked read from seeing a half-built
     * manager.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void injectMembers() {
        // Set before injecting, so a re-entrant call does not inject a second time.
        if (!injected) {
            injected = true;
            // The fragment component must implement SeatApplyFragmentInjector, or this cast throws
            // ClassCastException during attach.
            var injector = ((SeatApplyFragmentInjector) generatedComponent());
            injector.injectSeatApply((SeatApplyFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initContext, so it reflects an earlier attach rather than this one.
        ContextWrapper wrapper = componentContext;
        // Holds on the first attach or when the same activity attaches again.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectMembers();
    }
}
