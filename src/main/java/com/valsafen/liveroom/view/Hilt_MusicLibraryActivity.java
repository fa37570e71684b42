package com.valsafen.liveroom.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valsafen.base.view.BaseViewBindingActivity;

import dagger.hilt.android.internal.managers.a_2;

import jf.c_2;

public abstract class Hilt_MusicLibraryActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements c_2 {
    public volatile a_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public dagger.hilt.android.internal.managers.f viewModelHolder;

    public Hilt_MusicLibraryActivity() {
        registerContextListener();
    }

    private void initViewModelHolder() {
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
                Hilt_MusicLibraryActivity.this.inject();
            }
        });
    }

    public final a_2 getComponentManager() {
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
        this.injected = true;
        ((MusicLibraryActivityInjector) i()).inject((MusicLibraryActivity) jf.e.a(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return hf.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object i() {
        return getComponentManager().i();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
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
