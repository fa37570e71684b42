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
 * Injects IDLoginActivity's fields when the activity receives its context, so they are set before
 * subclass onCreate code uses them.
 */
public abstract class Hilt_IDLoginActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements c_2 {
    public f viewModelComponentManager;
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_IDLoginActivity() {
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
                Hilt_IDLoginActivity.this.injectActivity();
            }
        });
    }

    public final dagger.hilt.android.internal.managers.a_2 componentManager() {
        // Double-checked locking: volatile makes a fully built manager visible to the unlocked
        // check, and the lock ensures only one is created.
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
        // The flag is set before injecting, so a repeated context callback cannot inject a second
        // time.
        if (!this.injected) {
            this.injected = true;
            ((IdLoginActivityInjector) i()).inject((IDLoginActivity) jf.e.a(this));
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
        // Placed after super.onCreate, by which point injection has already run.
        setupViewModelComponent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        f holder = this.viewModelComponentManager;
        // Stays null when the application is not a b_2, because setup then stores nothing.
        if (holder != null) {
            holder.a();
        }
    }
}
