/*
 * Holds one int identifier per layout in the mine module, each as a public static final constant,
 * so other code can name a layout by field rather than by a raw number. Nothing here is mutable or
 * instance-based, so the fields can be read in any order without setup. The values run from
 * 2131493200 to 2131493284 in steps of one, and the names follow in alphabetical order.
 */
package com.valsafen.mine;

/**
 * The class is final and its only constructor is private, so it serves purely as a namespace for
 * the constants below.
 */
public final class R$layout {
    /**
     * Each constant is a compile-time int, which Java inlines into any class that reads it, so
     * code that has already been compiled keeps the old number if a value here changes. The 85
     * entries are consecutive: subtract 2131493200 from a value to get its position in this list,
     * starting from zero, as with 2131493205 for mine_activity_anchor_camera at offset 5.
     */
    public static final int mine_activity_about_us = 2131493200;
    public static final int mine_activity_account_binding_phone = 2131493201;
    public static final int mine_activity_account_set_password = 2131493202;
    public static final int mine_activity_account_update_phone = 2131493203;
    public static final int mine_activity_account_verify_password = 2131493204;
    public static final int mine_activity_anchor_camera = 2131493205;
    public static final int mine_activity_anchor_center = 2131493206;
    public static final int mine_activity_anchor_certification = 2131493207;
    public static final int mine_activity_anchor_verify_code = 2131493208;
    public static final int mine_activity_backpack = 2131493209;
    public static final int mine_activity_backpack_expire = 2131493210;
    public static final int mine_activity_binding_account = 2131493211;
    public static final int mine_activity_center_history = 2131493212;
    public static final int mine_activity_cp_detail = 2131493213;
    public static final int mine_activity_edit_text_user_info = 2131493214;
    public static final int mine_activity_edit_user_info = 2131493215;
    public static final int mine_activity_fans = 2131493216;
    public static final int mine_activity_fans_club_detail = 2131493217;
    public static final int mine_activity_feedback = 2131493218;
    public static final int mine_activity_follows = 2131493219;
    public static final int mine_activity_friends = 2131493220;
    public static final int mine_activity_permission_set = 2131493221;
    public static final int mine_activity_privacy_set = 2131493222;
    public static final int mine_activity_set = 2131493223;
    public static final int mine_activity_store = 2131493224;
    public static final int mine_activity_switch_language = 2131493225;
    public static final int mine_activity_user_details = 2131493226;
    public static final int mine_activity_user_wallet = 2131493227;
    public static final int mine_activity_visitors = 2131493228;
    public static final int mine_activity_wallet_history_details = 2131493229;
    /**
     * Names with the dialog prefix take the ten values 2131493230 through 2131493239, directly
     * after the last activity entry.
     */
    public static final int mine_dialog_call_price_select = 2131493230;
    public static final int mine_dialog_cp_apply = 2131493231;
    public static final int mine_dialog_cp_controller = 2131493232;
    public static final int mine_dialog_prop_buy = 2131493233;
    public static final int mine_dialog_prop_buy_and_give = 2131493234;
    public static final int mine_dialog_prop_give = 2131493235;
    public static final int mine_dialog_report_user = 2131493236;
    public static final int mine_dialog_user_more = 2131493237;
    public static final int mine_dialog_user_relation = 2131493238;
    public static final int mine_dialog_visitors_stealth = 2131493239;
    /**
     * The fragment group covers 2131493240 through 2131493259, including the anchor certification
     * steps and the wallet tabs, in the same alphabetical order as the rest.
     */
    public static final int mine_fragment_anchor_auth_ing = 2131493240;
    public static final int mine_fragment_anchor_auth_not_passed = 2131493241;
    public static final int mine_fragment_anchor_auth_passed = 2131493242;
    public static final int mine_fragment_anchor_camera = 2131493243;
    public static final int mine_fragment_anchor_id_card = 2131493244;
    public static final int mine_fragment_anchor_identity = 2131493245;
    public static final int mine_fragment_anchor_preview = 2131493246;
    public static final int mine_fragment_backpack = 2131493247;
    public static final int mine_fragment_my_page = 2131493248;
    public static final int mine_fragment_prop_mall = 2131493249;
    public static final int mine_fragment_user_badge = 2131493250;
    public static final int mine_fragment_user_data = 2131493251;
    public static final int mine_fragment_wallet_diamond = 2131493252;
    public static final int mine_fragment_wallet_gold = 2131493253;
    public static final int mine_fragment_wallet_recharge = 2131493254;
    /**
     * Item-prefixed names take 2131493255 through 2131493262 and sit apart from the
     * mine_layout_item entries further down, because sorting by the full name places item before
     * layout.
     */
    public static final int mine_item_call_price = 2131493255;
    public static final int mine_item_cp_detail = 2131493256;
    public static final int mine_item_fans_club_detail = 2131493257;
    public static final int mine_item_fans_list = 2131493258;
    public static final int mine_item_prop_set_meal = 2131493259;
    public static final int mine_item_service = 2131493260;
    public static final int mine_item_userinfo_cp = 2131493261;
    public static final int mine_item_wallet_history_details = 2131493262;
    /**
     * The layout-prefixed group runs from 2131493263 to 2131493283.
     * mine_layout_user_name_and_id_view precedes mine_layout_user_name_view because the letter a
     * sorts before v after the shared user_name_ prefix.
     */
    public static final int mine_layout_anchor_center_empty = 2131493263;
    public static final int mine_layout_item_anchor_contribution_list = 2131493264;
    public static final int mine_layout_item_anchor_live_history = 2131493265;
    public static final int mine_layout_item_anchor_rewards = 2131493266;
    public static final int mine_layout_item_backpack = 2131493267;
    public static final int mine_layout_item_backpack_expire = 2131493268;
    public static final int mine_layout_item_blacklist = 2131493269;
    public static final int mine_layout_item_prop_mall = 2131493270;
    public static final int mine_layout_item_recharge_new = 2131493271;
    public static final int mine_layout_item_recharge_product = 2131493272;
    public static final int mine_layout_item_switch_language = 2131493273;
    public static final int mine_layout_item_user_album = 2131493274;
    public static final int mine_layout_item_user_badge = 2131493275;
    public static final int mine_layout_item_user_gift = 2131493276;
    public static final int mine_layout_item_user_relation = 2131493277;
    public static final int mine_layout_item_user_relation_dialog = 2131493278;
    public static final int mine_layout_item_visitors = 2131493279;
    public static final int mine_layout_item_visitors_stealth = 2131493280;
    public static final int mine_layout_item_wallet_history = 2131493281;
    public static final int mine_layout_user_name_and_id_view = 2131493282;
    public static final int mine_layout_user_name_view = 2131493283;
    /**
     * This single popwindow entry, 2131493284, is the highest value in the class and closes the
     * consecutive run that began at 2131493200.
     */
    public static final int mine_popwindow_call_price = 2131493284;

    /**
     * The private empty constructor blocks creating instances, since every member is static and is
     * reached through the class name.
     */
    private R$layout() {
    }
}
