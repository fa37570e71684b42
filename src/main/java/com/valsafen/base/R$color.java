/*
 * Integer resource IDs for the base color palette: background, blue, pink and yellow shades,
 * dividers, text shades, black, white and transparent.
 */
package com.valsafen.base;

public final class R$color {

    /**
     * Each field holds an ID, not a color; resolve it with ContextCompat.getColor or
     * Resources.getColor before using it as an ARGB value.
     */
    public static int bg_c1 = 2131034145;

    public static int bg_c2 = 2131034146;

    public static int bg_c3 = 2131034147;

    public static int bg_c4 = 2131034148;

    public static int black = 2131034149;

    public static int blue_c1 = 2131034150;

    public static int blue_main_dark = 2131034151;

    public static int blue_main_light = 2131034152;

    public static int blue_secondary_drak = 2131034153;

    public static int blue_secondary_light = 2131034154;

    public static int divider_c1 = 2131034261;

    public static int divider_c2 = 2131034262;

    public static int main_background = 2131034704;

    public static int pink_secondary_drak = 2131035037;

    public static int pink_secondary_light = 2131035038;

    public static int text_c1 = 2131035107;

    public static int text_c2 = 2131035108;

    public static int text_c3 = 2131035109;

    public static int text_c4 = 2131035110;

    public static int text_main = 2131035111;

    public static int transparent = 2131035114;

    public static int white = 2131035143;

    public static int yellow_c1 = 2131035168;

    public static int yellow_secondary_drak = 2131035169;

    public static int yellow_secondary_light = 2131035170;

    private R$color() {
    }
}
