package com.valsafen.pay.dialog;

import recharge.adapter.RechargeProductAdapter;

/**
 * Writes the supplied product adapter straight into the dialog's rechargeAdapter field during
 * field injection.
 */
public abstract class RechargeDialogFieldInjector {
   public static void injectRechargeDependency(RechargeDialog dialog, RechargeProductAdapter rechargeDependency) {
      dialog.rechargeAdapter = rechargeDependency;
   }
}
