/*
 * Holds integer resource identifiers for the pay module's three layouts.
 */
package com.valsafen.pay;

public final class R$layout {
    public static int pay_fragment_recharge = 2131427984;
    public static int pay_fragment_recharge_error = 2131427985;
    public static int pay_layout_recharge_item = 2131427986;

    private R$layout() {
    }
}
