/*
 * Holds integer resource identifiers for the pay module's user-visible strings, covering balance,
 * recharge, confirmation and error texts. Each is a public static int. Turning one into text needs
 * a resource lookup at runtime, and the numbers mean nothing beyond naming the resource.
 */
package com.valsafen.pay;

public final class R$string {
    public static int pay_balance = 2131822452;
    public static int pay_balance_insufficient_recharge = 2131822453;
    public static int pay_cancel = 2131822454;
    public static int pay_confirm = 2131822455;
    public static int pay_connection_error = 2131822456;
    public static int pay_contact_custom_service = 2131822457;
    public static int pay_create_order_error = 2131822458;
    public static int pay_no_query_product = 2131822459;
    public static int pay_query_product_fail = 2131822460;
    public static int pay_recharge = 2131822461;
    public static int pay_recharge_confirm_1 = 2131822462;
    public static int pay_recharge_confirm_2 = 2131822463;
    public static int pay_recharge_success = 2131822464;
    public static int pay_top_error = 2131822465;

    private R$string() {
    }
}
