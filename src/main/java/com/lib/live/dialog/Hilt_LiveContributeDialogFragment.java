/*
 * Adds Hilt injection to a bottom-sheet dialog whose concrete class is
 * LiveContributeDialogFragment. Attaching wraps the host context, creates the component manager on
 * first use under a lock and injects this instance once, as the injected flag ensures. That same
 * wrapper is what getContext returns and what the layout inflater is cloned with, and the default
 * view-model factory is exchanged for Hilt's.
 */
package com.lib.live.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valsafen.base.view.BaseBottomDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LiveContributeDialogFragment<VB extends ViewBinding> extends BaseBottomDialogFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Built lazily from super.getContext() and kept; because of the null guard, only the first
     * successful call sets it.
     */
    public ContextWrapper componentContext;
    /**
     * Taken from Hilt's flag at wrap time; when true, getContext keeps returning the wrapper
     * without a base context.
     */
    public boolean contextInjected;
    /**
     * Volatile so threads that skip componentLock still see a completely built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the injector runs, so injection happens once even though both onAttach overloads
     * call injectDialog; it is not retried after a failure.
     */
    public boolean injected = false;

    private void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The lock is taken only while the field is null, and re-checking inside it prevents two
     * managers from being created under contention.
     */
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Hook for the manager instance, called once through componentManager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        // The base attach has to run first, because wrapping reads super.getContext().
        super.onAttach(context);
        initComponentContext();
        injectDialog();
    }

    public void injectDialog() {
        // The cast below needs a LiveContributeDialogInjector component and a
        // LiveContributeDialogFragment instance; otherwise ClassCastException is raised from
        // attach.
        if (!this.injected) {
            this.injected = true;
            ((LiveContributeDialogInjector) generatedComponent()).injectLiveContributeDialog((LiveContributeDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Attaching an instance that already wraps a different activity throws
        // IllegalStateException; with no wrapper yet, or the same activity, it passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectDialog();
    }

    @Override
    public Context getContext() {
        // Returns null when there is no host and the flag is false, which covers every call made
        // before the first attach.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning onto a wrapper lets views inflated for this dialog reach its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory is kept as the delegate that Hilt's factory falls back to for view
        // models it does not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
