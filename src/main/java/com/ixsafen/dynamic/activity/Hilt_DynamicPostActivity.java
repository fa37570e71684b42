package com.ixsafen.dynamic.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valsafen.base.view.BaseViewBindingActivity;

import dagger.hilt.android.internal.managers.a_2;
import dagger.hilt.android.internal.managers.f;

import injection.ApplicationHiltProvider;
import injection.GeneratedComponentHolder;
import injection.UnsafeCasts;
import viewmodel.ViewModelFactories;

/**
 * Base for DynamicPostActivity; injects fields once, when a context becomes available.
 */
public abstract class Hilt_DynamicPostActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements
        GeneratedComponentHolder {
    /**
     * Volatile so the unlocked check in getComponentManager never sees a partly built instance.
     */
    public volatile a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public f viewModelHelper;

    public Hilt_DynamicPostActivity() {
        super();
        // Registered in the constructor so the listener exists before the activity's context
        // becomes available.
        this.registerContextListener();
    }

    private void initViewModelExtras() {
        // Without ApplicationHiltProvider, viewModelHelper stays null and onDestroy skips it.
        if (getApplication() instanceof ApplicationHiltProvider) {
            f helper = getComponentManager().b();
            this.viewModelHelper = helper;
            if (helper.b()) {
                this.viewModelHelper.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    public final a_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public a_2 createComponentManager() {
        return new a_2(this);
    }

    public void injectActivity() {
        // Set before injecting so a repeat call is a no-op; not cleared if injection throws.
        if (!injected) {
            injected = true;
            ((DynamicPostActivityInjector) generatedComponent()).injectPostActivity(UnsafeCasts.<DynamicPostActivity>cast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().i();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initViewModelExtras();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the application is not an ApplicationHiltProvider or initViewModelExtras never
        // ran.
        if (viewModelHelper != null) {
            this.viewModelHelper.a();
        }
    }
}
