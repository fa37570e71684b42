/*
 * Holds fixed integer identifiers for three animation names; instantiation is blocked.
 */
package com.valsafen.liveroom;

public final class R$anim {
    public static int live_number_count_down = 2130772012;
    public static int room_radar_rotate = 2130772046;
    public static int rotate_animation = 2130772047;

    private R$anim() {
    }
}
