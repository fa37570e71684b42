/*
 * Hooks the recharge dialog into dependency injection. Each attach wraps the host context once and
 * then has a lazily built component inject the concrete dialog's fields, at most once per
 * instance. getContext and the layout inflater hand out the wrapped context, and the default view
 * model factory is routed through the injection library, so lookups and inflated views see the
 * injected scope.
 */
package com.valsafen.pay.dialog;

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

public abstract class Hilt_RechargeDialog<VB extends ViewBinding> extends BaseBottomDialogFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Volatile because componentManager reads it without the lock. The write made inside the
     * synchronized block must be visible to threads that skip the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext;
    public boolean contextCreated;
    public final Object componentLock = new Object();
    public boolean injected = false;

    private void inject() {
        if (this.componentContext == null) {
            // Only the first call builds the wrapper from the base context, so later calls keep
            // the context seen at the first attach.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null while no base context exists, unless an earlier inject set contextCreated.
        // In that case the kept wrapper is still handed out.
        if (super.getContext() == null && !this.contextCreated) {
            return null;
        }
        this.inject();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.inject();
        this.injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            Object object = this.componentLock;
            synchronized(object) {
                // Checked again under the lock, so two threads racing past the first check create
                // only one manager.
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void injectIfNeeded() {
        if (!this.injected) {
            // Set before injecting, so repeated attaches inject only once.
            this.injected = true;
            ((RechargeDialogInjector)this.generatedComponent()).inject((RechargeDialog)UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.inject();
        this.injectIfNeeded();
    }
}
