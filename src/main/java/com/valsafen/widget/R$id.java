/*
 * Holds int identifiers for view ids as public static fields, one per name, with nothing else but
 * a private constructor. Entries are in ASCII order of their names, and the values rise strictly
 * in that same order, from 2131230892 for btn_top_up to 2131234445 for widget_tv_send. Many
 * numbers are skipped between neighbours along the way. No field is final, so none is a
 * compile-time constant: other classes read the current value at run time, and a switch cannot use
 * these fields as case labels.
 */
package com.valsafen.widget;

/**
 * Only static state: the values are assigned when the class is initialized on first use, and no
 * method depends on any order of calls.
 */
public final class R$id {
    
    /**
     * Lowest value of the class; every later field is larger than 2131230892.
     */
    public static int btn_top_up = 2131230892;
    
    public static int call_fl_fee_dialog_avatar = 2131230899;
    
    public static int call_guide = 2131230914;
    
    public static int call_headerwear_fee_dialog = 2131230915;
    
    public static int call_iv_fee_dialog_avatar = 2131230917;
    
    public static int call_iv_fee_dialog_cast = 2131230918;
    
    public static int call_tv_fee_dialog_balance = 2131230953;
    
    public static int call_tv_fee_dialog_cast = 2131230954;
    
    public static int call_tv_fee_dialog_id = 2131230955;
    
    public static int call_tv_fee_dialog_nickname = 2131230956;
    
    public static int call_tv_fee_dialog_start = 2131230957;
    
    /**
     * Sits 35 above the previous entry (2131230957 to 2131230992); neighbouring names do not imply
     * neighbouring values.
     */
    public static int cbr_progress = 2131230992;
    
    public static int cs_iv_emoji = 2131231126;
    
    public static int cs_rv_emoji = 2131231144;
    
    public static int day1 = 2131231168;
    
    public static int fl_translation = 2131231330;
    
    public static int icon_emoji = 2131231376;
    
    public static int img_bg = 2131231402;
    
    public static int img_gift_famous = 2131231423;
    
    public static int img_id = 2131231424;
    
    public static int img_love_pop = 2131231426;
    
    /**
     * Sorts before iv_anchor_avatar because '1' (0x31) precedes '_' (0x5F) in ASCII.
     */
    public static int iv1 = 2131231474;
    
    public static int iv_anchor_avatar = 2131231493;
    
    public static int iv_avatar = 2131231494;
    
    public static int iv_close = 2131231501;
    
    public static int iv_coins_1 = 2131231502;
    
    public static int iv_country = 2131231503;
    
    public static int iv_live_play = 2131231507;
    
    public static int iv_reward_1 = 2131231522;
    
    public static int iv_reward_2 = 2131231523;
    
    public static int iv_reward_3 = 2131231524;
    
    public static int iv_star_decoration_1 = 2131231527;
    
    /**
     * The live_ names run from here to live_vp_gift. Values still skip inside the run: this entry
     * is 2131231577 and the next is 2131231580.
     */
    public static int live_container_gift_fl_container = 2131231577;

    public static int live_container_vap_gift = 2131231580;

    public static int live_container_video_gift = 2131231581;
    
    public static int live_fl_end_container = 2131231604;
    
    public static int live_fl_gallery = 2131231610;
    
    public static int live_fl_gift_count = 2131231611;
    
    public static int live_fl_gift_item = 2131231613;
    
    public static int live_fl_gift_pop_container = 2131231614;
    
    public static int live_fl_gift_user_group = 2131231615;
    
    public static int live_fl_top_user = 2131231665;
    
    public static int live_gift_content = 2131231676;
    
    public static int live_gift_divider = 2131231677;
    
    public static int live_img_gallery_avatar = 2131231701;
    
    public static int live_img_top_user_avatar = 2131231728;
    
    public static int live_iv_activity_item = 2131231738;
    
    public static int live_iv_combo_gift = 2131231760;
    
    public static int live_iv_gift_famous_tag = 2131231779;
    
    public static int live_iv_gift_gallery_tag = 2131231780;
    
    public static int live_iv_gift_group_arrow = 2131231781;
    
    public static int live_iv_gift_name = 2131231783;
    
    public static int live_iv_gift_number = 2131231784;
    
    public static int live_iv_gift_pic = 2131231785;
    
    public static int live_iv_gift_send_users = 2131231786;
    
    public static int live_iv_gift_tag = 2131231788;
    
    public static int live_iv_gift_value = 2131231789;
    
    public static int live_iv_send_count = 2131231929;
    
    public static int live_iv_special_gift_icon = 2131231935;
    
    public static int live_ll_combo_gift_container = 2131231994;
    
    public static int live_ll_gift_famous = 2131231999;
    
    public static int live_ll_gift_lucky = 2131232000;
    
    public static int live_ll_special_gift = 2131232046;
    
    public static int live_rl_gift_group_users = 2131232090;
    
    public static int live_rl_gift_users = 2131232091;
    
    public static int live_rv_gift = 2131232103;
    
    public static int live_rv_gift_amount = 2131232104;
    
    public static int live_rv_gift_send_users = 2131232105;
    
    public static int live_setting_red_point = 2131232148;
    
    public static int live_tab_child_gift = 2131232161;
    
    public static int live_tab_gift = 2131232162;
    
    public static int live_tv_combo_gift_count = 2131232211;
    
    public static int live_tv_gift_diamond_count = 2131232241;
    
    public static int live_tv_gift_group_send_all_room = 2131232246;
    
    public static int live_tv_gift_group_send_tag = 2131232247;
    
    public static int live_tv_gift_lucky_diamond = 2131232248;
    
    public static int live_tv_gift_lucky_marquee = 2131232249;
    
    public static int live_tv_gift_lucky_time = 2131232250;
    
    public static int live_tv_gift_recharge = 2131232252;
    
    public static int live_tv_gift_select_user = 2131232253;
    
    /**
     * A name that is a prefix of another sorts first, so this entry (2131232254) sits directly
     * before live_tv_gift_send_tag (2131232255).
     */
    public static int live_tv_gift_send = 2131232254;
    
    public static int live_tv_gift_send_tag = 2131232255;
    
    public static int live_tv_gift_user_group = 2131232258;
    
    public static int live_tv_item_gift_amount = 2131232287;
    
    public static int live_tv_lucky_time = 2131232302;
    
    public static int live_tv_send_count = 2131232421;
    
    public static int live_tv_special_gift_tips = 2131232426;
    
    public static int live_view_gift_space = 2131232498;
    
    public static int live_vp_child_gift = 2131232518;
    
    public static int live_vp_gift = 2131232519;
    
    public static int ll_follow_button = 2131232561;
    
    public static int ll_main_container = 2131232566;

    /**
     * Two above ll_main_container (2131232566 to 2131232568), with 2131232567 unused by any field
     * here.
     */
    public static int ll_option_1 = 2131232568;
    
    public static int ll_rewards_container = 2131232571;
    
    public static int ll_rewards_right = 2131232572;
    
    public static int ll_user_info = 2131232579;
    
    public static int main_cb_remind = 2131232658;
    
    public static int main_fl_reward_icon = 2131232668;

    public static int main_iv_signed = 2131232743;
    
    public static int main_rv_sign_days = 2131232779;

    public static int main_tv_sign = 2131232827;

    public static int main_tv_sign_day = 2131232828;
    
    /**
     * Jumps 526 above main_tv_sign_day (2131232828 to 2131233354), the widest step between the
     * main_ and mine_ names.
     */
    public static int mine_rv_personal_detail_label = 2131233354;

    public static int mine_view_user_gender = 2131233533;
    
    public static int nickname = 2131233590;
    
    public static int recycler = 2131233724;

    public static int rl_anchor_avatar_container = 2131233745;

    public static int rl_bonus_container = 2131233747;
    
    public static int rl_pretty = 2131233752;
    
    public static int rl_reward_crown = 2131233753;
    
    public static int rl_reward_item = 2131233754;
    
    public static int rl_reward_left = 2131233755;
    
    public static int rv_gift_list = 2131233970;
    
    public static int select_layout = 2131234019;

    /**
     * The only mixed-case name here. It still fits the ASCII order: "sh" follows select_layout's
     * "se" and precedes svga_reward_1.
     */
    public static int shineUidView = 2131234041;

    /**
     * svga_reward_1 to svga_reward_3 take three consecutive values, 2131234098 to 2131234100.
     */
    public static int svga_reward_1 = 2131234098;

    public static int svga_reward_2 = 2131234099;

    public static int svga_reward_3 = 2131234100;

    public static int tv1 = 2131234194;

    public static int tv_coins_amount_1 = 2131234240;

    public static int tv_daily_recommended = 2131234253;
    
    public static int tv_desc = 2131234255;

    public static int tv_description = 2131234258;

    public static int tv_follow = 2131234267;

    public static int tv_follow_heart = 2131234268;

    public static int tv_get = 2131234270;

    public static int tv_id = 2131234272;
    
    public static int tv_newbie_bonus = 2131234293;

    public static int tv_price_1 = 2131234296;

    public static int tv_reward_days1 = 2131234306;

    public static int tv_reward_days2 = 2131234307;

    public static int tv_reward_days3 = 2131234308;

    public static int tv_share = 2131234317;

    /**
     * Precedes tv_username because '_' (0x5F) sorts before 'n' (0x6E), matching the values
     * 2131234331 and 2131234333.
     */
    public static int tv_user_id = 2131234331;

    public static int tv_username = 2131234333;

    public static int vp_emoji = 2131234411;

    /**
     * Sorts before every widget_ name because '_' precedes 'i' in ASCII.
     */
    public static int w_iv_vip_emoji = 2131234412;

    public static int widget_iv_emoji_delete = 2131234418;

    public static int widget_iv_emoji_normal = 2131234419;
    
    public static int widget_iv_emoji_normal_monkey = 2131234420;
    
    public static int widget_iv_emoji_normal_yellow_face = 2131234421;
    
    public static int widget_iv_emoji_vip = 2131234422;
    
    public static int widget_iv_gift_user_avatar = 2131234423;
    
    public static int widget_iv_gift_user_captain = 2131234424;
    
    public static int widget_iv_gift_user_selected = 2131234425;
    
    public static int widget_iv_reward_icon1 = 2131234426;
    
    public static int widget_iv_reward_icon2 = 2131234427;

    /**
     * Skips 2131234428 after widget_iv_reward_icon2 (2131234427). From here the values are
     * consecutive through widget_switch_video_call at 2131234440.
     */
    public static int widget_ll_reward1 = 2131234429;
    
    public static int widget_ll_reward2 = 2131234430;
    
    public static int widget_rl_emoji_bottom = 2131234431;
    
    public static int widget_svga = 2131234432;
    
    public static int widget_switch_car_effects = 2131234433;
    
    public static int widget_switch_car_me_effects = 2131234434;
    
    public static int widget_switch_game_float = 2131234435;
    
    public static int widget_switch_gift_effects = 2131234436;
    
    public static int widget_switch_gift_float = 2131234437;
    
    public static int widget_switch_gift_me_effects = 2131234438;

    public static int widget_switch_translation = 2131234439;

    public static int widget_switch_video_call = 2131234440;
    
    /**
     * Skips 2131234441 after widget_switch_video_call; the last four entries then run 2131234442
     * to 2131234445.
     */
    public static int widget_tv_reward_name1 = 2131234442;
    
    public static int widget_tv_reward_name2 = 2131234443;
    
    public static int widget_tv_reward_ok = 2131234444;
    
    /**
     * Highest value in the class; every earlier field is smaller.
     */
    public static int widget_tv_send = 2131234445;

    /**
     * Private, so other classes cannot create instances; all access goes through the static
     * fields.
     */
    private R$id() {
    }
}
