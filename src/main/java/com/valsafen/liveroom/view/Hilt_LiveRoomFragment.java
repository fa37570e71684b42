/*
 * Injects LiveRoomFragment's dependencies and gives it a context and a layout inflater wrapped by
 * FragmentComponentManager. Either onAttach overload builds the wrapper once through
 * initComponentContext and then calls inject(), which reaches the component through the lazily
 * created manager. getContext returns that wrapper instead of the host context.
 * onGetLayoutInflater clones the inflater onto a wrapper so inflated views see the component too.
 * The null check on componentContext and the injected flag make repeated attach calls do their
 * setup only once.
 */
package com.valsafen.liveroom.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LiveRoomFragment extends BaseLiveRoomFragment implements GeneratedComponentManagerHolder {
    /**
     * Built from the first non-null host context and kept for the fragment's life, which is why
     * onAttach(Activity) checks that a later attach uses the same activity.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Read from FragmentGetContextFix when the wrapper is built; when true, getContext returns the
     * wrapper even while the host context is null.
     */
    public boolean disableGetContext;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    private void initComponentContext() {
        // Keeps the first wrapper; later calls, including those from getContext, reuse it.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking on the volatile field, so concurrent first calls create only one
        // FragmentComponentManager.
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
        return new FragmentComponentManager(this);
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set before injecting, so a repeat returns and a failed injection is not
        // retried. The value from UnsafeCasts.unsafeCast(this) must be a LiveRoomFragment.
        this.injected = true;
        ((LiveRoomFragmentInjector) generatedComponent()).inject((LiveRoomFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public Context getContext() {
        // When there is no host context, for example before attach or after detach, and
        // disableGetContext is false, null is returned rather than a wrapper.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // Both onAttach overloads can run for one attach; the injected flag turns the second
        // inject() into a no-op.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The original inflater is left unchanged; only the clone, bound to a wrapper, is returned
        // for this fragment's views.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws with this message when an earlier wrapper belongs to a different activity; on the
        // first attach the wrapper is null and the check passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }
}
