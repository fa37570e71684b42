package com.valsafen.pay.dialog;

import dependency.RechargeDependency;

/**
 * Writes the field directly, so that field must stay visible to this package.
 */
public abstract class RechargeDialogFieldInjector {
   public static void injectRechargeDependency(RechargeDialog dialog, RechargeDependency rechargeDependency) {
      dialog.rechargeDependency = rechargeDependency;
   }
}
