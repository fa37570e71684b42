/*
 * Gives a BaseBottomDialogFragment subclass Hilt injection. The first attach wraps the host
 * context and injects RedPacketSelectUserDialogFragment once, using a component from a manager
 * created lazily under componentLock. getContext and the cloned layout inflater both use that
 * wrapper, and the view-model factory is Hilt's fragment factory over the base one.
 */
package com.valsafen.liveroom.dialog;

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
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RedPacketSelectUserDialogFragment<VB extends ViewBinding> extends BaseBottomDialogFragment<VB> implements GeneratedComponentManager {
    /**
     * Built from the host context on the first attach and reused afterwards. It stays null before
     * any attach.
     */
    public ContextWrapper contextWrapper;
    public boolean hasHostContext;

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        return factory;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking: a locked recheck keeps two racing threads from each creating a
     * manager, and later calls return without locking.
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
     * Called only from componentManager while componentLock is held. It builds the manager around
     * this fragment.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHostContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Fails when the fragment already holds a wrapper for a different activity. A first attach
     * passes because contextWrapper is null.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.hasHostContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    /**
     * The inflater is cloned with a component-aware wrapper so views inflated here can reach this
     * fragment's component.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * The flag is set ahead of inject, so a second attach or a failed inject does not inject
     * again.
     */
    public void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((RedPacketSelectUserInjector) generatedComponent()).inject((RedPacketSelectUserDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
