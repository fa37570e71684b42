/*
 * Holds integer resource identifiers for the pay module's colors, one public static int per color.
 */
package com.valsafen.pay;

public final class R$color {
    public static int pay_color_2361FF = 2131035022;
    public static int pay_color_333333 = 2131035023;
    public static int pay_color_50D6FF = 2131035024;
    public static int pay_color_53A2FF = 2131035025;
    public static int pay_color_F5F5F5 = 2131035026;

    private R$color() {
    }
}
