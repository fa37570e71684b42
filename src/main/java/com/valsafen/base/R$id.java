/*
 * View IDs for title bar parts, dialog titles, contents and buttons, app-update text, the refresh
 * list, picture-picker options and a security-code input.
 */
package com.valsafen.base;

public final class R$id {

    /**
     * Look this up with findViewById on a view from a layout that declares it; a view tree without
     * this ID makes findViewById return null.
     */
    public static int base_dialog_tv_confirm = 2131230829;

    public static int base_dialog_tv_content = 2131230830;

    public static int base_dialog_tv_title = 2131230831;

    public static int base_divider = 2131230832;

    public static int base_fl_content = 2131230833;

    public static int base_iv_back = 2131230834;

    public static int base_iv_right1 = 2131230835;

    public static int base_iv_right2 = 2131230836;

    public static int base_ll_dialog_content = 2131230837;

    public static int base_titlebar = 2131230838;

    public static int base_tv_app_update_content = 2131230839;

    public static int base_tv_app_update_hint = 2131230840;

    public static int base_tv_cancel = 2131230841;

    /**
     * base_tv_confirm, base_tv_dialog_confirm, base_dialog_tv_confirm and tv_confirm are four
     * distinct IDs, so a lookup must use the one its layout declares.
     */
    public static int base_tv_confirm = 2131230842;

    public static int base_tv_dialog_cancel = 2131230843;

    public static int base_tv_dialog_confirm = 2131230844;

    public static int base_tv_dialog_content = 2131230845;

    public static int base_tv_dialog_content1 = 2131230846;

    public static int base_tv_dialog_negative = 2131230847;

    public static int base_tv_dialog_positive = 2131230848;

    public static int base_tv_dialog_title = 2131230849;

    public static int base_tv_dialog_title1 = 2131230850;

    public static int base_tv_right = 2131230851;

    public static int base_tv_title = 2131230852;

    public static int base_tv_version = 2131230853;

    public static int base_view_dialog_ver = 2131230854;

    public static int common_recyclerview = 2131231049;

    public static int common_smart_refresh_layout = 2131231051;

    public static int common_tv_album = 2131231052;

    public static int common_tv_camera = 2131231053;

    public static int common_tv_picture_cancel = 2131231064;

    public static int edit_security_code = 2131231249;

    public static int fl_name = 2131231326;

    public static int img_close = 2131231410;

    public static int rl_title_bar = 2131233756;

    public static int rootView = 2131233948;

    public static int tv_confirm = 2131234244;

    public static int tv_empty_content = 2131234264;

    public static int tv_title = 2131234324;

    private R$id() {
    }
}
