/*
 * Pairs attribute-id arrays with index constants: entry i of RoundProgressView or
 * scaling_text_view is the attribute whose index constant equals i.
 */
package com.ixsafen.dynamic;

public final class R$styleable {
    /**
     * Its four entries repeat the round_ values from R$attr as literals, so both files must change
     * together.
     */
    public static final int[] RoundProgressView;
    public static final int RoundProgressView_round_color = 0;
    public static final int RoundProgressView_round_max_progress = 1;
    public static final int RoundProgressView_round_progress_color = 2;
    public static final int RoundProgressView_round_width = 3;
    public static final int[] scaling_text_view;
    public static final int scaling_text_view_content_text = 0;
    public static final int scaling_text_view_content_text_color = 1;

    static {
        RoundProgressView = new int[]{2130969541, 2130969542, 2130969543, 2130969544};
        scaling_text_view = new int[]{2130968924, 2130968925};
    }

    private R$styleable() {}
}
