/*
 * Maps each drawable name to an int identifier through one public static field per name, in a
 * class that cannot be instantiated. The fields are listed in name order, and their values rise in
 * that same order, so no two names share a value. The fields are not final, so the compiler does
 * not inline them: readers fetch the current value at run time, and any write to a field is seen
 * by every later reader in the process.
 */
package com.ixsafen.call;

public final class R$drawable {
    /**
     * The call_ entries are not contiguous: call_bg_shape_country_unselected is 2131165343 and
     * call_icon_beauty is 2131165350, so adding to one value does not give the next name.
     */
    public static int call_bg_connect = 2131165339;
    public static int call_bg_result_data = 2131165340;
    public static int call_bg_room_top = 2131165341;
    public static int call_bg_shape_country_selected = 2131165342;
    public static int call_bg_shape_country_unselected = 2131165343;
    public static int call_icon_beauty = 2131165350;
    public static int call_icon_close_camera = 2131165352;
    public static int call_icon_close_voice = 2131165353;
    public static int call_icon_float_enter = 2131165357;
    public static int call_icon_gift = 2131165358;
    public static int call_icon_open_camera = 2131165360;
    public static int call_icon_open_voice = 2131165361;
    public static int call_icon_start_small = 2131165362;
    public static int call_icon_switch_camera = 2131165363;
    public static int call_icon_zoom = 2131165364;
    public static int ic_launcher = 2131165565;
    /**
     * The party_ entries run from 2131167038 to 2131167057 with no gaps, but tab_indicator jumps
     * to 2131167377.
     */
    public static int party_bg_room_top_new = 2131167038;
    public static int party_bg_shape_country_selected = 2131167039;
    public static int party_bg_shape_country_unselected = 2131167040;
    public static int party_icon_country_default = 2131167041;
    public static int party_icon_country_more = 2131167042;
    public static int party_icon_default_flag = 2131167043;
    public static int party_icon_live_fire = 2131167044;
    public static int party_icon_live_lock = 2131167045;
    public static int party_icon_live_room_tag = 2131167046;
    public static int party_icon_liveroom_bg = 2131167047;
    public static int party_icon_rank = 2131167048;
    public static int party_icon_search = 2131167049;
    public static int party_icon_start_live = 2131167050;
    public static int party_icon_tab_check = 2131167051;
    public static int party_icon_user_num = 2131167052;
    public static int party_shape_bg_live_fire = 2131167053;
    public static int party_shape_index_search = 2131167054;
    public static int party_shape_room_tag = 2131167055;
    public static int party_shape_room_type = 2131167056;
    public static int party_shape_room_type_party = 2131167057;
    public static int tab_indicator = 2131167377;

    /**
     * A private constructor leaves the static fields as the only way to use the class.
     */
    private R$drawable() {}
}
