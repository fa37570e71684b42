/*
 * Maps each drawable name to its int resource id, in ascending value order. Every field is a
 * constant variable, so javac copies the literal into any class that reads it, and that class
 * keeps the old number until it is recompiled. The values form several runs separated by gaps, so
 * code must name the drawable it wants instead of adding an offset to a neighbouring id.
 */
package com.ixsafen.dynamic;

public final class R$drawable {
    public static final int base_icon_back = 2131230836;
    /**
     * common_icon_default is 115 above base_icon_back: 2131230951 minus 2131230836.
     */
    public static final int common_icon_default = 2131230951;
    /**
     * The fifteen entries from here through dynamic_upload_service_shadow_bg take every value from
     * 2131231029 to 2131231043, one apart, and the run ends there, since ic_launcher_background
     * follows at 2131231051.
     */
    public static final int dynamic_bg_list = 2131231029;
    public static final int dynamic_bottom_dialog_bg = 2131231030;
    public static final int dynamic_bottom_dialog_btn_bg = 2131231031;
    public static final int dynamic_dialog_send_bg = 2131231032;
    public static final int dynamic_gift_reward_num_layout_bg = 2131231033;
    public static final int dynamic_header_busy = 2131231034;
    public static final int dynamic_header_online = 2131231035;
    public static final int dynamic_notify_btn_bg = 2131231036;
    public static final int dynamic_notify_filter_bg = 2131231037;
    public static final int dynamic_red_point = 2131231038;
    public static final int dynamic_send_layout_bg = 2131231039;
    public static final int dynamic_submit_bg_check = 2131231040;
    public static final int dynamic_submit_bg_uncheck = 2131231041;
    public static final int dynamic_upload_service_bg = 2131231042;
    public static final int dynamic_upload_service_shadow_bg = 2131231043;
    public static final int ic_launcher_background = 2131231051;
    /**
     * From icon_dynamic_bell (2131231059) to icon_dynamic_gift_up (2131231072) the fourteen ids
     * are consecutive.
     */
    public static final int icon_dynamic_bell = 2131231059;
    public static final int icon_dynamic_comment_at = 2131231060;
    public static final int icon_dynamic_comment_del = 2131231061;
    public static final int icon_dynamic_comment_down = 2131231062;
    public static final int icon_dynamic_comment_emoji = 2131231063;
    public static final int icon_dynamic_comment_up = 2131231064;
    public static final int icon_dynamic_friend_check = 2131231065;
    public static final int icon_dynamic_friend_select_search = 2131231066;
    public static final int icon_dynamic_friend_select_search_bg = 2131231067;
    public static final int icon_dynamic_friend_uncheck = 2131231068;
    public static final int icon_dynamic_gift = 2131231069;
    public static final int icon_dynamic_gift_dialog_bg = 2131231070;
    public static final int icon_dynamic_gift_down = 2131231071;
    public static final int icon_dynamic_gift_up = 2131231072;
    /**
     * icon_dynamic_like is 2131231074, two above icon_dynamic_gift_up rather than one, so no field
     * in this class holds 2131231073 and stepping up by one from gift_up lands on an id not
     * declared here.
     */
    public static final int icon_dynamic_like = 2131231074;
    public static final int icon_dynamic_more = 2131231075;
    public static final int icon_dynamic_msg = 2131231076;
    public static final int icon_dynamic_notify_del = 2131231077;
    public static final int icon_dynamic_notify_like = 2131231078;
    public static final int icon_dynamic_notify_msg = 2131231079;
    public static final int icon_dynamic_notify_unlike = 2131231080;
    public static final int icon_dynamic_pop_close = 2131231081;
    public static final int icon_dynamic_post = 2131231082;
    public static final int icon_dynamic_post_arrow_right = 2131231083;
    public static final int icon_dynamic_post_at = 2131231084;
    public static final int icon_dynamic_post_friend = 2131231085;
    public static final int icon_dynamic_post_gray = 2131231086;
    public static final int icon_dynamic_post_img_add = 2131231087;
    public static final int icon_dynamic_post_img_del = 2131231088;
    public static final int icon_dynamic_post_msg = 2131231089;
    public static final int icon_dynamic_post_refresh = 2131231090;
    public static final int icon_dynamic_post_video_play = 2131231091;
    /**
     * icon_dynamic_unlike jumps from 2131231091 to 2131231102, skipping ten values, although it
     * directly follows icon_dynamic_post_video_play in this list.
     */
    public static final int icon_dynamic_unlike = 2131231102;
    public static final int icon_dynamic_upload_float_view = 2131231103;
    public static final int icon_dynamic_user_follow = 2131231104;
    public static final int icon_dynamic_video_back = 2131231105;
    /**
     * icon_dynamic_video_save is 2131231109, four above icon_dynamic_video_back, and the mute
     * entry that follows skips 2131231110 as well.
     */
    public static final int icon_dynamic_video_save = 2131231109;
    public static final int icon_dynamic_video_voice_mute = 2131231111;
    public static final int icon_dynamic_video_voice_unmute = 2131231112;
    public static final int icon_dynamic_water_make = 2131231113;
    /**
     * The live_ entries are not contiguous: two adjacent ids at 2131231316 and 2131231317, then
     * 2131231361, then five consecutive ids from 2131231395 to 2131231399.
     */
    public static final int live_icon_report_add_pic = 2131231316;
    public static final int live_icon_report_delete = 2131231317;
    public static final int live_selector_bg_report_submit = 2131231361;
    public static final int live_shape_bg_report_cancle = 2131231395;
    public static final int live_shape_bg_report_reason = 2131231396;
    public static final int live_shape_bg_report_reason_selected = 2131231397;
    public static final int live_shape_bg_report_submit_enable = 2131231398;
    public static final int live_shape_bg_report_submit_unenable = 2131231399;
    public static final int main_shape_tab_indicator_room = 2131231548;
    public static final int mine_icon_avatar_placeholder = 2131231693;
    /**
     * The four rc_ ids, 2131231973 to 2131231976, are consecutive and are the highest values in
     * this class.
     */
    public static final int rc_ic_sight_pause = 2131231973;
    public static final int rc_ic_sight_play = 2131231974;
    public static final int rc_ic_sight_player_paly = 2131231975;
    public static final int rc_ic_sight_seek_bar_thumb = 2131231976;

    /**
     * A private constructor keeps the class from being instantiated, so only its static constants
     * are ever read.
     */
    private R$drawable() {}
}
