/*
 * Integer IDs of custom attributes for a verification-code input and its cursor;
 * R$styleable.verify_EditText holds these same values in the same order.
 */
package com.valsafen.base;

public final class R$attr {

    /**
     * This value is element 0 of R$styleable.verify_EditText, so it is read from a TypedArray at
     * index verify_EditText_cursor_color.
     */
    public static int cursor_color = 2130903450;

    public static int cursor_height = 2130903451;

    public static int cursor_width = 2130903452;

    public static int show_cursor = 2130904140;

    public static int verify_background_normal = 2130904492;

    public static int verify_background_selected = 2130904493;

    public static int verify_count = 2130904494;

    public static int verify_height = 2130904495;

    public static int verify_inputType = 2130904496;

    public static int verify_margin = 2130904497;

    public static int verify_password = 2130904498;

    public static int verify_password_visible_time = 2130904499;

    public static int verify_textColor = 2130904500;

    public static int verify_textSize = 2130904501;

    public static int verify_width = 2130904502;

    private R$attr() {
    }
}
