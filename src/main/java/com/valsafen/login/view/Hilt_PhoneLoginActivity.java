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
 * Injects PhoneLoginActivity's fields when the activity receives its context, before subclass
 * onCreate code runs.
 */
public abstract class Hilt_PhoneLoginActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements c_2 {
    public f viewModelComponentManager;
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_PhoneLoginActivity() {
        // Registered in the constructor so the listener exists before onCreate dispatches context
        // availability.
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
                Hilt_PhoneLoginActivity.this.injectActivity();
            }
        });
    }

    public final dagger.hilt.android.internal.managers.a_2 componentManager() {
        // Double-checked locking: volatile makes the finished manager visible without locking, and
        // the lock prevents creating two.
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
        // Checked and set before injecting, so injection happens at most once per instance.
        if (!this.injected) {
            this.injected = true;
            ((PhoneLoginActivityInjector) i()).inject((PhoneLoginActivity) jf.e.a(this));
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
        // Null when the application is not a b_2, because setup then skips storing it.
        if (holder != null) {
            holder.a();
        }
    }
}
