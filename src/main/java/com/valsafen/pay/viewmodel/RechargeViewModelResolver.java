package com.valsafen.pay.viewmodel;

import provision.NullChecks;
import provision.ValueFactory;

public abstract class RechargeViewModelResolver implements ValueFactory {
   /**
    * getClassName returns a literal, so this null check never throws.
    */
   public static String resolve() {
      return (String)NullChecks.checkNotNull(RechargeViewModelName.getClassName());
   }
}
