package com.valsafen;

/**
 * Builds the application component and injects this application before the superclass onCreate
 * runs.
 */
public abstract class HiltInjectedApplication extends BaseApplication implements
        jf.c_2 {

    /**
     * The component is built through MCApplicationComponent's builder, with an application module
     * created from this instance.
     */
    public final dagger.hilt.android.internal.managers.c_2 componentManager = new dagger.hilt.android.internal.managers.c_2(new dagger.hilt.android.internal.managers.d() {
                @Override
                public Object get() {
                    return MCApplicationComponent.builder()
                            .applicationModule(new if_.a_2(HiltInjectedApplication.this))
                            .build();
                }
            });

    @Override
    public final Object i() {
        return getComponentManager().i();
    }

    public final dagger.hilt.android.internal.managers.c_2 getComponentManager() {
        return componentManager;
    }

    public boolean injected = false;

    /**
     * The injected flag makes a second call do nothing.
     */
    public void injectIfNeeded() {
        // The object returned by i() must implement ApplicationInjector, or the cast throws
        // ClassCastException.
        if (!injected) {
            injected = true;
            ((ApplicationInjector) i())
                    .injectApplication(jf.e.a(this));
        }
    }

    @Override
    public void onCreate() {
        // This must come before super.onCreate(), so that injected members are set before the
        // superclass's startup code uses them.
        injectIfNeeded();
        super.onCreate();
    }
}
