/*
 * Holds integer identifiers for sixteen colour names, and the private constructor prevents
 * instances.
 */
package com.valsafen.liveroom;

public final class R$color {
    /**
     * The names repeat hex codes, and color_c4c4c4 and live_color_c4c4c4 are separate fields with
     * different values, so changing one leaves the other as it is.
     */
    public static int color_FF00BD = 2131034176;
    public static int color_FF8D3A = 2131034177;
    public static int color_FFEFD6 = 2131034178;
    public static int color_c4c4c4 = 2131034179;
    public static int live_app_color_grey = 2131034279;
    public static int live_color_0CA4FF = 2131034280;
    public static int live_color_209800C3 = 2131034282;
    public static int live_color_333333 = 2131034283;
    public static int live_color_3F3F60 = 2131034284;
    public static int live_color_9800C3 = 2131034285;
    public static int live_color_999999 = 2131034286;
    public static int live_color_A9A9A9 = 2131034287;
    public static int live_color_EEEEEE = 2131034288;
    public static int live_color_FFF = 2131034289;
    public static int live_color_c4c4c4 = 2131034290;
    public static int live_color_ffd765 = 2131034291;

    private R$color() {
    }
}
