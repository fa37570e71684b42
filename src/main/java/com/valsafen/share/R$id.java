/*
 * Holds integer view identifiers for the share module's layouts: sixteen consecutive values in
 * name order. A view is found by passing the matching field rather than a hard-coded number.
 */
package com.valsafen.share;

public final class R$id {
    public static int share_edt_search = 2131234023;
    public static int share_iv_app_icon = 2131234024;
    public static int share_iv_avatar = 2131234025;
    public static int share_iv_item_check = 2131234026;
    public static int share_iv_userid = 2131234027;
    public static int share_ll_app_container = 2131234028;
    public static int share_rv_contacts = 2131234029;
    public static int share_rv_third_platform = 2131234030;
    public static int share_smart_refresh_layout = 2131234031;
    public static int share_tab_type = 2131234032;
    public static int share_tv_app_name = 2131234033;
    public static int share_tv_name = 2131234034;
    public static int share_tv_search = 2131234035;
    public static int share_tv_start_share = 2131234036;
    public static int share_userlabels = 2131234037;
    public static int share_vp_type = 2131234038;

    private R$id() {
    }
}
