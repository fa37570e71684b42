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
 * Injects LoginActivity's fields when the activity receives its context, so they are set before
 * subclass onCreate code uses them.
 */
public abstract class Hilt_LoginActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements c_2 {
    public f viewModelComponentManager;
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_LoginActivity() {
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
                Hilt_LoginActivity.this.injectActivity();
            }
        });
    }

    public final dagger.hilt.android.internal.managers.a_2 componentManager() {
        // Double-checked locking: the volatile field lets the unlocked check see a fully built
        // manager, and the lock ensures only one is ever created.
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
        // The flag is set before injecting, so a repeated context callback does not inject again.
        if (!this.injected) {
            this.injected = true;
            ((LoginActivityInjector) i()).inject((LoginActivity) jf.e.a(this));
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
        // Must follow super.onCreate, which is where the context callback and injection run.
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
