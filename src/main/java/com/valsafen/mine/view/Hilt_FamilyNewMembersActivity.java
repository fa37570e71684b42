package com.valsafen.mine.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.valsafen.base.view.BaseListActivity;

import jf.e;

/**
 * Must be extended by FamilyNewMembersActivity, because inject() casts to that class.
 */
public abstract class Hilt_FamilyNewMembersActivity extends BaseListActivity implements jf.c_2 {

    public dagger.hilt.android.internal.managers.f extrasHolder;

    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_FamilyNewMembersActivity() {
        super();
        // Registered in the constructor so it is in place before ComponentActivity.onCreate
        // announces the context, which means injection happens within super.onCreate.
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
        // Double-checked locking: volatile makes the fast path see a complete manager, and the
        // lock ensures only one is created.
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
            // Set before injecting, so later calls return at once and a throwing injection is
            // never retried.
            injected = true;
            ((FamilyNewMembersInjector) i()).injectFamilyNewMembersActivity(((FamilyNewMembersActivity) (e.a(this))));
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
