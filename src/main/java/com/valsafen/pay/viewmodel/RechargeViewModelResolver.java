/*
 * Returns the recharge view model's key string after checking that it is not null.
 */
package com.valsafen.pay.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RechargeViewModelResolver implements Factory {
   public static String resolve() {
      return (String)Preconditions.checkNotNull(RechargeViewModelName.getClassName());
   }
}
