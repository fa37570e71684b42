/*
 * Gives a FrameLayout subclass a lazily built Hilt ViewComponentManager and runs injection from
 * every constructor. Each constructor calls its superclass first, then injectIfNeeded. That method
 * gets the generated component through componentManager() and generatedComponent(), then hands
 * this view to the component's accept method. The injected flag and the cached componentManager
 * field are the only state, and both are set on first use.
 */
package com.ixsafen.call.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import injector.PartyRecommendTopRoomView_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PartyRecommendTopRoomView extends FrameLayout implements GeneratedComponentManagerHolder {
    /**
     * Null until componentManager() first runs; after that, the same manager is returned for the
     * life of the view.
     */
    public ViewComponentManager componentManager;
    /**
     * Becomes true just before accept is called and is never reset.
     */
    public boolean injected;

    public Hilt_PartyRecommendTopRoomView(Context context) {
        super(context);
        injectIfNeeded();
    }

    public Hilt_PartyRecommendTopRoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectIfNeeded();
    }

    public Hilt_PartyRecommendTopRoomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        injectIfNeeded();
    }

    public final ViewComponentManager componentManager() {
        // The first call creates the manager through createComponentManager, and later calls reuse
        // it, so a subclass override of that method takes effect only once.
        if (this.componentManager == null) {
            this.componentManager = createComponentManager();
        }
        return this.componentManager;
    }

    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    @Override
    public final Object generatedComponent() {
        // The component comes from the cached manager, so repeated calls go through the same
        // ViewComponentManager.
        return componentManager().generatedComponent();
    }

    // Runs the dependency injection only once per instance.
    public void injectIfNeeded() {
        if (!this.injected) {
            // Setting the flag before calling accept means a nested call to injectIfNeeded during
            // injection returns at once instead of injecting twice.
            this.injected = true;
            ((PartyRecommendTopRoomView_GeneratedInjector) generatedComponent()).accept((PartyRecommendTopRoomView) UnsafeCasts.unsafeCast(this));
        }
    }
}
