/*
 * Gives an activity member injection and Hilt ViewModel support through a lazily built activity
 * component manager. The constructor only registers a context listener. When that listener fires,
 * injectActivity fetches the generated component, casts it to DynamicFriendSelectActivityInjector
 * and injects this instance once as a DynamicFriendSelectActivity. After super.onCreate, the
 * manager's saved-state holder is stored and given default creation extras when it reports
 * invalid; onDestroy clears it. Every component access goes through componentManager().
 */
package com.ixsafen.dynamic.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valsafen.base.view.BaseViewBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DynamicFriendSelectActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements
        GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked check in componentManager() never sees a partly built instance.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Guards the one-time creation in componentManager(); final, so every thread locks the same
     * object.
     */
    public final Object componentLock = new Object();
    /**
     * Set inside injectActivity before the injector call, so a second context callback does not
     * inject again.
     */
    public boolean injected = false;

    public SavedStateHandleHolder viewModelHelper;

    public Hilt_DynamicFriendSelectActivity() {
        super();
        // Injection waits for the context listener because the activity has no context or
        // application yet while it is being constructed.
        this.registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void initViewModelExtras() {
        // Without GeneratedComponentManager, viewModelHelper stays null and onDestroy skips it.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder helper = componentManager().getSavedStateHandleHolder();
            this.viewModelHelper = helper;
            // Extras are set only when isInvalid() is true; otherwise the holder is kept as
            // returned.
            if (helper.isInvalid()) {
                this.viewModelHelper.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager componentManager() {
        // The first caller to take the lock builds the manager; later calls return that same
        // instance without locking.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        // Public and non-final so a subclass can return another manager; componentManager() calls
        // it at most once per instance.
        return new ActivityComponentManager(this);
    }

    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((DynamicFriendSelectActivityInjector) generatedComponent()).injectDynamicFriendSelectActivity(UnsafeCasts.<DynamicFriendSelectActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the default one, so ViewModels requested here can be built
        // by the component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the activity is attached and getApplication() can be
        // checked.
        this.initViewModelExtras();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the application is not an GeneratedComponentManager or initViewModelExtras never
        // ran.
        if (viewModelHelper != null) {
            this.viewModelHelper.clear();
        }
    }
}
