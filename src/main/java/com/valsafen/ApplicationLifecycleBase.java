package com.valsafen;

import com.valsafen.pay.PayLifecycle;
import com.valsafen.track.MCTrackUploadWorkManager;

/**
 * Declares no members; it combines ApplicationInjector with the pay and track repository
 * providers.
 */
public abstract class ApplicationLifecycleBase implements ApplicationInjector,
    PayLifecycle.RepositoryProvider,
    MCTrackUploadWorkManager.TrackRepositoryProvider,
    t8.a.a_2,
    dagger.hilt.android.internal.managers.b.b_2,
    y8.a
{
}
