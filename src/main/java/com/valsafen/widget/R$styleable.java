/*
 * Holds one int array of the four R$attr values plus index fields 0 to 3 into it. For example,
 * RoundProgressView_round_width = 3 selects 2130904096, equal to R$attr.round_width.
 */
package com.valsafen.widget;

public final class R$styleable {
    public static int RoundProgressView_round_color = 0;
    public static int RoundProgressView_round_max_progress = 1;
    public static int RoundProgressView_round_progress_color = 2;
    public static int RoundProgressView_round_width = 3;
    /**
     * The elements are copies of the literal values, not links to the R$attr fields.
     */
    public static int[] RoundProgressView = new int[]{2130904093, 2130904094, 2130904095, 2130904096};

    private R$styleable() {
    }
}
