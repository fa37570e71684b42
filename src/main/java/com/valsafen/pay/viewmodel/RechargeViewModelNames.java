package com.valsafen.pay.viewmodel;

public final class RechargeViewModelNames {
  private RechargeViewModelNames() {
  }

  /**
   * @return the fully qualified class name for {@code RechargeViewModel}.
   */
  public static String rechargeViewModelName() {
    // Kept as a string literal, so renaming or moving the class does not update it.
    return "com.valsafen.pay.viewmodel.RechargeViewModel";
  }
}
