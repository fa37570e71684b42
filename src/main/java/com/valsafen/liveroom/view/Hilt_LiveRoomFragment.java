package com.valsafen.liveroom.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import ef.a_2;

import jf.c_2;
import jf.d;

/**
 * Abstract base that LiveRoomFragment builds on; injection happens on attach, at most once per
 * instance.
 */
public abstract class Hilt_LiveRoomFragment extends BaseLiveRoomFragment implements c_2 {
    public ContextWrapper componentContext;
    public volatile dagger.hilt.android.internal.managers.e componentManager;
    public boolean disableGetContext;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    private void initComponentContext() {
        // The context is built once. disableGetContext is read from the same super.getContext() at
        // that moment and never updated afterwards.
        if (this.componentContext == null) {
            this.componentContext = dagger.hilt.android.internal.managers.e.b(super.getContext(), this);
            this.disableGetContext = a_2.a(super.getContext());
        }
    }

    public final dagger.hilt.android.internal.managers.e getComponentManager() {
        // Double-checked locking. The volatile read skips the lock once set, and the inner check
        // creates at most one instance.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public dagger.hilt.android.internal.managers.e createComponentManager() {
        return new dagger.hilt.android.internal.managers.e(this);
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set before injecting, so a repeat returns and a failed injection is not
        // retried. The value from jf.e.a(this) must be a LiveRoomFragment.
        this.injected = true;
        ((LiveRoomFragmentInjector) i()).inject((LiveRoomFragment) jf.e.a(this));
    }

    @Override
    public Context getContext() {
        // While unattached, super.getContext() is null and this returns null, unless
        // disableGetContext is true. Otherwise the wrapped componentContext is returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return hf.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object i() {
        return getComponentManager().i();
    }

    @Override
    public void onAttach(Context context) {
        // Both onAttach overloads call inject, and the injected flag keeps injection to a single
        // run.
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // cloneInContext leaves the superclass inflater unchanged; views inflated for this
        // fragment get the context from e.c.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.e.c(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // This passes on the first attach, while componentContext is null, or when
        // e.d(componentContext) is this same activity by identity.
        d.c(contextWrapper == null || dagger.hilt.android.internal.managers.e.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }
}
