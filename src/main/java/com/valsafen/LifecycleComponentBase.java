package com.valsafen;

import com.valsafen.pay.PayLifecycle;
import com.valsafen.track.MCTrackUploadWorkManager;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

/**
 * Abstract and empty, so any concrete subclass must supply every method these six interfaces
 * declare.
 */
public abstract class LifecycleComponentBase implements
    ApplicationInjector,

    PayLifecycle.PayRepositoryProvider,

    MCTrackUploadWorkManager.TrackRepositoryProvider,

    ef.a_2.a_3,

    ActivityRetainedComponentManager.b_2,

    jf.a_2 {
}
