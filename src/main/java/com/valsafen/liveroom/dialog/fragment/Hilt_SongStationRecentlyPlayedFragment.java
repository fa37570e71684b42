/*
 * Supplies the Hilt plumbing for SongStationRecentlyPlayedFragment, which extends this abstract
 * list fragment. On attach, it wraps the host context in a FragmentComponentManager wrapper and
 * then asks the lazily built component to inject the concrete fragment, only once. getContext and
 * the layout inflater hand out that wrapper, so lookups and inflated views resolve through this
 * fragment's component. The default ViewModel factory is routed through Hilt's fragment factory.
 * Each onAttach overload runs initContext before injectMembers.
 */
package com.valsafen.liveroom.dialog.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.valsafen.base.view.BaseListFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SongStationRecentlyPlayedFragment extends BaseListFragment implements GeneratedComponentManagerHolder {
    /**
     * Built once by initContext and kept for the fragment's lifetime. Both getContext and the
     * onAttach(Activity) check read it.
     */
    public ContextWrapper componentContext;
    /**
     * When true, getContext keeps returning the old wrapper even after the host context has become
     * null.
     */
    public boolean isContextFromParent;
    public final Object componentLock = new Object();
    /**
     * Volatile so the unlocked first check in componentManager sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Stays true after the first injection, so a repeated onAttach does not inject the fields
     * again.
     */
    public boolean injected = false;

    private void initContext() {
        // Only the first call builds the wrapper and reads the flag. Later attaches reuse both
        // values.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isContextFromParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        // This is double-checked locking. The outer check skips the lock once the manager exists,
        // and the inner check stops two threads that both saw null from creating two managers.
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
        if (!injected) {
            // The flag is set before injecting, so an injection that throws is not retried on the
            // next attach.
            injected = true;
            // The component must implement this fragment's injector interface, otherwise this cast
            // throws ClassCastException.
            var injector = ((SongStationRecentlyPlayedFragmentInjector) generatedComponent());
            injector.injectRecentlyPlayed((SongStationRecentlyPlayedFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Once the host context is gone, this returns null, unless the flag above asked for the
        // wrapper to stay.
        if (super.getContext() == null && !isContextFromParent) {
            return null;
        }
        initContext();
        return componentContext;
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
        initContext();
        injectMembers();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a wrapper context so views inflated for this fragment can
        // reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is read before initContext. A wrapper left from an earlier attach must
        // belong to this same activity, so reattaching to another activity fails the check.
        ContextWrapper wrapper = componentContext;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectMembers();
    }
}
