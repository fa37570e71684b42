/*
 * Maps drawable names to int identifiers through public static final fields, which are all the
 * class holds. Every field is set from a constant expression, so each is a compile-time constant:
 * callers get the value copied into their own code, and can use it as a switch case label. Apart
 * from the first field, values rise by one in the alphabetical order of the names, from 2131231642
 * to 2131231849. Any identifier can therefore be worked out from its neighbours.
 */
package com.valsafen.mine;

/**
 * Final and never instantiated, so the set of fields is fixed and is only read as R$drawable.name.
 */
public final class R$drawable {
    /**
     * Stands apart from the others: its value 2131231191 is 451 below mine_account_safety_tips at
     * 2131231642, so the step-by-one rule that links the other fields does not reach it.
     */
    public static final int live_fans_club_save = 2131231191;
    /**
     * Starts the run that rises by one per field. A field's value is 2131231642 plus the number of
     * fields before it in this run: mine_icon_add has 25 before it, so it is 2131231642 + 25 =
     * 2131231667.
     */
    public static final int mine_account_safety_tips = 2131231642;
    public static final int mine_bg_call_rate = 2131231643;
    public static final int mine_bg_fans_club = 2131231644;
    public static final int mine_bg_host_current_time = 2131231645;
    public static final int mine_bg_host_expected_wages = 2131231646;
    public static final int mine_bg_shape_service_item = 2131231647;
    public static final int mine_bg_sms_code = 2131231648;
    public static final int mine_bg_withdraw = 2131231649;
    public static final int mine_binding_phone_edit_bg = 2131231650;
    public static final int mine_cp_queen_level = 2131231651;
    public static final int mine_fans_club_detail_back = 2131231652;
    public static final int mine_fans_club_detail_info_bg = 2131231653;
    public static final int mine_fans_club_dialog_edit_content_bg = 2131231654;
    public static final int mine_fans_club_diamond = 2131231655;
    /**
     * The numbered tags follow one another, so each value is 2131231655 plus the name's final
     * digit: tag1 is 2131231656 and tag3 is 2131231658.
     */
    public static final int mine_fans_group_level_tag1 = 2131231656;
    public static final int mine_fans_group_level_tag2 = 2131231657;
    public static final int mine_fans_group_level_tag3 = 2131231658;
    public static final int mine_fans_group_source_tag = 2131231659;
    public static final int mine_group_fans_checkbox_check = 2131231660;
    public static final int mine_group_fans_checkbox_uncheck = 2131231661;
    public static final int mine_group_fans_default_level = 2131231662;
    public static final int mine_group_fans_info_tag = 2131231663;
    public static final int mine_group_fans_position_default = 2131231664;
    /**
     * First of the mine_icon_ names. With 23 fields ahead of it in the run, its value is
     * 2131231642 + 23 = 2131231665. The icon block runs on to 2131231774.
     */
    public static final int mine_icon_about_us_arrow_right_white = 2131231665;
    public static final int mine_icon_about_us_valsafen_logo = 2131231666;
    public static final int mine_icon_add = 2131231667;
    public static final int mine_icon_album_placeholder = 2131231668;
    public static final int mine_icon_anchor_auth_not_passed = 2131231669;
    public static final int mine_icon_anchor_camera_album = 2131231670;
    public static final int mine_icon_anchor_camera_close = 2131231671;
    public static final int mine_icon_anchor_camera_mask = 2131231672;
    public static final int mine_icon_anchor_camera_turn = 2131231673;
    public static final int mine_icon_anchor_center = 2131231674;
    public static final int mine_icon_anchor_center_level_bg = 2131231675;
    public static final int mine_icon_anchor_center_top_bg = 2131231676;
    public static final int mine_icon_anchor_certification_status = 2131231677;
    public static final int mine_icon_anchor_date_right = 2131231678;
    public static final int mine_icon_anchor_flash_lamp_close = 2131231679;
    public static final int mine_icon_anchor_flash_lamp_open = 2131231680;
    public static final int mine_icon_anchor_id_card_add = 2131231681;
    public static final int mine_icon_anchor_identity_add = 2131231682;
    public static final int mine_icon_anchor_ing = 2131231683;
    public static final int mine_icon_anchor_passed = 2131231684;
    public static final int mine_icon_anchor_rewards_bg_1 = 2131231685;
    public static final int mine_icon_anchor_take_photo = 2131231686;
    public static final int mine_icon_anchor_top_one = 2131231687;
    public static final int mine_icon_anchor_top_three = 2131231688;
    public static final int mine_icon_anchor_top_two = 2131231689;
    public static final int mine_icon_arrow_down_pink = 2131231690;
    /**
     * A name that is a prefix of another sorts first, so mine_icon_arrow_right takes 2131231691
     * and mine_icon_arrow_right_1 takes 2131231692.
     */
    public static final int mine_icon_arrow_right = 2131231691;
    public static final int mine_icon_arrow_right_1 = 2131231692;
    public static final int mine_icon_avatar_placeholder = 2131231693;
    public static final int mine_icon_backpack = 2131231694;
    public static final int mine_icon_backpack_expire = 2131231695;
    public static final int mine_icon_backpack_top_bg = 2131231696;
    public static final int mine_icon_bg_account = 2131231697;
    public static final int mine_icon_bg_fans = 2131231698;
    public static final int mine_icon_bg_my = 2131231699;
    public static final int mine_icon_black_house = 2131231700;
    public static final int mine_icon_call_top_detail = 2131231701;
    public static final int mine_icon_checked = 2131231702;
    public static final int mine_icon_close = 2131231703;
    public static final int mine_icon_contact = 2131231704;
    public static final int mine_icon_detail_call = 2131231705;
    public static final int mine_icon_detail_copy = 2131231706;
    public static final int mine_icon_down_arrow = 2131231707;
    public static final int mine_icon_edit_user_info_add_pic = 2131231708;
    public static final int mine_icon_edit_user_info_camera = 2131231709;
    public static final int mine_icon_edit_user_info_delete = 2131231710;
    public static final int mine_icon_edit_user_info_top_bg = 2131231711;
    public static final int mine_icon_facebook = 2131231712;
    public static final int mine_icon_fans_club = 2131231713;
    public static final int mine_icon_gift = 2131231714;
    public static final int mine_icon_google = 2131231715;
    public static final int mine_icon_hi = 2131231716;
    public static final int mine_icon_invite = 2131231717;
    public static final int mine_icon_item_about = 2131231718;
    public static final int mine_icon_item_call = 2131231719;
    public static final int mine_icon_item_exit = 2131231720;
    public static final int mine_icon_item_language = 2131231721;
    public static final int mine_icon_item_live = 2131231722;
    public static final int mine_icon_item_points = 2131231723;
    public static final int mine_icon_item_prop_bg = 2131231724;
    public static final int mine_icon_item_question = 2131231725;
    public static final int mine_icon_item_setting = 2131231726;
    public static final int mine_icon_mall = 2131231727;
    public static final int mine_icon_normal_prop_bg = 2131231728;
    public static final int mine_icon_not_add = 2131231729;
    public static final int mine_icon_not_hi = 2131231730;
    public static final int mine_icon_password = 2131231731;
    public static final int mine_icon_phone = 2131231732;
    public static final int mine_icon_privacy_set_vip = 2131231733;
    public static final int mine_icon_prop_add = 2131231734;
    public static final int mine_icon_prop_auto_use_select = 2131231735;
    public static final int mine_icon_prop_auto_use_unselect = 2131231736;
    public static final int mine_icon_prop_mall = 2131231737;
    public static final int mine_icon_prop_minus = 2131231738;
    public static final int mine_icon_prop_recommend = 2131231739;
    public static final int mine_icon_prop_select_bg = 2131231740;
    public static final int mine_icon_prop_time = 2131231741;
    public static final int mine_icon_prop_use_bg = 2131231742;
    public static final int mine_icon_prop_vip_lock = 2131231743;
    public static final int mine_icon_recharge_more = 2131231744;
    public static final int mine_icon_right_with_bg = 2131231745;
    public static final int mine_icon_service = 2131231746;
    public static final int mine_icon_snapchat = 2131231747;
    public static final int mine_icon_store_top_bg = 2131231748;
    public static final int mine_icon_switch_language_select = 2131231749;
    public static final int mine_icon_uncheck = 2131231750;
    public static final int mine_icon_union = 2131231751;
    public static final int mine_icon_update_user_album = 2131231752;
    /**
     * This name and mine_icon_user_details_followed differ by one letter but are separate fields,
     * two apart at 2131231753 and 2131231755, with mine_icon_user_detail_gift between them. The
     * underscore after detail sorts before the letter s.
     */
    public static final int mine_icon_user_detail_followed = 2131231753;
    public static final int mine_icon_user_detail_gift = 2131231754;
    public static final int mine_icon_user_details_followed = 2131231755;
    public static final int mine_icon_user_info_edit = 2131231756;
    public static final int mine_icon_user_more = 2131231757;
    public static final int mine_icon_user_share = 2131231758;
    public static final int mine_icon_vip = 2131231759;
    public static final int mine_icon_vip_prop_bg = 2131231760;
    public static final int mine_icon_vip_prop_mark = 2131231761;
    public static final int mine_icon_vip_renewal_right_arrow = 2131231762;
    public static final int mine_icon_visitors_stealth = 2131231763;
    public static final int mine_icon_visitors_stealth_dialog_bg = 2131231764;
    public static final int mine_icon_visitors_stealth_dialog_close = 2131231765;
    public static final int mine_icon_visitors_stealth_vip = 2131231766;
    public static final int mine_icon_wallet = 2131231767;
    public static final int mine_icon_wallet_arrow = 2131231768;
    public static final int mine_icon_wallet_diamond = 2131231769;
    public static final int mine_icon_wallet_diamond_bg = 2131231770;
    public static final int mine_icon_wallet_gold = 2131231771;
    public static final int mine_icon_wallet_gold_bg = 2131231772;
    public static final int mine_icon_wallet_gold_small = 2131231773;
    public static final int mine_icon_wallet_recharge = 2131231774;
    /**
     * The mine_item_ names follow every mine_icon_ name because item sorts after icon, so the run
     * continues at 2131231775, one past the last icon value.
     */
    public static final int mine_item_prop_set_meal_bg_1 = 2131231775;
    public static final int mine_item_prop_set_meal_bg_2 = 2131231776;
    public static final int mine_password_close = 2131231777;
    public static final int mine_password_open = 2131231778;
    /**
     * mine_prop_ comes after mine_password_ because r sorts after a in the second letter of that
     * word, giving 2131231779 directly after 2131231778.
     */
    public static final int mine_prop_auto_use_style = 2131231779;
    public static final int mine_prop_buy_close = 2131231780;
    public static final int mine_selector_bg_report_submit = 2131231781;
    public static final int mine_selector_radio_report = 2131231782;
    /**
     * Opens the mine_shape_ block, which runs over 61 consecutive values, 2131231783 to
     * 2131231843. So 2131231843 - 2131231783 = 60 steps.
     */
    public static final int mine_shape_about_us_top_bg = 2131231783;
    public static final int mine_shape_anchor_center_date = 2131231784;
    public static final int mine_shape_anchor_center_rewards_get_bg = 2131231785;
    public static final int mine_shape_anchor_center_rewards_unclaimable_bg = 2131231786;
    public static final int mine_shape_anchor_contribution_list_bg = 2131231787;
    public static final int mine_shape_anchor_day_data = 2131231788;
    public static final int mine_shape_anchor_diamond = 2131231789;
    public static final int mine_shape_anchor_gold_coin = 2131231790;
    public static final int mine_shape_anchor_horizontal_line = 2131231791;
    public static final int mine_shape_anchor_live = 2131231792;
    public static final int mine_shape_anchor_points = 2131231793;
    public static final int mine_shape_anchor_preview_rephotograph = 2131231794;
    public static final int mine_shape_anchor_rewards_bg = 2131231795;
    public static final int mine_shape_anchor_step_bg = 2131231796;
    public static final int mine_shape_bg_detail_shadow = 2131231797;
    public static final int mine_shape_bg_recharge_price = 2131231798;
    public static final int mine_shape_bg_report_cancel = 2131231799;
    public static final int mine_shape_bg_select_price = 2131231800;
    public static final int mine_shape_bg_today_call_time = 2131231801;
    public static final int mine_shape_binding_btn_bg = 2131231802;
    public static final int mine_shape_blacklist_remove_bg = 2131231803;
    public static final int mine_shape_cancel_button_bg = 2131231804;
    public static final int mine_shape_confirm_button_bg = 2131231805;
    public static final int mine_shape_edit_bg = 2131231806;
    public static final int mine_shape_fans_club_detail_bottom_bg = 2131231807;
    public static final int mine_shape_fans_club_detail_top_bg = 2131231808;
    public static final int mine_shape_group_fans_del_bg = 2131231809;
    public static final int mine_shape_mall_give_bg = 2131231810;
    public static final int mine_shape_mall_yellow_bg = 2131231811;
    public static final int mine_shape_mine_black_bg = 2131231812;
    public static final int mine_shape_new = 2131231813;
    public static final int mine_shape_prop_cover_bg = 2131231814;
    public static final int mine_shape_prop_mall_bg = 2131231815;
    public static final int mine_shape_prop_num_edit_bg = 2131231816;
    public static final int mine_shape_prop_own_bg = 2131231817;
    public static final int mine_shape_prop_recommend = 2131231818;
    public static final int mine_shape_recharge_product_bg = 2131231819;
    public static final int mine_shape_renewal_bg = 2131231820;
    public static final int mine_shape_store_item_bg = 2131231821;
    public static final int mine_shape_submit_btn_status = 2131231822;
    public static final int mine_shape_tab_indicator_history = 2131231823;
    public static final int mine_shape_tab_indicator_user_relation_dialog = 2131231824;
    public static final int mine_shape_tab_indicator_visitors = 2131231825;
    public static final int mine_shape_tab_indicator_wallet_history = 2131231826;
    public static final int mine_shape_unread = 2131231827;
    public static final int mine_shape_user_badge_bg = 2131231828;
    public static final int mine_shape_user_details_bg = 2131231829;
    public static final int mine_shape_user_details_follow_bg = 2131231830;
    public static final int mine_shape_user_details_followed_bg = 2131231831;
    public static final int mine_shape_user_details_gift_bg = 2131231832;
    public static final int mine_shape_user_details_message_bg = 2131231833;
    public static final int mine_shape_user_details_tab_indicator = 2131231834;
    public static final int mine_shape_user_details_user_live = 2131231835;
    public static final int mine_shape_user_gift_bg = 2131231836;
    public static final int mine_shape_user_gift_num_bg = 2131231837;
    public static final int mine_shape_user_relation_dialog_bg = 2131231838;
    public static final int mine_shape_user_relation_follow = 2131231839;
    public static final int mine_shape_user_relation_unfollow = 2131231840;
    public static final int mine_shape_vertical_dividing_line = 2131231841;
    public static final int mine_shape_wallet_white_bg = 2131231842;
    public static final int mine_shape_wallet_yellow_bg = 2131231843;
    /**
     * Begins the mine_user_ names. Up to mine_user_cp_center at 2131231845, the run holds 204
     * fields on 204 consecutive values starting at 2131231642.
     */
    public static final int mine_user_cp_bg = 2131231844;
    public static final int mine_user_cp_center = 2131231845;
    /**
     * Holds 2131231847, two above mine_user_cp_center at 2131231845; no field in this class holds
     * 2131231846. From here the step of one resumes.
     */
    public static final int mine_user_cp_id_copy = 2131231847;
    public static final int mine_user_cp_tag = 2131231848;
    /**
     * Last field and highest value, 2131231849. Callers hold their own copies of these numbers, so
     * a change to any value reaches them only after they are recompiled.
     */
    public static final int mine_wallet_history_item_bg = 2131231849;

    /**
     * Private and empty to block instantiation; nothing in the class needs an instance.
     */
    private R$drawable() {
    }
}
