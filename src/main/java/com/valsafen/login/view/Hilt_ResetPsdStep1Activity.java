package com.valsafen.login.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valsafen.base.view.BaseViewBindingActivity;

import dagger.hilt.android.internal.managers.f;

import jf.b_2;
import jf.c_2;

/**
 * Injects ResetPsdStep1Activity's fields when the activity receives its context, before subclass
 * onCreate code runs.
 */
public abstract class Hilt_ResetPsdStep1Activity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements c_2 {
    public f viewModelComponentManager;
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_ResetPsdStep1Activity() {
        registerContextListener();
    }

    private void setupViewModelComponent() {
        if (getApplication() instanceof b_2) {
            f holder = componentManager().b();
            this.viewModelComponentManager = holder;
            if (holder.b()) {
                this.viewModelComponentManager.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ResetPsdStep1Activity.this.injectActivity();
            }
        });
    }

    public final dagger.hilt.android.internal.managers.a_2 componentManager() {
        // Double-checked locking: the volatile read avoids the lock once the manager exists, and
        // the lock ensures a single instance.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    public void injectActivity() {
        // The flag is set before injecting, so a repeated context callback cannot inject twice.
        if (!this.injected) {
            this.injected = true;
            ((ResetPsdStep1ActivityInjector) i()).inject((ResetPsdStep1Activity) jf.e.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return hf.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object i() {
        // Final and routed through componentManager(), so the manager is created on first use.
        return componentManager().i();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Follows super.onCreate, by which point injection has run.
        setupViewModelComponent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        f holder = this.viewModelComponentManager;
        // Null when the application is not a b_2, since setup then stores nothing.
        if (holder != null) {
            holder.a();
        }
    }
}
