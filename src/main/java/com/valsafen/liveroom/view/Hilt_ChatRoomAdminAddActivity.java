package com.valsafen.liveroom.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valsafen.base.view.BaseViewBindingActivity;

import dagger.hilt.android.internal.managers.a_2;

import jf.c_2;

/**
 * Abstract base that ChatRoomAdminAddActivity builds on; injection runs once, from the listener
 * that the constructor registers.
 */
public abstract class Hilt_ChatRoomAdminAddActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements c_2 {
    public volatile a_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public dagger.hilt.android.internal.managers.f viewModelHolder;

    public Hilt_ChatRoomAdminAddActivity() {
        // The listener is registered in the constructor so that it is in place before the first
        // context-available dispatch.
        registerContextListener();
    }

    private void initViewModelHolder() {
        // If the application is not a jf.b_2, viewModelHolder stays null and onDestroy skips it.
        if (getApplication() instanceof jf.b_2) {
            dagger.hilt.android.internal.managers.f holder = getComponentManager().b();
            this.viewModelHolder = holder;
            if (holder.b()) {
                this.viewModelHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ChatRoomAdminAddActivity.this.inject();
            }
        });
    }

    public final a_2 getComponentManager() {
        // Double-checked locking. The volatile read skips the lock once the field is set, and the
        // inner check creates at most one instance.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public a_2 createComponentManager() {
        return new a_2(this);
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set first, so repeated calls return and a failed injection is not retried.
        // The value from jf.e.a(this) must be a ChatRoomAdminAddActivity, or the cast throws.
        this.injected = true;
        ((ChatRoomAdminAddActivityInjector) i()).inject((ChatRoomAdminAddActivity) jf.e.a(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Default-factory providers get hf.a_2.a's result, which receives the superclass factory.
        return hf.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object i() {
        return getComponentManager().i();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This runs after super.onCreate, by which point the context listener has already called
        // inject.
        initViewModelHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dagger.hilt.android.internal.managers.f holder = this.viewModelHolder;
        if (holder != null) {
            holder.a();
        }
    }
}
