/*
 * Combines the application injector, the pay and track-upload repository provider interfaces and
 * several Hilt entry points into one abstract type that declares no members; a concrete subclass
 * must implement every inherited method.
 */
package com.valsafen;

import com.valsafen.pay.PayLifecycle;
import com.valsafen.track.MCTrackUploadWorkManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ApplicationLifecycleBase implements ApplicationInjector,
    PayLifecycle.RepositoryProvider,
    MCTrackUploadWorkManager.TrackRepositoryProvider,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    GeneratedComponent
{
}
