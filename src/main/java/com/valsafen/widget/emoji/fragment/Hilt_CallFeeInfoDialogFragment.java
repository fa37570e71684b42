package com.valsafen.widget.emoji.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valsafen.base.view.BaseBottomDialogFragment;

import dagger.hilt.android.internal.managers.e;

import ef.a_2;

import jf.d;

/**
 * Base for CallFeeInfoDialogFragment that wraps its context in a Hilt component context and
 * injects the fragment exactly once.
 */
public abstract class Hilt_CallFeeInfoDialogFragment<VB extends ViewBinding> extends BaseBottomDialogFragment<VB> implements jf.c_2 {
    public volatile e componentManager;
    public boolean contextInjected;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The component context must exist before injection, which resolves through it.
        this.ensureComponentContext();
        this.injectOnce();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Passes only when no component context exists yet or when it wraps this same activity.
        d.c(contextWrapper == null || dagger.hilt.android.internal.managers.e.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        this.injectOnce();
    }

    public ContextWrapper componentContext;

    /**
     * Built once per fragment; contextInjected is captured alongside it and never updated.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.e.b(super.getContext(), this);
            contextInjected = a_2.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null only before attachment with contextInjected false. Otherwise the wrapper is
        // returned, created on demand.
        if (super.getContext() == null && !contextInjected) {
            return null;
        } else {
            ensureComponentContext();
            return componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return hf.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object i() {
        return this.getComponentManager().i();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseInflater.cloneInContext(dagger.hilt.android.internal.managers.e.c(baseInflater, this));
    }

    /**
     * Double-checked locking; the volatile field lets other threads see a fully built manager.
     */
    public final dagger.hilt.android.internal.managers.e getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    public dagger.hilt.android.internal.managers.e createComponentManager() {
        return new dagger.hilt.android.internal.managers.e(this);
    }

    /**
     * The flag is set before injecting, so a second onAttach or a failed injection never runs it
     * again. The runtime object must be a CallFeeInfoDialogFragment.
     */
    public void injectOnce() {
        if (!injected) {
            injected = true;
            ((CallFeeInfoDialogFragmentInjector) i()).injectCallFeeInfoDialogFragment((CallFeeInfoDialogFragment) jf.e.a(this));
        }
    }
}
