package com.valsafen.widget.emoji.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.valsafen.base.view.BaseFragment;

import dagger.hilt.android.internal.managers.e;

import ef.a_2;

import jf.d;

/**
 * Base for VIPEmojiFragment that wraps its context in a Hilt component context and injects the
 * fragment exactly once.
 */
public abstract class Hilt_VIPEmojiFragment  extends BaseFragment implements jf.c_2 {
    public volatile e componentManager;
    public boolean contextInjected;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The component context has to be built before injection, which resolves through it.
        this.ensureComponentContext();
        this.injectOnce();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Passes only while no component context exists or it wraps this same activity.
        d.c(contextWrapper == null || dagger.hilt.android.internal.managers.e.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        this.injectOnce();
    }

    public ContextWrapper componentContext;

    /**
     * Created once; contextInjected is read from the base context at that moment and kept.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.e.b(super.getContext(), this);
            contextInjected = a_2.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Gives null before attachment unless contextInjected is set; otherwise returns the
        // wrapper, creating it if needed.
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
     * Double-checked locking over a volatile field, so only one manager is ever created.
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
     * Marking injected first means a repeat onAttach or a thrown injection is never retried. The
     * runtime type must be VIPEmojiFragment.
     */
    public void injectOnce() {
        if (!injected) {
            injected = true;
            ((VIPEmojiFragmentInjector) i()).injectVIPEmojiFragment((VIPEmojiFragment) jf.e.a(this));
        }
    }
}
