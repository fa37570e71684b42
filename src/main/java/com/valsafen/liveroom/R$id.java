/*
 * Holds a fixed table of named int identifiers for the live-room module and nothing else: no
 * methods, no mutable state and no instances. Each field is public, static, final and set from its
 * own int literal, so it is a compile-time constant that other classes read straight from the
 * class name. The fields are listed in character-code order of their names. Their values rise in
 * that same order, from 2131296368 at the top to 2131298520 at the bottom, with uneven gaps
 * between neighbours. No field is computed from another, so each value depends only on its own
 * literal.
 */
package com.valsafen.liveroom;

/**
 * Declaring the class final means it cannot be subclassed, and the private constructor means it
 * cannot be instantiated, so a field is only ever reached as R$id.name. Each field is a constant
 * expression under Java rules, so a referencing class takes the number into its own compiled code.
 * A changed literal here therefore reaches other classes only when they are recompiled. For the
 * same reason these fields are legal as switch case labels; if a field lost final or its literal
 * initializer, such labels would stop compiling. Because the values strictly rise down the list,
 * no two fields share a value, and a switch over several of them cannot hit a duplicate-label
 * error.
 */
public final class R$id {
    /**
     * This is the smallest value in the table, 2131296368, and the largest is tv_cp_queen_level at
     * 2131298520. Both are positive and fit in int with room to spare: 2147483647 minus 2131298520
     * leaves 16185127. So no value here overflows or turns negative, and comparisons between them
     * behave as plain integer order.
     */
    public static final int base_divider = 2131296368;
    /**
     * The call_ group runs from 2131296426 to 2131296494 but is not contiguous. For example,
     * call_group_invite_price is 2131296437 and the next field, call_iv_invite_avatar, is
     * 2131296444, a step of 7. call_iv_invite_headwear at 2131296449 is followed by
     * call_tv_invite_fee at 2131296491, a step of 42. Code that needs one of these ids must name
     * the field rather than offset from a neighbour, since the steps follow no pattern.
     */
    public static final int call_fl_invite_avatar = 2131296426;
    public static final int call_group_invite_price = 2131296437;
    public static final int call_iv_invite_avatar = 2131296444;
    /**
     * call_iv_invite_avatar through call_iv_invite_headwear happen to be the six consecutive
     * values 2131296444 to 2131296449. That is only a fact about the current literals, not a rule
     * the class enforces, so a loop from the first to the last would pick up exactly these six
     * only while no literal in the run is edited.
     */
    public static final int call_iv_invite_connect = 2131296445;
    public static final int call_iv_invite_country = 2131296446;
    public static final int call_iv_invite_diamond_tag = 2131296447;
    public static final int call_iv_invite_hangup = 2131296448;
    public static final int call_iv_invite_headwear = 2131296449;
    public static final int call_tv_invite_fee = 2131296491;
    public static final int call_tv_invite_fee_tips = 2131296492;
    public static final int call_tv_invite_nickname = 2131296493;
    public static final int call_tv_invite_sex = 2131296494;
    /**
     * img_cp_empty, at 2131296828, sorts between the call_ and live_ groups because "i" comes
     * after "c" and before "l". It still obeys the rising-value rule: it is above
     * call_tv_invite_sex (2131296494) and below live_Indicator_activity (2131296912).
     */
    public static final int img_cp_empty = 2131296828;
    /**
     * The capital letter in live_Indicator_ sorts before every lowercase letter, since 'I' is
     * character code 73 and 'b' is 98. Both Indicator fields therefore come before
     * live_banner_activity, and their values 2131296912 and 2131296913 sit below the banner pair
     * at 2131296914 and 2131296915. A rename that changed only the case of that letter would move
     * the name in the ordering, but the value would stay the same because it comes from the
     * literal alone.
     */
    public static final int live_Indicator_activity = 2131296912;
    public static final int live_Indicator_game = 2131296913;
    public static final int live_banner_activity = 2131296914;
    public static final int live_banner_game = 2131296915;
    public static final int live_cl_create_content = 2131296916;
    public static final int live_cl_create_live = 2131296917;
    /**
     * live_cl_create_live is 2131296917 and live_cl_message_name is 2131296919, so 2131296918
     * belongs to no field here. Gaps like this one are common throughout the table, and no field's
     * value can be worked out from its position in the list.
     */
    public static final int live_cl_message_name = 2131296919;
    public static final int live_cl_pk_container = 2131296920;
    public static final int live_cl_pk_name = 2131296921;
    public static final int live_cl_room_party = 2131296922;
    public static final int live_container_svga_gift = 2131296923;
    public static final int live_cs_item_mic_container = 2131296924;
    public static final int live_cv_room = 2131296925;
    public static final int live_drawer_layout = 2131296926;
    public static final int live_edt_banned_live_reason = 2131296927;
    public static final int live_edt_create_title = 2131296928;
    public static final int live_edt_input = 2131296929;
    public static final int live_edt_report_live_reason = 2131296930;
    public static final int live_edt_room_input = 2131296931;
    public static final int live_fl_blueteam_contributor = 2131296932;
    public static final int live_fl_cp_container = 2131296935;
    public static final int live_fl_create_host_container = 2131296936;
    public static final int live_fl_current_container = 2131296937;
    public static final int live_fl_drawer_end = 2131296938;
    public static final int live_fl_float_container = 2131296940;
    public static final int live_fl_float_danmu_container = 2131296941;
    public static final int live_fl_home_contributor = 2131296945;
    public static final int live_fl_item_mic_status = 2131296946;
    public static final int live_fl_leftteam_container = 2131296947;
    public static final int live_fl_message_avatar = 2131296948;
    public static final int live_fl_message_container = 2131296949;
    public static final int live_fl_message_content = 2131296950;
    public static final int live_fl_micon_video = 2131296951;
    public static final int live_fl_micon_voice = 2131296952;
    public static final int live_fl_opp_float = 2131296953;
    public static final int live_fl_party_empty = 2131296954;
    /**
     * The host field 2131296955 and live_fl_party_mic2 through live_fl_party_mic9 form nine
     * consecutive values, 2131296955 to 2131296963. Indexing as live_fl_party_mic2 + (n - 2) for n
     * from 2 to 9 gives 2131296956 up to 2131296963; for n = 5 it gives 2131296959, which matches
     * live_fl_party_mic5. That holds only while these separate literals stay consecutive, because
     * nothing in the class ties them together.
     */
    public static final int live_fl_party_host = 2131296955;
    public static final int live_fl_party_mic2 = 2131296956;
    public static final int live_fl_party_mic3 = 2131296957;
    public static final int live_fl_party_mic4 = 2131296958;
    public static final int live_fl_party_mic5 = 2131296959;
    public static final int live_fl_party_mic6 = 2131296960;
    public static final int live_fl_party_mic7 = 2131296961;
    public static final int live_fl_party_mic8 = 2131296962;
    public static final int live_fl_party_mic9 = 2131296963;
    public static final int live_fl_party_video = 2131296964;
    public static final int live_fl_party_voice = 2131296965;
    public static final int live_fl_personal_card = 2131296966;
    public static final int live_fl_personal_follow = 2131296967;
    public static final int live_fl_personal_proxy = 2131296968;
    public static final int live_fl_pk_count = 2131296969;
    /**
     * live_fl_pk_member1 to live_fl_pk_member3 are 2131296970, 2131296971 and 2131296972. Each is
     * an independent literal, so editing member2 would leave member1 and member3 as they are.
     */
    public static final int live_fl_pk_member1 = 2131296970;
    public static final int live_fl_pk_member2 = 2131296971;
    public static final int live_fl_pk_member3 = 2131296972;
    public static final int live_fl_redteam_contributor = 2131296973;
    public static final int live_fl_rightteam_container = 2131296974;
    public static final int live_fl_room_bottom_mai = 2131296975;
    public static final int live_fl_text_sticker = 2131296976;
    public static final int live_fl_view_pk_obj = 2131296977;
    public static final int live_fl_visit_contributor = 2131296978;
    public static final int live_fl_wp_set = 2131296979;
    public static final int live_fragment_emoji = 2131296980;
    public static final int live_gl_personal = 2131296985;
    public static final int live_group_fans_noshow = 2131296986;
    public static final int live_group_others = 2131296987;
    public static final int live_group_pk = 2131296988;
    public static final int live_group_teampk_contributor = 2131296989;
    public static final int live_group_teampk_progress = 2131296990;
    public static final int live_guide = 2131296991;
    public static final int live_headwear_micon = 2131296992;
    public static final int live_headwear_party = 2131296993;
    public static final int live_img_room_fans_club = 2131296994;
    public static final int live_img_user_cp_avatar = 2131296995;
    public static final int live_img_user_cp_head = 2131296996;
    public static final int live_item_audience_avatar = 2131296997;
    /**
     * live_iv_activity_close is 2131296998 and the next field, live_iv_au_finish_avatar, is
     * 2131297000, so this group also skips a value. The names sort "ac" before "au", and the
     * values keep the same order.
     */
    public static final int live_iv_activity_close = 2131296998;
    public static final int live_iv_au_finish_avatar = 2131297000;
    public static final int live_iv_background = 2131297001;
    public static final int live_iv_banned_live_add_pic = 2131297002;
    public static final int live_iv_big_gift_icon = 2131297004;
    public static final int live_iv_big_gift_sent_avatar = 2131297005;
    public static final int live_iv_blue_avatar = 2131297006;
    public static final int live_iv_create_beauty = 2131297012;
    public static final int live_iv_create_cover = 2131297013;
    public static final int live_iv_create_switch_camera = 2131297014;
    public static final int live_iv_danmu_avatar = 2131297015;
    public static final int live_iv_danmu_avatar_headwear = 2131297016;
    public static final int live_iv_finish_back = 2131297017;
    public static final int live_iv_float_close = 2131297018;
    public static final int live_iv_float_in = 2131297019;
    public static final int live_iv_host_avatar = 2131297028;
    public static final int live_iv_host_country = 2131297029;
    public static final int live_iv_host_finish_avatar = 2131297030;
    public static final int live_iv_host_finish_nickname = 2131297031;
    public static final int live_iv_host_finish_time = 2131297032;
    public static final int live_iv_host_name = 2131297033;
    public static final int live_iv_host_sexbg = 2131297034;
    public static final int live_iv_item_audience_avatar = 2131297035;
    public static final int live_iv_item_audience_manager = 2131297036;
    public static final int live_iv_item_audience_sex = 2131297037;
    public static final int live_iv_item_country = 2131297038;
    public static final int live_iv_item_cover_pic = 2131297039;
    public static final int live_iv_item_game_icon = 2131297040;
    public static final int live_iv_item_mic_avatar = 2131297041;
    public static final int live_iv_item_mic_manager = 2131297042;
    public static final int live_iv_item_mic_sex = 2131297043;
    public static final int live_iv_item_wallpaper = 2131297044;
    /**
     * The checked1 and checked2 fields are 2131297045 and 2131297046, adjacent to
     * live_iv_item_wallpaper (2131297044) and live_iv_item_wallpaper_locked (2131297047). A digit
     * suffix sorts right after the bare prefix and before "_locked", because '1' is code 49 and
     * '_' is code 95.
     */
    public static final int live_iv_item_wallpaper_checked1 = 2131297045;
    public static final int live_iv_item_wallpaper_checked2 = 2131297046;
    public static final int live_iv_item_wallpaper_locked = 2131297047;
    public static final int live_iv_kick_user_forever = 2131297048;
    public static final int live_iv_lianmai_confirm = 2131297049;
    public static final int live_iv_lianmai_refuse = 2131297050;
    public static final int live_iv_live_loading = 2131297051;
    public static final int live_iv_manager = 2131297052;
    public static final int live_iv_manager_back = 2131297053;
    public static final int live_iv_message_avatar = 2131297054;
    public static final int live_iv_message_back = 2131297055;
    public static final int live_iv_message_headwear = 2131297056;
    public static final int live_iv_message_manager = 2131297057;
    public static final int live_iv_message_nickname = 2131297058;
    public static final int live_iv_mic_list_back = 2131297059;
    public static final int live_iv_mic_list_setting = 2131297060;
    public static final int live_iv_micon_avatar = 2131297061;
    public static final int live_iv_micon_close_video = 2131297062;
    public static final int live_iv_micon_close_voice = 2131297063;
    public static final int live_iv_micon_mute_big = 2131297064;
    public static final int live_iv_micon_mute_small = 2131297065;
    public static final int live_iv_micon_speak = 2131297066;
    public static final int live_iv_micon_speak_mic = 2131297067;
    public static final int live_iv_official_host = 2131297068;
    public static final int live_iv_party_avatar = 2131297069;
    public static final int live_iv_party_close_video = 2131297070;
    public static final int live_iv_party_close_voice = 2131297071;
    public static final int live_iv_party_empty = 2131297072;
    public static final int live_iv_party_manager = 2131297073;
    public static final int live_iv_party_mute_big = 2131297074;
    public static final int live_iv_party_mute_small = 2131297075;
    public static final int live_iv_party_speak = 2131297076;
    public static final int live_iv_party_speak_mic = 2131297077;
    public static final int live_iv_personal_avatar = 2131297078;
    public static final int live_iv_personal_country = 2131297079;
    public static final int live_iv_personal_frame = 2131297080;
    public static final int live_iv_personal_headwear = 2131297081;
    public static final int live_iv_personal_name = 2131297082;
    public static final int live_iv_personal_top_bg = 2131297083;
    public static final int live_iv_personal_vip = 2131297084;
    public static final int live_iv_personalcard_item_icon = 2131297085;
    public static final int live_iv_pk_avatar = 2131297086;
    public static final int live_iv_pk_dialog_close = 2131297087;
    public static final int live_iv_pk_draw_result = 2131297088;
    public static final int live_iv_pk_from_avatar = 2131297089;
    public static final int live_iv_pk_indicator = 2131297090;
    public static final int live_iv_pk_item_avatar = 2131297091;
    public static final int live_iv_pk_item_sort = 2131297092;
    public static final int live_iv_pk_my_avatar = 2131297093;
    public static final int live_iv_pk_my_charm_icon = 2131297094;
    public static final int live_iv_pk_my_result = 2131297095;
    public static final int live_iv_pk_my_rich_icon = 2131297096;
    public static final int live_iv_pk_my_vip_icon = 2131297097;
    public static final int live_iv_pk_opp_result = 2131297098;
    public static final int live_iv_pk_other_avatar = 2131297099;
    public static final int live_iv_pk_random_avatar = 2131297100;
    public static final int live_iv_pk_random_scan = 2131297101;
    public static final int live_iv_pk_result = 2131297102;
    public static final int live_iv_pk_user_avatar = 2131297103;
    public static final int live_iv_pk_user_charm = 2131297104;
    public static final int live_iv_pk_user_country = 2131297105;
    public static final int live_iv_pk_visit_charm_icon = 2131297106;
    public static final int live_iv_pk_visit_rich_icon = 2131297107;
    public static final int live_iv_pk_visit_vip_icon = 2131297108;
    public static final int live_iv_red_avatar = 2131297110;
    public static final int live_iv_report_live_add_pic = 2131297111;
    public static final int live_iv_report_pic = 2131297112;
    public static final int live_iv_report_pic_delete = 2131297113;
    public static final int live_iv_room_bottom_gift = 2131297114;
    public static final int live_iv_room_bottom_input_audience = 2131297115;
    public static final int live_iv_room_bottom_input_host = 2131297116;
    public static final int live_iv_room_bottom_message = 2131297117;
    public static final int live_iv_room_bottom_more = 2131297118;
    public static final int live_iv_room_bottom_pk = 2131297119;
    public static final int live_iv_room_close = 2131297120;
    public static final int live_iv_room_emoji = 2131297121;
    public static final int live_iv_room_host_avatar = 2131297122;
    public static final int live_iv_room_message_unread = 2131297123;
    public static final int live_iv_room_preview_close = 2131297124;
    public static final int live_iv_room_send = 2131297125;
    public static final int live_iv_smanager_lock = 2131297127;
    public static final int live_iv_smanager_mic = 2131297128;
    /**
     * live_iv_team1_avatar, at 2131297133, comes before live_iv_team_blue_caption, at 2131297134,
     * because '1' (49) sorts below '_' (95). It is also 5 above the preceding live_iv_smanager_mic
     * (2131297128), another place where the run is broken.
     */
    public static final int live_iv_team1_avatar = 2131297133;
    public static final int live_iv_team_blue_caption = 2131297134;
    public static final int live_iv_team_blue_seat1 = 2131297135;
    public static final int live_iv_team_blue_seat2 = 2131297136;
    public static final int live_iv_team_left_add = 2131297137;
    public static final int live_iv_team_pking_caption_avatar = 2131297138;
    public static final int live_iv_team_pking_caption_charm = 2131297139;
    public static final int live_iv_team_pking_caption_tag = 2131297140;
    public static final int live_iv_team_pking_seat1_avatar = 2131297141;
    public static final int live_iv_team_pking_seat1_charm = 2131297142;
    public static final int live_iv_team_pking_seat2_avatar = 2131297143;
    public static final int live_iv_team_pking_seat2_charm = 2131297144;
    public static final int live_iv_team_red_caption = 2131297145;
    public static final int live_iv_team_red_seat1 = 2131297146;
    public static final int live_iv_team_red_seat2 = 2131297147;
    public static final int live_iv_team_right_add = 2131297148;
    /**
     * The "teampk" names follow all the "team_" names, because '_' (95) sorts below 'p' (112). So
     * live_iv_teampk_blue_win, at 2131297149, comes after live_iv_team_right_add, at 2131297148,
     * even though it starts with the same four letters.
     */
    public static final int live_iv_teampk_blue_win = 2131297149;
    public static final int live_iv_teampk_indicator = 2131297150;
    public static final int live_iv_teampk_red_win = 2131297151;
    public static final int live_iv_text_delete_area = 2131297152;
    public static final int live_iv_text_pic = 2131297153;
    public static final int live_iv_tool_icon = 2131297154;
    public static final int live_iv_tool_tag = 2131297155;
    public static final int live_iv_vp_wish_icon = 2131297156;
    public static final int live_iv_wish_delete = 2131297157;
    public static final int live_iv_wish_edit = 2131297158;
    public static final int live_iv_wish_explain = 2131297159;
    public static final int live_iv_wish_image = 2131297160;
    public static final int live_iv_wish_rule_close = 2131297161;
    public static final int live_label_item_audience = 2131297162;
    public static final int live_label_item_mic = 2131297163;
    public static final int live_label_pk = 2131297164;
    public static final int live_ll_activities = 2131297165;
    public static final int live_ll_banned_live_pic_container = 2131297166;
    public static final int live_ll_big_gift = 2131297171;
    public static final int live_ll_create_party_mode = 2131297172;
    public static final int live_ll_games = 2131297173;
    public static final int live_ll_host = 2131297174;
    public static final int live_ll_item_audience_name = 2131297175;
    public static final int live_ll_item_mic_tags = 2131297176;
    public static final int live_ll_lianmai_host_operation = 2131297177;
    public static final int live_ll_live_input = 2131297178;
    /**
     * live_ll_personal_item1 to live_ll_personal_item4 are the four consecutive values 2131297180
     * to 2131297183. live_ll_live_input, just above, is 2131297178, so 2131297179 has no field
     * between them.
     */
    public static final int live_ll_personal_item1 = 2131297180;
    public static final int live_ll_personal_item2 = 2131297181;
    public static final int live_ll_personal_item3 = 2131297182;
    public static final int live_ll_personal_item4 = 2131297183;
    public static final int live_ll_personal_tags = 2131297184;
    public static final int live_ll_pk_result = 2131297185;
    public static final int live_ll_pk_result_showtime = 2131297186;
    public static final int live_ll_pk_time = 2131297187;
    public static final int live_ll_report_buttons = 2131297188;
    public static final int live_ll_report_live_pic_container = 2131297189;
    public static final int live_ll_room_fans_club = 2131297190;
    public static final int live_ll_simple_report = 2131297191;
    public static final int live_ll_smanager_invite_mic = 2131297192;
    public static final int live_ll_smanager_lock_mic = 2131297193;
    public static final int live_ll_smanager_onmic = 2131297194;
    public static final int live_ll_teampk_time = 2131297196;
    public static final int live_ll_tool_line1 = 2131297197;
    public static final int live_ll_tool_line2 = 2131297198;
    public static final int live_p2p_title = 2131297199;
    public static final int live_pb_wish = 2131297200;
    public static final int live_pb_wish_small = 2131297201;
    public static final int live_pop_tv_copy = 2131297202;
    public static final int live_pop_tv_report = 2131297203;
    public static final int live_rb_danmu = 2131297204;
    public static final int live_rb_laba = 2131297205;
    /**
     * The radio-style names live_rb_, live_rg_, live_rl_ and live_rv_ sort as b, g, l, v. Their
     * values keep that order: the last live_rb_ field is 2131297212, the first live_rg_ field is
     * 2131297213, live_rl_wish_gift_container is 2131297219, and live_rv_audiences_all is
     * 2131297220.
     */
    public static final int live_rb_live_type_live = 2131297206;
    public static final int live_rb_live_type_party = 2131297207;
    public static final int live_rb_message = 2131297208;
    public static final int live_rb_pk = 2131297209;
    public static final int live_rb_report_avatar = 2131297210;
    public static final int live_rb_report_nickname = 2131297211;
    public static final int live_rb_team_pk = 2131297212;
    public static final int live_rg_input_type = 2131297213;
    public static final int live_rg_live_type = 2131297214;
    public static final int live_rg_pk_type = 2131297215;
    public static final int live_rg_report_type = 2131297216;
    public static final int live_rl_wish_gift_container = 2131297219;
    public static final int live_rv_audiences_all = 2131297220;
    public static final int live_rv_blueteam_contributor = 2131297223;
    public static final int live_rv_create_label = 2131297224;
    public static final int live_rv_home_contributor = 2131297228;
    public static final int live_rv_host_manager_tool = 2131297229;
    public static final int live_rv_manager = 2131297230;
    public static final int live_rv_message_labels = 2131297231;
    public static final int live_rv_mic_list = 2131297232;
    public static final int live_rv_more_room = 2131297233;
    public static final int live_rv_onmic_user = 2131297234;
    public static final int live_rv_personal_item = 2131297235;
    public static final int live_rv_pk_friends = 2131297236;
    public static final int live_rv_pk_user = 2131297237;
    public static final int live_rv_redteam_contributor = 2131297238;
    public static final int live_rv_report_live_type = 2131297239;
    public static final int live_rv_room_audiences = 2131297240;
    public static final int live_rv_room_message = 2131297241;
    public static final int live_rv_room_text = 2131297242;
    /**
     * The four team result lists interleave by name rather than by colour pair: blue (2131297243),
     * blue1 (2131297244), red (2131297245), red1 (2131297246). Pairing blue with red by adding a
     * fixed offset gives 2 here, but that offset comes from these literals only and is not
     * enforced by the class.
     */
    public static final int live_rv_teampk_result_blue = 2131297243;
    public static final int live_rv_teampk_result_blue1 = 2131297244;
    public static final int live_rv_teampk_result_red = 2131297245;
    public static final int live_rv_teampk_result_red1 = 2131297246;
    public static final int live_rv_teampk_user = 2131297247;
    public static final int live_rv_tool_game = 2131297248;
    public static final int live_rv_visit_contributor = 2131297249;
    public static final int live_rv_wallpaper = 2131297250;
    public static final int live_rv_wish_container = 2131297251;
    public static final int live_rv_wish_rule = 2131297252;
    public static final int live_sbtn_lianmai = 2131297253;
    public static final int live_smart_refresh_layout = 2131297255;
    public static final int live_svga_pk_start = 2131297257;
    public static final int live_tab_pk = 2131297261;
    /**
     * live_texture_team_pk (2131297262) sorts before live_texture_view (2131297263), and the bare
     * live_texture_view sorts before its suffixed forms. That puts the seven texture fields at
     * consecutive values from 2131297262 to 2131297268.
     */
    public static final int live_texture_team_pk = 2131297262;
    public static final int live_texture_view = 2131297263;
    public static final int live_texture_view_float = 2131297264;
    public static final int live_texture_view_micon = 2131297265;
    public static final int live_texture_view_opp_float = 2131297266;
    public static final int live_texture_view_party = 2131297267;
    public static final int live_texture_view_pk_obj = 2131297268;
    /**
     * live_tv_au_finish_ names come before live_tv_audiences_count, because "au_" sorts below
     * "aud" ('_' is 95 and 'd' is 100). That places 2131297269 to 2131297271 ahead of 2131297272.
     */
    public static final int live_tv_au_finish_follow = 2131297269;
    public static final int live_tv_au_finish_nickname = 2131297270;
    public static final int live_tv_au_finish_number = 2131297271;
    public static final int live_tv_audiences_count = 2131297272;
    public static final int live_tv_banned_id = 2131297273;
    public static final int live_tv_banned_name = 2131297274;
    public static final int live_tv_banned_screenshot = 2131297275;
    public static final int live_tv_banned_submit = 2131297276;
    public static final int live_tv_big_gift_name = 2131297281;
    public static final int live_tv_big_gift_sent_count = 2131297282;
    public static final int live_tv_big_gift_sent_name = 2131297283;
    public static final int live_tv_blue_name = 2131297284;
    public static final int live_tv_blue_value = 2131297285;
    public static final int live_tv_cancel = 2131297286;
    public static final int live_tv_cancel_kick = 2131297287;
    public static final int live_tv_chat_message = 2131297291;
    public static final int live_tv_confirm_kick = 2131297293;
    public static final int live_tv_create_auth_tips = 2131297294;
    public static final int live_tv_create_start = 2131297295;
    public static final int live_tv_create_title = 2131297296;
    public static final int live_tv_danmu_content = 2131297297;
    public static final int live_tv_danmu_nickname = 2131297298;
    public static final int live_tv_empty = 2131297299;
    public static final int live_tv_finish_coin = 2131297300;
    public static final int live_tv_finish_confirm = 2131297301;
    public static final int live_tv_finish_diamond = 2131297302;
    public static final int live_tv_finish_gift = 2131297303;
    public static final int live_tv_finish_hot = 2131297304;
    public static final int live_tv_finish_new_fans = 2131297305;
    public static final int live_tv_finish_people = 2131297306;
    /**
     * The step from live_tv_finish_people (2131297306) to live_tv_go_visit_room (2131297317) is
     * 11, one of the widest inside the live_ block. It is a further reason not to treat a field's
     * place in the list as a way to work out its number.
     */
    public static final int live_tv_go_visit_room = 2131297317;
    public static final int live_tv_help_pk = 2131297318;
    public static final int live_tv_help_pk_content = 2131297319;
    public static final int live_tv_home_pk_value = 2131297320;
    public static final int live_tv_host_follow = 2131297321;
    public static final int live_tv_host_manager_cancel = 2131297322;
    public static final int live_tv_host_manager_name = 2131297323;
    public static final int live_tv_input_confirm = 2131297324;
    public static final int live_tv_item_audience_name = 2131297325;
    public static final int live_tv_item_game_name = 2131297326;
    public static final int live_tv_item_give = 2131297328;
    public static final int live_tv_item_host_name = 2131297329;
    public static final int live_tv_item_invite = 2131297330;
    public static final int live_tv_item_live_desc = 2131297331;
    public static final int live_tv_item_live_hot = 2131297332;
    public static final int live_tv_item_mic_nickname = 2131297333;
    public static final int live_tv_item_mic_status = 2131297334;
    public static final int live_tv_item_wallpaper_seted = 2131297335;
    public static final int live_tv_label = 2131297336;
    public static final int live_tv_label_create = 2131297337;
    public static final int live_tv_last_pk_time = 2131297338;
    public static final int live_tv_message_content = 2131297340;
    /**
     * live_tv_mic_operation (2131297341) sorts before live_tv_micd_title (2131297342) because '_'
     * (95) is below 'd' (100). The micd_ and micon_ fields that follow keep rising to 2131297347.
     */
    public static final int live_tv_mic_operation = 2131297341;
    public static final int live_tv_micd_title = 2131297342;
    public static final int live_tv_micd_video_in = 2131297343;
    public static final int live_tv_micd_voice_cancel = 2131297344;
    public static final int live_tv_micd_voice_in = 2131297345;
    public static final int live_tv_micon_mute_name = 2131297346;
    public static final int live_tv_micon_name = 2131297347;
    public static final int live_tv_party_host_name = 2131297348;
    public static final int live_tv_party_item_cancel = 2131297349;
    public static final int live_tv_party_item_invite = 2131297350;
    public static final int live_tv_party_item_lock = 2131297351;
    public static final int live_tv_party_mute_name = 2131297352;
    public static final int live_tv_party_name = 2131297353;
    public static final int live_tv_party_sort = 2131297354;
    public static final int live_tv_personal_coin_count = 2131297355;
    public static final int live_tv_personal_copy = 2131297356;
    public static final int live_tv_personal_diamond_count = 2131297357;
    public static final int live_tv_personal_fans_count = 2131297358;
    public static final int live_tv_personal_follow = 2131297359;
    public static final int live_tv_personal_live = 2131297360;
    public static final int live_tv_personal_report = 2131297361;
    public static final int live_tv_personal_room_rank = 2131297362;
    public static final int live_tv_personal_tag_coin = 2131297363;
    public static final int live_tv_personal_tag_diamond = 2131297364;
    public static final int live_tv_personal_tag_fans = 2131297365;
    public static final int live_tv_personal_tag_rank = 2131297366;
    public static final int live_tv_personalcard_item_name = 2131297367;
    public static final int live_tv_pk_cancel = 2131297368;
    public static final int live_tv_pk_close = 2131297369;
    public static final int live_tv_pk_count = 2131297370;
    public static final int live_tv_pk_finish = 2131297371;
    public static final int live_tv_pk_from_confirm = 2131297372;
    public static final int live_tv_pk_from_name = 2131297373;
    public static final int live_tv_pk_from_refuse = 2131297374;
    public static final int live_tv_pk_item_friend = 2131297375;
    public static final int live_tv_pk_item_history = 2131297376;
    public static final int live_tv_pk_item_random = 2131297377;
    public static final int live_tv_pk_my_name = 2131297378;
    public static final int live_tv_pk_name = 2131297379;
    public static final int live_tv_pk_random_start = 2131297380;
    public static final int live_tv_pk_result_showtime = 2131297381;
    public static final int live_tv_pk_start = 2131297382;
    public static final int live_tv_pk_time = 2131297383;
    public static final int live_tv_pk_tips = 2131297384;
    public static final int live_tv_pk_title = 2131297385;
    public static final int live_tv_pk_user_invite = 2131297386;
    public static final int live_tv_pk_user_name = 2131297387;
    public static final int live_tv_pk_visit_name = 2131297388;
    public static final int live_tv_pk_win_rate = 2131297389;
    public static final int live_tv_push_timer = 2131297390;
    public static final int live_tv_red_name = 2131297392;
    public static final int live_tv_red_value = 2131297393;
    public static final int live_tv_report_cancel = 2131297394;
    public static final int live_tv_report_live_pic = 2131297395;
    public static final int live_tv_report_live_reason = 2131297396;
    public static final int live_tv_report_live_title = 2131297397;
    public static final int live_tv_report_live_type = 2131297398;
    public static final int live_tv_report_submit = 2131297399;
    public static final int live_tv_report_title = 2131297400;
    public static final int live_tv_report_type = 2131297401;
    public static final int live_tv_report_user = 2131297402;
    public static final int live_tv_room_audience_count = 2131297403;
    public static final int live_tv_room_bottom_mai_unread = 2131297404;
    public static final int live_tv_room_follow = 2131297405;
    public static final int live_tv_room_host_value = 2131297406;
    public static final int live_tv_room_host_value_tips = 2131297407;
    public static final int live_tv_room_hot_value = 2131297408;
    public static final int live_tv_room_more = 2131297409;
    public static final int live_tv_shield_user = 2131297411;
    public static final int live_tv_smanager_lock = 2131297412;
    public static final int live_tv_start_time = 2131297414;
    public static final int live_tv_stop = 2131297416;
    public static final int live_tv_team_pk_value = 2131297417;
    public static final int live_tv_team_pking_caption_name = 2131297418;
    public static final int live_tv_team_pking_end = 2131297419;
    public static final int live_tv_team_pking_seat1_name = 2131297420;
    public static final int live_tv_team_pking_seat2_name = 2131297421;
    public static final int live_tv_team_pking_title = 2131297422;
    public static final int live_tv_teampk_blue_value = 2131297423;
    public static final int live_tv_teampk_red_value = 2131297424;
    public static final int live_tv_teampk_result_blue = 2131297425;
    public static final int live_tv_teampk_result_confirm = 2131297426;
    public static final int live_tv_teampk_result_red = 2131297427;
    public static final int live_tv_teampk_rule = 2131297428;
    public static final int live_tv_teampk_rule_confirm = 2131297429;
    public static final int live_tv_teampk_rules = 2131297430;
    public static final int live_tv_teampk_start = 2131297431;
    public static final int live_tv_teampk_time = 2131297432;
    public static final int live_tv_text_sticker = 2131297433;
    public static final int live_tv_to_hot_cancel = 2131297434;
    public static final int live_tv_to_hot_confirm = 2131297435;
    public static final int live_tv_to_hot_count = 2131297436;
    public static final int live_tv_tool_name = 2131297437;
    public static final int live_tv_visit_pk_value = 2131297438;
    public static final int live_tv_vp_wish_progress = 2131297439;
    public static final int live_tv_wish_add = 2131297440;
    public static final int live_tv_wish_name = 2131297441;
    public static final int live_tv_wish_price = 2131297442;
    public static final int live_tv_wish_progress = 2131297443;
    public static final int live_tv_wish_save = 2131297444;
    public static final int live_tv_wish_send = 2131297445;
    public static final int live_tv_wish_title = 2131297446;
    public static final int live_tv_wp_set = 2131297447;
    /**
     * live_view_divider1 to live_view_divider3 are 2131297448 to 2131297450. The next field,
     * live_view_micon_voice_wait, is 2131297452, so the run stops after three.
     */
    public static final int live_view_divider1 = 2131297448;
    public static final int live_view_divider2 = 2131297449;
    public static final int live_view_divider3 = 2131297450;
    public static final int live_view_micon_voice_wait = 2131297452;
    public static final int live_view_party_voice_wait = 2131297453;
    public static final int live_view_pk_anchor = 2131297454;
    public static final int live_view_pkresult_guide = 2131297455;
    public static final int live_view_selected = 2131297456;
    public static final int live_view_teampk_result_progress_blue = 2131297457;
    public static final int live_view_teampk_result_progress_red = 2131297458;
    public static final int live_view_wish = 2131297459;
    /**
     * live_vp_pk is 2131297463, four above live_view_wish at 2131297459. The live_vp_ and live_vs_
     * fields that follow are consecutive from 2131297463 to 2131297478.
     */
    public static final int live_vp_pk = 2131297463;
    public static final int live_vp_room = 2131297464;
    public static final int live_vp_room_wish_gift = 2131297465;
    public static final int live_vs_bottom_view = 2131297466;
    public static final int live_vs_car_float = 2131297467;
    public static final int live_vs_create_live = 2131297468;
    public static final int live_vs_pk_live = 2131297469;
    public static final int live_vs_room_fans_group = 2131297470;
    public static final int live_vs_room_finish = 2131297471;
    public static final int live_vs_room_function = 2131297472;
    public static final int live_vs_room_gift_anim = 2131297473;
    public static final int live_vs_room_gift_float = 2131297474;
    public static final int live_vs_room_host_info = 2131297475;
    public static final int live_vs_room_messages = 2131297476;
    public static final int live_vs_room_party = 2131297477;
    public static final int live_vs_team_pk_live = 2131297478;
    /**
     * This is the largest value in the table, 2131298520, which is 1042 above live_vs_team_pk_live
     * (2131297478). It is the only field whose name starts with "tv_", which is why it sorts after
     * every live_ name.
     */
    public static final int tv_cp_queen_level = 2131298520;

    /**
     * The empty private constructor can only be called from inside this class, and nothing in the
     * class calls it. Since there are no instance members either, an instance would carry nothing,
     * and every field is read statically.
     */
    private R$id() {
    }
}
