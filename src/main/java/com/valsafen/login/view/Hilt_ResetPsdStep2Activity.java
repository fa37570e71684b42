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
 * Injects ResetPsdStep2Activity's fields when the activity receives its context, before subclass
 * onCreate code runs.
 */
public abstract class Hilt_ResetPsdStep2Activity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements c_2 {
    public f viewModelComponentManager;
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_ResetPsdStep2Activity() {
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

    /**
     * Called from the constructor so the listener is in place before onCreate dispatches context
     * availability.
     */
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ResetPsdStep2Activity.this.injectActivity();
            }
        });
    }

    public final dagger.hilt.android.internal.managers.a_2 componentManager() {
        // Double-checked locking: volatile publishes a fully built manager to the unlocked check,
        // and the lock ensures only one is created.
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
        // The flag is set before injecting, so injection happens at most once per instance.
        if (!this.injected) {
            this.injected = true;
            ((ResetPsdStep2ActivityInjector) i()).inject((ResetPsdStep2Activity) jf.e.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return hf.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object i() {
        return componentManager().i();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, so injection has already happened.
        setupViewModelComponent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        f holder = this.viewModelComponentManager;
        // Null when the application is not a b_2, because setup then stores nothing.
        if (holder != null) {
            holder.a();
        }
    }
}
