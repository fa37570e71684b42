/*
 * Holds integer view identifiers used by the pay module's layouts, including two widget_ prefixed
 * identifiers alongside the pay_ ones; each is a public static int.
 */
package com.valsafen.pay;

public final class R$id {
    public static int pay_layout_product = 2131233676;
    public static int pay_recycler_view = 2131233677;
    public static int pay_tv_balance = 2131233678;
    public static int pay_tv_contact_custom = 2131233679;
    public static int pay_tv_num = 2131233680;
    public static int pay_tv_price = 2131233681;
    public static int pay_tv_recharge = 2131233682;
    public static int widget_layout_balance = 2131234428;
    public static int widget_tv_balance_insufficient_hint = 2131234441;

    private R$id() {
    }
}
