/*
 * Supplies the Hilt plumbing for SongStationUserWantFragment, which extends this abstract list
 * fragment. Attaching first wraps the host context through FragmentComponentManager and then
 * injects the concrete fragment once, through a component created lazily under a lock. getContext
 * and the cloned layout inflater expose the wrapper, so lookups go through this fragment's
 * component. ViewModels default to Hilt's fragment factory. Both onAttach overloads call
 * initContext and then injectMembers, in that order.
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

public abstract class Hilt_SongStationUserWantFragment extends BaseListFragment implements GeneratedComponentManagerHolder {
    /**
     * Created on the first initContext call and reused afterwards. The onAttach(Activity) check
     * compares its activity with the new one.
     */
    public ContextWrapper componentContext;
    /**
     * If set, getContext still returns the wrapper after the host context has become null.
     */
    public boolean isContextFromParent;
    public final Object componentLock = new Object();
    /**
     * Volatile so a thread reading it outside the lock sees a completely constructed manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Guards injectMembers, so injection happens at most once per fragment instance.
     */
    public boolean injected = false;

    private void initContext() {
        // Later calls leave the wrapper and the flag unchanged, even if the host context differs.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isContextFromParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        // The first check avoids locking after creation. The second check, made under the lock,
        // keeps concurrent first callers from building two managers.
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
            // The flag is set before the injector runs, so if injection throws, it is not
            // attempted again.
            injected = true;
            // This relies on the component implementing SongStationUserWantFragmentInjector. Any
            // other component fails this cast with ClassCastException.
            var injector = ((SongStationUserWantFragmentInjector) generatedComponent());
            injector.injectUserWant((SongStationUserWantFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // A detached fragment gets null here, unless the flag keeps the earlier wrapper available.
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
        // The clone uses a wrapper context so views inflated here resolve dependencies through
        // this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check is taken before initContext: an existing wrapper must point to the same
        // activity, so reusing this fragment under a new activity fails the precondition.
        ContextWrapper wrapper = componentContext;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectMembers();
    }
}
