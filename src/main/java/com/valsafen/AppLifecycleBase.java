package com.valsafen;

import dagger.hilt.android.components.ViewComponent;
import injector.PartyRecommendTopRoomView_GeneratedInjector;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Here ViewComponent means ViewComponent, through the import above. Any concrete subclass implements both interfaces.
 */
public abstract class AppLifecycleBase implements PartyRecommendTopRoomView_GeneratedInjector, ViewComponent,
    GeneratedComponent {
}
