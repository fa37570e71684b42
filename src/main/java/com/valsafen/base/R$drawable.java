/*
 * Resource IDs for base drawables: app-update, back, avatar, diamond, sex and empty-state icons,
 * plus button, dialog and underline shape backgrounds.
 */
package com.valsafen.base;

public final class R$drawable {

    /**
     * Pass these IDs to APIs that take a drawable resource, such as ImageView.setImageResource or
     * ContextCompat.getDrawable; the int itself is not a Drawable.
     */
    public static int base_icon_app_update = 2131165307;

    public static int base_icon_back = 2131165308;

    public static int base_icon_default_avatar = 2131165309;

    public static int base_icon_diamond_small = 2131165310;

    public static int base_icon_diamond_teen = 2131165311;

    public static int base_icon_fight_small = 2131165312;

    public static int base_icon_full_screen_empty = 2131165313;

    public static int base_icon_placeholder_avatar = 2131165315;

    public static int base_icon_sex_boy = 2131165316;

    public static int base_icon_sex_girl = 2131165317;

    public static int bg_shape_app_update_bg = 2131165319;

    public static int bg_shape_button_cancel = 2131165320;

    public static int bg_shape_button_confirm = 2131165321;

    public static int bg_shape_button_main = 2131165322;

    public static int bg_shape_button_main_fans_club = 2131165323;

    public static int bg_shape_button_main_focused = 2131165324;

    public static int bg_shape_button_main_round15 = 2131165325;

    public static int bg_shape_button_main_round28 = 2131165326;

    public static int bg_shape_button_main_unfocus = 2131165327;

    public static int btn_common_oval = 2131165334;

    public static int icon_dynamic_img_save = 2131165593;

    public static int live_icon_nickname_dialog_close = 2131165999;

    public static int room_bg_shape_white_20 = 2131167186;

    public static int shape_bottom_line_normal = 2131167363;

    public static int shape_bottom_line_select = 2131167364;

    private R$drawable() {
    }
}
