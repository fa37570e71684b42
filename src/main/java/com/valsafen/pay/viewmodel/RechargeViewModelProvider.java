/*
 * Supplies the fully qualified RechargeViewModel class name as a provider value, passing it
 * through Dagger's non-null check for provided values.
 */
package com.valsafen.pay.viewmodel;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RechargeViewModelProvider implements Provider {
    public static String resolveRechargeViewModelName() {
        return Preconditions.checkNotNullFromProvides(RechargeViewModelNames.rechargeViewModelName());
    }

    /**
     * Each call returns the same constant name.
     */
    @Override
    public String get() {
        return resolveRechargeViewModelName();
    }
}
