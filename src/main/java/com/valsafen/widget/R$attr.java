/*
 * Holds four int attribute identifiers, 2130904093 to 2130904096, which
 * R$styleable.RoundProgressView repeats in this order.
 */
package com.valsafen.widget;

public final class R$attr {
    public static int round_color = 2130904093;
    public static int round_max_progress = 2130904094;
    public static int round_progress_color = 2130904095;
    public static int round_width = 2130904096;

    private R$attr() {
    }
}
