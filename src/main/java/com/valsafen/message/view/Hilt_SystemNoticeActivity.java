/*
 * Base for SystemNoticeActivity that connects it to a Hilt activity component for injection and
 * view-model creation. The constructor registers a context-available listener, so inject() runs
 * once when the activity first has a context. inject() hands the activity to
 * SystemNoticeActivityInjector through the component from componentManager(). onCreate then stores
 * the component's SavedStateHandleHolder, and onDestroy clears it. The component manager is made
 * lazily under a lock and reused by every later call.
 */
package com.valsafen.message.view;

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

public abstract class Hilt_SystemNoticeActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements GeneratedComponentManagerHolder {
    public SavedStateHandleHolder activityComponentManager;
    /**
     * The field is volatile so the manager published in componentManager() is seen fully built by
     * unlocked readers.
     */
    public volatile ActivityComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * The flag is set before injecting, so any repeat call to inject() returns without effect.
     */
    public boolean injected = false;

    class InjectionListener implements OnContextAvailableListener {
        InjectionListener() {
        }

        @Override
        public void onContextAvailable(Context context) {
            Hilt_SystemNoticeActivity.this.inject();
        }
    }

    public Hilt_SystemNoticeActivity() {
        registerInjector();
    }

    private void injectIfNeeded() {
        // A holder is fetched only when the application holds a component manager. Otherwise the
        // field stays null and onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.activityComponentManager = holder;
            if (holder.isInvalid()) {
                this.activityComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    // Members are injected as soon as the activity has a context.
    private void registerInjector() {
        addOnContextAvailableListener(new InjectionListener());
    }

    public final ActivityComponentManager componentManager() {
        // This is double-checked locking. The outer test skips the lock after creation, and the
        // inner test stops racing threads from each creating a manager.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = createComponentManager();
                }
            }
        }
        return this.generatedComponentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((SystemNoticeActivityInjector) generatedComponent()).inject((SystemNoticeActivity) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.activityComponentManager;
        if (holder != null) {
            holder.clear();
        }
    }
}
