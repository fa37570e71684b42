/*
 * Holds int identifiers for drawable resources, one public static field per name, with nothing
 * else but a private constructor. Names are in ASCII order, and values rise in that same order
 * from 2131165314 to 2131167439. Values are consecutive inside some prefix runs, with gaps between
 * runs. Because no field is final, other classes read the current value at run time instead of
 * copying it in as a constant, and a switch cannot use these fields as case labels.
 */
package com.valsafen.widget;

public final class R$drawable {
    
    public static int base_icon_lucky_times_bg = 2131165314;
    
    public static int call_icon_arrow_right = 2131165349;
    
    public static int call_icon_big_call = 2131165351;
    
    /**
     * 351 above call_icon_big_call (2131165351 to 2131165702), so a value cannot be worked out
     * from its neighbour by a fixed step.
     */
    public static int live_bg_gift_selected = 2131165702;
    
    public static int live_fans_club_diamond = 2131165790;
    
    public static int live_icon_arrow_down_small = 2131165822;
    
    /**
     * 2131165823 is skipped between live_icon_arrow_down_small and this entry, while
     * live_icon_arrow_top_small follows at exactly one higher.
     */
    public static int live_icon_arrow_right_small = 2131165824;
    
    public static int live_icon_arrow_top_small = 2131165825;
    
    public static int live_icon_gift_combo_bg = 2131165896;
    
    public static int live_icon_gift_default = 2131165897;
    
    public static int live_icon_gift_famous = 2131165929;
    
    public static int live_icon_gift_lucky = 2131165930;
    
    public static int live_icon_gift_lucky_time_bg = 2131165931;
    
    public static int live_icon_gift_send = 2131165932;
    
    /**
     * Sorts right after live_icon_gift_send because a name that is a prefix of another comes
     * first. The five entries from live_icon_gift_famous to here run consecutively, 2131165929 to
     * 2131165933.
     */
    public static int live_icon_gift_send1 = 2131165933;
    
    /**
     * Jumps 289 above the previous value (2131165933 to 2131166222).
     */
    public static int live_red_point = 2131166222;
    
    public static int live_special_seat_diamond = 2131166357;
    
    public static int main_bg_daily_sigin = 2131166423;
    
    public static int main_bg_sign_in = 2131166437;
    
    /**
     * The eleven main_icon_newbie_ entries run consecutively from 2131166473 to 2131166483.
     */
    public static int main_icon_newbie_bg = 2131166473;
    
    public static int main_icon_newbie_btn = 2131166474;
    
    public static int main_icon_newbie_close = 2131166475;
    
    public static int main_icon_newbie_gift_bg_big = 2131166476;
    
    public static int main_icon_newbie_gift_bg_small = 2131166477;
    
    public static int main_icon_newbie_gift_coin_1 = 2131166478;
    
    public static int main_icon_newbie_gift_coin_2 = 2131166479;
    
    public static int main_icon_newbie_gift_coin_3 = 2131166480;
    
    /**
     * Follows main_icon_newbie_gift_coin_3 because '3' precedes 'b' in ASCII, and its value
     * continues the run at 2131166481.
     */
    public static int main_icon_newbie_gift_coin_bg = 2131166481;
    
    public static int main_icon_newbie_head = 2131166482;
    
    public static int main_icon_newbie_recharge_bg = 2131166483;
    
    public static int main_icon_sign_checked = 2131166498;
    
    public static int main_icon_sign_uncheck = 2131166499;
    
    /**
     * The five modulemain_ entries run consecutively from 2131166982 to 2131166986.
     */
    public static int modulemain_birthday_bg = 2131166982;
    
    public static int modulemain_ic_birthday_receive = 2131166983;
    
    public static int modulemain_ic_birthday_receive_end = 2131166984;
    
    public static int modulemain_ic_birthday_share = 2131166985;
    
    public static int modulemain_shape_birthday_bg = 2131166986;
    
    /**
     * The three room_ entries are consecutive, 2131167261 to 2131167263.
     */
    public static int room_icon_gift_item_lit_check = 2131167261;
    
    public static int room_icon_gift_item_lit_uncheck = 2131167262;
    
    public static int room_icon_gift_item_top_user = 2131167263;
    
    /**
     * From here to widget_style_sigin, the 36 widget_ entries run consecutively from 2131167404 to
     * 2131167439.
     */
    public static int widget_bg_reward = 2131167404;
    
    public static int widget_bg_reward_item = 2131167405;
    
    public static int widget_bg_shape_button = 2131167406;
    
    public static int widget_bg_shape_fee_dialog = 2131167407;
    
    public static int widget_bg_shape_white_15 = 2131167408;
    
    public static int widget_bg_signed = 2131167409;
    
    public static int widget_icon_delete = 2131167410;
    
    public static int widget_icon_emoji = 2131167411;
    
    public static int widget_icon_emoji_momkey = 2131167412;
    
    public static int widget_icon_emoji_vip = 2131167413;
    
    public static int widget_icon_emoji_yellow_face = 2131167414;
    
    public static int widget_icon_gift_user_captain_blue = 2131167415;
    
    public static int widget_icon_gift_user_captain_red = 2131167416;
    
    public static int widget_icon_recommend_bg1 = 2131167417;
    
    public static int widget_icon_recommend_bg2 = 2131167418;
    
    public static int widget_icon_recommend_btn_follow = 2131167419;
    
    public static int widget_icon_recommend_btn_follow_check = 2131167420;
    
    public static int widget_icon_recommend_follow_heart = 2131167421;
    
    public static int widget_icon_recommend_live_tag_bg = 2131167422;
    
    public static int widget_icon_recommend_love_tip = 2131167423;
    
    public static int widget_icon_recommend_title = 2131167424;
    
    public static int widget_icon_seats_price_down_arrow = 2131167425;
    
    public static int widget_icon_user_selected = 2131167426;
    
    public static int widget_shape_bg_gift_amount = 2131167427;
    
    public static int widget_shape_bg_gift_panel = 2131167428;
    
    public static int widget_shape_bg_seats_price = 2131167429;
    
    public static int widget_shape_emoji_normal = 2131167430;
    
    public static int widget_shape_emoji_selected = 2131167431;
    
    public static int widget_shape_gift_child_selected = 2131167432;
    
    public static int widget_shape_gift_child_unselected = 2131167433;
    
    public static int widget_shape_gift_dialog_bottom = 2131167434;
    
    public static int widget_shape_gift_indicator = 2131167435;
    
    public static int widget_shape_gradient = 2131167436;
    
    public static int widget_shape_send = 2131167437;
    
    public static int widget_shape_sign_day = 2131167438;
    
    /**
     * Highest value in the class; every earlier field is smaller.
     */
    public static int widget_style_sigin = 2131167439;

    private R$drawable() {
    }
}
