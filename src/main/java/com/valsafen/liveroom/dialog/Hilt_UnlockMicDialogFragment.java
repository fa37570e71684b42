/*
 * Ties UnlockMicDialogFragment, a dialog on BaseDialogFragment, to Hilt. Either onAttach overload
 * runs initContext and then injectOnce, which gets the component from the lazily built manager,
 * casts it to UnlockMicInjector and injects the subclass. From then on getContext,
 * onGetLayoutInflater and the view model factory all reach that component. This class sets
 * componentContext, componentManager and injected once each and never clears them.
 */
package com.valsafen.liveroom.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valsafen.base.view.BaseDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for UnlockMicDialogFragment holding its context wrapper, component manager and one-time
 * injection flag.
 */
public abstract class Hilt_UnlockMicDialogFragment<VB extends ViewBinding> extends BaseDialogFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Wraps the first attached base context; onAttach(Activity) compares later attaches with the
     * activity behind it.
     */
    public ContextWrapper componentContext;
    /**
     * Set only by initContext, together with componentContext, so true means a wrapper exists and
     * getContext keeps returning it after detach.
     */
    public boolean contextAttached;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override // GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        // The first call creates the manager through componentManager().
        return componentManager().generatedComponent();
    }

    private void initContext() {
        // Built once; later attaches reuse the first wrapper.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // A new wrapper per call, from the inflater's own context rather than componentContext, so
        // inflated views resolve to this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Volatile field plus lock: readers skip the lock once it is set, and createComponentManager
     * runs at most once.
     */
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        // componentManager() calls this at most once per instance.
        return new FragmentComponentManager(this);
    }

    public void injectOnce() {
        if (!this.injected) {
            // Set before inject runs, so repeat onAttach calls never inject twice and a failed
            // inject is not retried.
            this.injected = true;
            ((UnlockMicInjector) generatedComponent()).inject((UnlockMicDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        boolean z = true;
        // Example: a first attach to activity A sees componentContext null, keeps z true and
        // builds a wrapper around A. A later attach to activity B gets A back from findActivity, z
        // becomes false and checkState throws.
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // z is false only when an earlier wrapper resolves to a different activity; on first
        // attach it stays true.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper was read before initContext, so the check compared with the earlier attach
        // rather than this one.
        initContext();
        injectOnce();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        // Builds the wrapper and injects with no reattach check; injected keeps a repeat call from
        // injecting twice.
        initContext();
        injectOnce();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Null only when the base context is null and contextAttached is false; otherwise the
        // wrapper is built on demand.
        if (super.getContext() == null && !this.contextAttached) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory serves as the fallback, so viewModels() lookups go through Hilt's
        // factory first.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
