package com.valsafen;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

/**
 * Abstract, so a subclass supplies the methods of the listed interfaces.
 */
public abstract class ActivityRetainedComponentBase implements
        df.b_2,
        dagger.hilt.android.internal.managers.a_2.a_3,
        ActivityRetainedComponentManager.c_2,
        jf.a_2 {}
