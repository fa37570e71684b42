/*
 * Holds integer resource identifiers for the app's color resources, one public static field per
 * color name. The private constructor keeps the class from being instantiated.
 */
package com.valsafen;

public final class R$color {
    public static int black = 2131034149;
    public static int color_80000000 = 2131034174;
    public static int purple_200 = 2131035090;
    public static int purple_500 = 2131035091;
    public static int purple_700 = 2131035092;
    public static int teal_200 = 2131035105;
    public static int teal_700 = 2131035106;
    public static int white = 2131035143;

    private R$color() {}
}
