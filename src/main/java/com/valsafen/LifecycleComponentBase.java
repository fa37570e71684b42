/*
 * Abstract Hilt component type that joins ApplicationInjector with the repository-provider entry
 * points of PayLifecycle and MCTrackUploadWorkManager, plus Hilt's entry points for building
 * activity-retained components and reading the fragment getContext fix flag.
 */
package com.valsafen;

import com.valsafen.pay.PayLifecycle;
import com.valsafen.track.MCTrackUploadWorkManager;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponent;

public abstract class LifecycleComponentBase implements
    ApplicationInjector,

    PayLifecycle.PayRepositoryProvider,

    MCTrackUploadWorkManager.TrackRepositoryProvider,

    FragmentGetContextFix.FragmentGetContextFixEntryPoint,

    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,

    GeneratedComponent {
}
