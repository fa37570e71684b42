/*
 * Builds Hilt's application component and injects the application's members before its startup
 * code runs. ApplicationComponentManager creates the component on first use from the supplier
 * below. onCreate runs injectIfNeeded, which casts that component to ApplicationInjector, before
 * it calls the base class onCreate.
 */
package com.valsafen;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltInjectedApplication extends BaseApplication implements
        GeneratedComponentManagerHolder {

    /**
     * The component is built through AppComponent's builder, with an application module
     * created from this instance.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    return AppComponent.builder()
                            .applicationContextModule(new ApplicationContextModule(HiltInjectedApplication.this))
                            .build();
                }
            });

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    /**
     * Makes injectIfNeeded inject at most once.
     */
    public boolean injected = false;

    public void injectIfNeeded() {
        // The object returned by generatedComponent() must implement ApplicationInjector, or the
        // cast throws ClassCastException.
        if (!injected) {
            // Set before the injection call, so a nested call made during injection returns at
            // once.
            injected = true;
            ((ApplicationInjector) generatedComponent())
                    .injectApplication(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Running this first lets the base class onCreate already see injected fields.
        injectIfNeeded();
        super.onCreate();
    }
}
