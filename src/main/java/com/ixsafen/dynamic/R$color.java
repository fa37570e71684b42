/*
 * Holds color resource ids as compile-time int constants in ascending value order, read by name
 * from elsewhere.
 */
package com.ixsafen.dynamic;

public final class R$color {
    public static final int black = 2131099685;
    public static final int dynamic_color_00EFFF = 2131099794;
    public static final int dynamic_color_51DA00 = 2131099795;
    public static final int dynamic_color_EEEEEE = 2131099796;
    public static final int dynamic_color_FFE838 = 2131099797;
    public static final int dynamic_color_fff = 2131099798;
    public static final int dynamic_transparent = 2131099799;
    /**
     * purple_200 jumps from 2131099799 to 2131100462, so the ids here are not one run and none
     * should be computed from another.
     */
    public static final int purple_200 = 2131100462;
    public static final int purple_500 = 2131100463;
    public static final int purple_700 = 2131100464;
    public static final int teal_200 = 2131100479;
    public static final int teal_700 = 2131100480;
    public static final int white = 2131100517;

    private R$color() {}
}
