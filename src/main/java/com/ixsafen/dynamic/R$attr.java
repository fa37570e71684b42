/*
 * Holds attribute ids; the four round_ values reappear as literals, in this same order, in the
 * RoundProgressView array of R$styleable.
 */
package com.ixsafen.dynamic;

public final class R$attr {
    public static final int content_text = 2130968924;
    public static final int content_text_color = 2130968925;
    public static final int round_color = 2130969541;
    public static final int round_max_progress = 2130969542;
    public static final int round_progress_color = 2130969543;
    public static final int round_width = 2130969544;

    private R$attr() {}
}
