/*
 * Layout resource IDs for the base activity shell, title bar, empty states, refresh list and the
 * common, update, picture-select, single-confirm and room password dialogs.
 */
package com.valsafen.base;

public final class R$layout {

    /**
     * Pass these IDs to setContentView or LayoutInflater.inflate, which expect a layout resource
     * and not a view ID.
     */
    public static int base_activity = 2131427373;

    public static int base_dialog_app_update = 2131427374;

    public static int base_dialog_common = 2131427375;

    public static int base_dialog_common_blue = 2131427376;

    public static int base_dialog_picture_select = 2131427377;

    public static int base_dialog_single_confirm = 2131427378;

    public static int base_dialog_single_confirm_blue = 2131427379;

    public static int base_layout_empty_text = 2131427380;

    public static int base_layout_full_screen_empty = 2131427381;

    public static int base_layout_refresh_recyclerview = 2131427382;

    public static int base_layout_titlebar = 2131427383;

    public static int room_dialog_pwd = 2131428039;

    private R$layout() {
    }
}
