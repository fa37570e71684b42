package com.valsafen;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

import injector.PartyRecommendTopRoomView_GeneratedInjector;

/**
 * The view component; any concrete subclass implements these interfaces.
 */
public abstract class AppLifecycleBase implements PartyRecommendTopRoomView_GeneratedInjector, ViewComponent,
    GeneratedComponent {
}
