/*
 * Pairs attribute-id arrays with index fields that name positions within them, and blocks
 * instantiation.
 */
package com.valsafen.liveroom;

public final class R$styleable {
    public static int ClearScreenLayout_Layout_layout_dragEnable = 0;
    public static int ClearScreenLayout_touch_slop_sensitivity = 0;
    /**
     * These indexes point into RoundProgressView below: 0 gives 2130904093, which is
     * R$attr.round_color, and 3 gives 2130904096, which is round_width.
     */
    public static int RoundProgressView_round_color = 0;
    public static int RoundProgressView_round_max_progress = 1;
    public static int RoundProgressView_round_progress_color = 2;
    public static int RoundProgressView_round_width = 3;
    public static int[] ClearScreenLayout = {2130904447};
    public static int[] ClearScreenLayout_Layout = {2130903806};
    public static int[] RoundProgressView = {2130904093, 2130904094, 2130904095, 2130904096};

    private R$styleable() {
    }
}
