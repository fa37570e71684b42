/*
 * Gives each view id name an int in the form of Android's R.id class. Layout files assign these
 * ids to views, and code finds or tells views apart by them through findViewById or View.getId.
 * Names starting cs_, live_, message_ and a few others share one numeric space, and lookups
 * compare only the number. If two views in one hierarchy carry the same id, findViewById returns
 * just one of them.
 */
package com.valsafen.message;

public final class R$id {
    /**
     * From cs_btn_menu_camera to cs_rl_voice_item the values climb by one, from 2131296616 to
     * 2131296661, giving 46 ids for 46 names. Being constant ints, any of them may label a case in
     * a switch over View.getId().
     */
    public static final int cs_btn_menu_camera = 2131296616;
    public static final int cs_btn_menu_emoji = 2131296617;
    public static final int cs_btn_menu_gift = 2131296618;
    public static final int cs_btn_menu_pic = 2131296619;
    public static final int cs_edt_message_input = 2131296620;
    public static final int cs_fl_message_container = 2131296621;
    /**
     * The cs_item_ ids name views inside list rows. The same id can appear in many inflated rows
     * at once, which works because findViewById called on one row's view searches only that view
     * and its descendants.
     */
    public static final int cs_item_gift_iv_icon = 2131296622;
    public static final int cs_item_gift_tv_content = 2131296623;
    public static final int cs_item_iv_conversation_avatar = 2131296624;
    public static final int cs_item_iv_emoji = 2131296625;
    public static final int cs_item_iv_img_content = 2131296626;
    public static final int cs_item_iv_img_gif = 2131296627;
    public static final int cs_item_share_divider_left = 2131296628;
    public static final int cs_item_share_divider_right = 2131296629;
    /**
     * Left and right variants are separate ids, for example 2131296630 and 2131296631. Code
     * binding one side must look up that side's constant, because a lookup with the other id
     * returns the other view or null.
     */
    public static final int cs_item_share_iv_avatar_left = 2131296630;
    public static final int cs_item_share_iv_avatar_right = 2131296631;
    public static final int cs_item_share_rl_left = 2131296632;
    public static final int cs_item_share_rl_right = 2131296633;
    public static final int cs_item_share_tv_go_left = 2131296634;
    public static final int cs_item_share_tv_go_right = 2131296635;
    public static final int cs_item_share_tv_title_left = 2131296636;
    public static final int cs_item_share_tv_title_right = 2131296637;
    public static final int cs_item_tv_call_content = 2131296638;
    public static final int cs_item_tv_conversation_content = 2131296639;
    public static final int cs_item_tv_conversation_time = 2131296640;
    public static final int cs_item_tv_conversation_title = 2131296641;
    public static final int cs_item_tv_conversation_unread_count = 2131296642;
    public static final int cs_item_tv_recall = 2131296643;
    public static final int cs_item_tv_text_content = 2131296644;
    public static final int cs_iv_emoji = 2131296645;
    public static final int cs_iv_left_voice = 2131296646;
    public static final int cs_iv_message_block = 2131296647;
    public static final int cs_iv_message_failed = 2131296648;
    public static final int cs_iv_message_left_avatar = 2131296649;
    public static final int cs_iv_message_right_avatar = 2131296650;
    public static final int cs_iv_message_voice = 2131296651;
    public static final int cs_iv_right_voice = 2131296652;
    public static final int cs_layout_message_hide_container = 2131296653;
    public static final int cs_ll_input_bottom_btns = 2131296654;
    public static final int cs_ll_menu_camera = 2131296655;
    public static final int cs_ll_menu_gift = 2131296656;
    public static final int cs_ll_menu_pic = 2131296657;
    public static final int cs_ll_menu_voice = 2131296658;
    public static final int cs_ll_message_content = 2131296659;
    public static final int cs_pb_message_sending = 2131296660;
    public static final int cs_rl_voice_item = 2131296661;
    /**
     * The run breaks here: cs_rl_voice_item is 2131296661 and this entry is 2131296663. Because of
     * that gap, an id must not be computed as the first value plus a position.
     */
    public static final int cs_rv_message = 2131296663;
    public static final int cs_tv_message_item_time = 2131296664;
    public static final int cs_tv_message_time = 2131296665;
    public static final int cs_tv_voice_item_time = 2131296666;
    /**
     * Listing order is not value order. iv_avatar is 2131296866, while item_layout on the next
     * line is 2131296859, smaller by 7. Sorting or searching these constants must therefore use
     * the numbers, not their place in the class.
     */
    public static final int iv_avatar = 2131296866;
    public static final int item_layout = 2131296859;
    /**
     * From layout_avatar to mc_voice_view the gaps vary: 2131296894, 2131296902, 2131296934, then
     * 2131297010. Names that sit next to each other say nothing about how close their numbers are.
     */
    public static final int layout_avatar = 2131296894;
    public static final int layout_user_live_status = 2131296902;
    public static final int live_fl_chat_container = 2131296934;
    public static final int live_iv_chat_avatar = 2131297010;
    public static final int live_iv_chat_back = 2131297011;
    /**
     * live_tv_chat_follow and live_tv_chat_id are adjacent at 2131297289 and 2131297290, but
     * live_tv_chat_name jumps to 2131297292.
     */
    public static final int live_tv_chat_follow = 2131297289;
    public static final int live_tv_chat_id = 2131297290;
    public static final int live_tv_chat_name = 2131297292;
    public static final int mc_voice_view = 2131297701;
    /**
     * From message_cl_follow to message_voice_tv_title the values are unbroken: 2131297706 plus
     * 106 gives 2131297812, matching the 107 names in that stretch.
     */
    public static final int message_cl_follow = 2131297706;
    public static final int message_cl_notice = 2131297707;
    public static final int message_commit_tv = 2131297708;
    public static final int message_cs_fragment_container = 2131297709;
    public static final int message_cs_hint_follow_iv_close = 2131297710;
    public static final int message_cs_hint_follow_notice = 2131297711;
    public static final int message_cs_hint_net_error = 2131297712;
    public static final int message_cs_hint_notice_iv_close = 2131297713;
    public static final int message_cs_hint_open_notice = 2131297714;
    public static final int message_cs_hint_view = 2131297715;
    public static final int message_cs_input_view = 2131297716;
    public static final int message_cs_iv_send = 2131297717;
    public static final int message_cs_tv_follow = 2131297718;
    public static final int message_cs_tv_open = 2131297719;
    public static final int message_edit_num_tv = 2131297720;
    public static final int message_end_tv_btn = 2131297721;
    public static final int message_expanding_circle_view = 2131297722;
    public static final int message_fl_cancel_record = 2131297723;
    public static final int message_fl_delete_record = 2131297724;
    public static final int message_fl_friend_list_container = 2131297725;
    public static final int message_fl_menu_emoji = 2131297726;
    public static final int message_fl_title_bar = 2131297727;
    public static final int message_follow_view = 2131297728;
    public static final int message_iv_add = 2131297729;
    public static final int message_iv_charm = 2131297730;
    public static final int message_iv_country = 2131297731;
    public static final int message_iv_del = 2131297732;
    public static final int message_iv_head = 2131297733;
    public static final int message_iv_item_game_pic = 2131297734;
    public static final int message_iv_live_room_cover = 2131297735;
    public static final int message_iv_more = 2131297736;
    public static final int message_iv_official = 2131297737;
    public static final int message_iv_report_upload = 2131297738;
    public static final int message_iv_sys_notice = 2131297739;
    public static final int message_iv_top_bg = 2131297740;
    public static final int message_iv_union_entrance = 2131297741;
    public static final int message_iv_wealth = 2131297742;
    public static final int message_layout_btn = 2131297743;
    public static final int message_layout_union = 2131297744;
    public static final int message_line1 = 2131297745;
    public static final int message_line2 = 2131297746;
    public static final int message_ll_gift_bg = 2131297747;
    public static final int message_ll_official_detail = 2131297748;
    public static final int message_ll_union_layout1 = 2131297749;
    public static final int message_ll_union_layout2 = 2131297750;
    public static final int message_mc_username = 2131297751;
    public static final int message_notice_iv_cover = 2131297752;
    public static final int message_notice_tv_content = 2131297753;
    public static final int message_notice_tv_title = 2131297754;
    public static final int message_notice_view = 2131297755;
    /**
     * Like its neighbours this is only an int, 2131297756, in the same space as the view ids. The
     * constant itself stores no time value.
     */
    public static final int message_rc_debounce_click_last_timestamp = 2131297756;
    public static final int message_report_edit = 2131297757;
    public static final int message_rv_msg_list = 2131297758;
    public static final int message_rv_official = 2131297759;
    public static final int message_rv_photo = 2131297760;
    public static final int message_rv_report_reason = 2131297761;
    public static final int message_rv_sys = 2131297762;
    public static final int message_start_tv_btn = 2131297763;
    public static final int message_sys_notice_agree = 2131297764;
    public static final int message_sys_notice_cancel = 2131297765;
    public static final int message_sys_notice_ll_container = 2131297766;
    public static final int message_sys_notice_tv_content = 2131297767;
    public static final int message_sys_notice_tv_time = 2131297768;
    public static final int message_sys_notice_tv_title = 2131297769;
    public static final int message_sys_notice_tv_view_detail = 2131297770;
    public static final int message_sys_user_id = 2131297771;
    public static final int message_tv_block = 2131297772;
    public static final int message_tv_cancel = 2131297773;
    public static final int message_tv_content = 2131297774;
    public static final int message_tv_copy = 2131297775;
    public static final int message_tv_delete = 2131297776;
    public static final int message_tv_delete_all_message = 2131297777;
    public static final int message_tv_gift_at = 2131297778;
    public static final int message_tv_item_game_title = 2131297779;
    public static final int message_tv_network_error = 2131297780;
    public static final int message_tv_official_unread_count = 2131297781;
    public static final int message_tv_read_all_message = 2131297782;
    public static final int message_tv_reason = 2131297783;
    public static final int message_tv_recall = 2131297784;
    public static final int message_tv_report = 2131297785;
    public static final int message_tv_report_pic_count = 2131297786;
    public static final int message_tv_sys_notice_unread_count = 2131297787;
    public static final int message_tv_time = 2131297788;
    public static final int message_tv_title = 2131297789;
    public static final int message_tv_union_content = 2131297790;
    public static final int message_tv_union_id = 2131297791;
    public static final int message_tv_union_identity = 2131297792;
    public static final int message_tv_union_name = 2131297793;
    public static final int message_tv_union_title = 2131297794;
    public static final int message_tv_union_unread_count = 2131297795;
    public static final int message_tv_union_user_amount = 2131297796;
    public static final int message_tv_union_user_name = 2131297797;
    public static final int message_tv_union_user_uid = 2131297798;
    public static final int message_tv_unread = 2131297799;
    public static final int message_tv_view_detail = 2131297800;
    public static final int message_voice_arrow_cancel = 2131297801;
    public static final int message_voice_arrow_delete = 2131297802;
    public static final int message_voice_iv_delete = 2131297803;
    public static final int message_voice_iv_play = 2131297804;
    public static final int message_voice_record = 2131297805;
    public static final int message_voice_tv_cancel = 2131297806;
    public static final int message_voice_tv_count = 2131297807;
    public static final int message_voice_tv_delete = 2131297808;
    public static final int message_voice_tv_hint = 2131297809;
    public static final int message_voice_tv_re_record = 2131297810;
    public static final int message_voice_tv_send = 2131297811;
    public static final int message_voice_tv_title = 2131297812;
    /**
     * mine_layout_pic sits at 2131298010, 198 above message_voice_tv_title. A range test from the
     * lowest to the highest id in this class would therefore also cover every unassigned number in
     * between.
     */
    public static final int mine_layout_pic = 2131298010;

    /**
     * The private constructor blocks instantiation; the class holds only static ints.
     */
    private R$id() {
    }
}
