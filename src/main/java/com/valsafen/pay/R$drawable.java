/*
 * Holds integer resource identifiers for the pay module's drawables, such as icons and background
 * shapes, one public static int per resource.
 */
package com.valsafen.pay;

public final class R$drawable {
    public static int pay_icon_diamond = 2131167058;
    public static int pay_icon_product_select_bg = 2131167059;
    public static int pay_select_product_bg = 2131167060;
    public static int pay_shape_recharge_bg = 2131167061;
    public static int pay_shape_recharge_dialog_bg = 2131167062;
    public static int pay_shape_recharge_error_dialog_bg = 2131167063;

    private R$drawable() {
    }
}
