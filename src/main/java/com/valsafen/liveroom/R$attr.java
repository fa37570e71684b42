/*
 * Holds integer identifiers for six attribute names, each of whose values reappears in one
 * R$styleable array; instantiation is blocked.
 */
package com.valsafen.liveroom;

public final class R$attr {
    public static int layout_dragEnable = 2130903806;
    public static int round_color = 2130904093;
    public static int round_max_progress = 2130904094;
    public static int round_progress_color = 2130904095;
    public static int round_width = 2130904096;
    public static int touch_slop_sensitivity = 2130904447;

    private R$attr() {
    }
}
