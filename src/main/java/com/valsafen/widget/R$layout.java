/*
 * Holds int identifiers for layout resources as 26 public static, non-final fields. They are
 * listed in ASCII name order, and their values rise in that order.
 */
package com.valsafen.widget;

public final class R$layout {
    
    /**
     * 2131427927 sits 180 below the next value, 2131428107. The 25 widget_ entries after it run
     * consecutively up to 2131428131.
     */
    public static int modulemain_dialog_birthday_gift_layout = 2131427927;

    public static int widget_chatinput_item_emoji_select = 2131428107;

    public static int widget_dialog_daily_signin = 2131428108;

    public static int widget_dialog_gift_panel = 2131428109;
    
    public static int widget_dialog_newbie_bonus_layout = 2131428110;

    public static int widget_dialog_play_gift = 2131428111;
    
    public static int widget_dialog_pre_call_fee_info = 2131428112;

    public static int widget_dialog_recommend_anchor = 2131428113;

    public static int widget_dialog_sign_reward = 2131428114;

    public static int widget_fragment_dynamic_emoji_parent = 2131428115;

    /**
     * Comes before widget_fragment_emoji_parent because a name that is a prefix of another sorts
     * first; values 2131428116 and 2131428117 keep that order.
     */
    public static int widget_fragment_emoji = 2131428116;

    public static int widget_fragment_emoji_parent = 2131428117;

    public static int widget_fragment_general_setting = 2131428118;
    
    public static int widget_fragment_gift = 2131428119;
    
    public static int widget_fragment_gift_child_category = 2131428120;
    
    public static int widget_item_birthday_gift = 2131428121;
    
    public static int widget_item_emoji = 2131428122;
    
    public static int widget_item_gift = 2131428123;
    
    public static int widget_item_gift_amount = 2131428124;
    
    public static int widget_item_gift_user = 2131428125;
    
    public static int widget_item_newbie_bonus_recharge = 2131428126;
    
    public static int widget_item_seats_price = 2131428127;
    
    public static int widget_item_sigin_reward = 2131428128;
    
    public static int widget_item_vip_emoji = 2131428129;
    
    public static int widget_pop_gift_amount = 2131428130;
    
    public static int widget_pop_seats_price = 2131428131;

    /**
     * Private, so other classes cannot create instances; all access goes through the static
     * fields.
     */
    private R$layout() {
    }
}
