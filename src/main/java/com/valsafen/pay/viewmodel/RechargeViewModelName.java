package com.valsafen.pay.viewmodel;

/**
 * The name is a literal, so renaming or moving the class does not update it.
 */
public abstract class RechargeViewModelName {
   // key under which the view model is registered
   public static String getClassName() {
      return "com.valsafen.pay.viewmodel.RechargeViewModel";
   }
}
