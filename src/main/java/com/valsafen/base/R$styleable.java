/*
 * Data for reading the verify_EditText styleable: one array of attribute IDs plus each attribute's
 * index within that array.
 */
package com.valsafen.base;

public final class R$styleable {

    /**
     * Holds the same fifteen IDs as R$attr in the same order; pass it to
     * Context.obtainStyledAttributes, then read the returned TypedArray at the index fields below,
     * which are only correct while this order is kept.
     */
    public static int[] verify_EditText = { 2130903450, 2130903451, 2130903452, 2130904140, 2130904492, 2130904493, 2130904494, 2130904495, 2130904496, 2130904497, 2130904498, 2130904499, 2130904500, 2130904501, 2130904502 };

    /**
     * With no initializer it takes the int default 0, the first slot, which holds
     * R$attr.cursor_color.
     */
    public static int verify_EditText_cursor_color;

    public static int verify_EditText_cursor_height = 1;

    public static int verify_EditText_cursor_width = 2;

    public static int verify_EditText_show_cursor = 3;

    public static int verify_EditText_verify_background_normal = 4;

    public static int verify_EditText_verify_background_selected = 5;

    /**
     * Index 6 points at array element 2130904494, the same value as R$attr.verify_count, so
     * TypedArray.getInt at this index yields the configured count.
     */
    public static int verify_EditText_verify_count = 6;

    public static int verify_EditText_verify_height = 7;

    public static int verify_EditText_verify_inputType = 8;

    public static int verify_EditText_verify_margin = 9;

    public static int verify_EditText_verify_password = 10;

    public static int verify_EditText_verify_password_visible_time = 11;

    public static int verify_EditText_verify_textColor = 12;

    public static int verify_EditText_verify_textSize = 13;

    /**
     * Index 14 is the last slot of the fifteen-element array, holding R$attr.verify_width.
     */
    public static int verify_EditText_verify_width = 14;

    private R$styleable() {
    }
}
