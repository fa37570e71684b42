/*
 * Provides a BaseFragment base that injects VIPEmojiFragment on its first attach. Both onAttach
 * overloads create the wrapped component context once and then run injectOnce, which requests
 * injection from the component returned by generatedComponent(). The same wrapper backs getContext
 * and the cloned layout inflater. The ViewModel factory comes from the component's fragment
 * factories, layered over the default one.
 */
package com.valsafen.widget.emoji.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.valsafen.base.view.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_VIPEmojiFragment  extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Built lazily under componentLock; the second null check inside the lock stops two threads
     * from each creating a manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean contextInjected;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        this.injectOnce();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Reattaching is allowed only to the activity that the existing wrapper already belongs
        // to.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        this.injectOnce();
    }

    public ContextWrapper componentContext;

    private void ensureComponentContext() {
        if (componentContext == null) {
            // Built once; later attaches reuse the first wrapper.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Keeps the usual fragment contract of a null context after detach, unless contextInjected
        // says otherwise.
        if (super.getContext() == null && !contextInjected) {
            return null;
        } else {
            ensureComponentContext();
            return componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's fragment factory so ViewModels can receive
        // injected dependencies.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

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

    public void injectOnce() {
        if (!injected) {
            // Marked before the injection call, which casts this instance to VIPEmojiFragment.
            injected = true;
            ((VIPEmojiFragmentInjector) generatedComponent()).injectVIPEmojiFragment((VIPEmojiFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
