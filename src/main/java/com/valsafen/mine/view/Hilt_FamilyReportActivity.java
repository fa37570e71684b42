package com.valsafen.mine.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valsafen.base.view.BaseViewBindingActivity;

import jf.e;

/**
 * Must be extended by FamilyReportActivity, because inject() casts to that class.
 */
public abstract class Hilt_FamilyReportActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements jf.c_2 {

    public dagger.hilt.android.internal.managers.f extrasHolder;

    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_FamilyReportActivity() {
        super();
        // Registered in the constructor so it exists before ComponentActivity.onCreate announces
        // the context, which means injection runs inside super.onCreate.
        registerInjector();
    }

    private void injectIfNeeded() {
        // Hands the default view-model creation extras to the holder when its check passes
        if (getApplication() instanceof jf.b_2 && (extrasHolder = getActivityComponent().b()).b()) {
            extrasHolder.c(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when injectIfNeeded never assigned it, for instance if the application is not a
        // jf.b_2.
        dagger.hilt.android.internal.managers.f holder = extrasHolder;
        if (holder != null) {
            holder.a();
        }
    }

    private void registerInjector() {
        addOnContextAvailableListener(
            new OnContextAvailableListener() {
                @Override
                public void onContextAvailable(Context context) {
                    inject();
                }
            }
        );
    }

    public final dagger.hilt.android.internal.managers.a_2 getActivityComponent() {
        // Double-checked locking: volatile lets the unlocked read see a fully built manager, and
        // the lock keeps it to one per activity.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    public void inject() {
        if (!injected) {
            // Set before injecting, so repeat calls do nothing and a failed injection is not
            // retried.
            injected = true;
            ((FamilyReportInjector) i()).injectFamilyReportActivity(((FamilyReportActivity) (e.a(this))));
        }
    }

    @Override
    public final Object i() {
        return getActivityComponent().i();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return hf.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
