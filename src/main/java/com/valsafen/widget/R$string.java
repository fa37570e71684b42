/*
 * Holds int identifiers for string resources as public static, non-final fields. Names are in
 * ASCII order, and values rise in that order from 2131820931 to 2131822658. Other classes read
 * each value at run time, so none of them can be a switch case label.
 */
package com.valsafen.widget;

public final class R$string {
    
    public static int live_chat_room_boss_seats_price_and_day = 2131820931;
    
    /**
     * live_room_gift_all_mic and live_room_gift_all_room take consecutive values, 2131821376 and
     * 2131821377.
     */
    public static int live_room_gift_all_mic = 2131821376;
    
    public static int live_room_gift_all_room = 2131821377;
    
    public static int main_birthday_gift_get_success = 2131821632;
    
    public static int modulecommon_birthday_gift_receive = 2131822378;
    
    public static int modulecommon_birthday_gift_share = 2131822379;
    
    /**
     * From here to widget_your_bag_check, all 39 widget_ entries run consecutively from 2131822620
     * to 2131822658.
     */
    public static int widget_add_user = 2131822620;
    
    public static int widget_anchor_follow = 2131822621;
    
    public static int widget_anchor_followed = 2131822622;
    
    public static int widget_day_w = 2131822623;
    
    public static int widget_famous_gift_ranking_click = 2131822624;
    
    public static int widget_get_rewards_with_your = 2131822625;
    
    public static int widget_gift_recharge = 2131822626;
    
    public static int widget_gift_send = 2131822627;
    
    /**
     * Directly follows widget_gift_send (2131822627) because a prefix sorts first, and it comes
     * ahead of widget_gift_send_to since 'a' precedes 't'.
     */
    public static int widget_gift_send_all_in_room = 2131822628;
    
    public static int widget_gift_send_to = 2131822629;
    
    public static int widget_join_live_room_countdown = 2131822630;

    public static int widget_live_room_off_line = 2131822631;

    public static int widget_lucky_gifts = 2131822632;
    
    public static int widget_lucky_gifts_marquee = 2131822633;
    
    public static int widget_remind_me = 2131822634;
    
    public static int widget_reward = 2131822635;
    
    public static int widget_select_gift_first = 2131822636;
    
    public static int widget_select_user_first = 2131822637;
    
    public static int widget_send = 2131822638;
    
    /**
     * Seven widget_setting_ names are each followed by a _desc entry at one higher: car_effect,
     * car_effect_me, game_float, gift_effect, gift_effect_me, gift_float and translation. For
     * example, 2131822639 is paired with 2131822640.
     */
    public static int widget_setting_car_effect = 2131822639;
    
    public static int widget_setting_car_effect_desc = 2131822640;
    
    public static int widget_setting_car_effect_me = 2131822641;
    
    public static int widget_setting_car_effect_me_desc = 2131822642;
    
    public static int widget_setting_game_float = 2131822643;
    
    public static int widget_setting_game_float_desc = 2131822644;
    
    public static int widget_setting_gift_effect = 2131822645;
    
    public static int widget_setting_gift_effect_desc = 2131822646;
    
    public static int widget_setting_gift_effect_me = 2131822647;
    
    public static int widget_setting_gift_effect_me_desc = 2131822648;
    
    public static int widget_setting_gift_float = 2131822649;
    
    public static int widget_setting_gift_float_desc = 2131822650;
    
    public static int widget_setting_translation = 2131822651;

    public static int widget_setting_translation_desc = 2131822652;

    public static int widget_setting_video_call = 2131822653;
    
    public static int widget_sign_in = 2131822654;
    
    public static int widget_signed = 2131822655;
    
    public static int widget_times = 2131822656;
    
    public static int widget_x_diamonds = 2131822657;
    
    /**
     * Highest value in the class; every earlier field is smaller.
     */
    public static int widget_your_bag_check = 2131822658;

    private R$string() {
    }
}
