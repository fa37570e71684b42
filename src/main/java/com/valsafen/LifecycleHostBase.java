package com.valsafen;

/**
 * Declares no members; it only combines the listed Hilt and single-letter interfaces.
 */
public abstract class LifecycleHostBase implements
    s8.b,
    dagger.hilt.android.internal.managers.a.a_2,
    dagger.hilt.android.internal.managers.b.d,
    y8.a
{
}
