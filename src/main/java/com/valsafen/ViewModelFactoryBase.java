package com.valsafen;

/**
 * Declares no members; it only combines the listed view-model-related interfaces.
 */
public abstract class ViewModelFactoryBase implements s8.d,
    dagger.hilt.android.internal.lifecycle.d.b,
    y8.a
{
}
