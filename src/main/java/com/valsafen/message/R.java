package com.valsafen.message;

public final class R {
  public static final class attr {
    public static int divisionPickerType = 2130903491;

    public static int minutesInterval = 2130903938;

    public static int picker_autoFitSize = 2130904038;

    public static int picker_curved = 2130904039;

    public static int picker_isCyclic = 2130904040;

    public static int picker_itemHeight = 2130904041;

    public static int picker_preferredMaxOffsetItemCount = 2130904042;

    public static int picker_textColor = 2130904043;

    public static int picker_textSize = 2130904044;

    public static int type = 2130904470;

    private attr() {}
  }

  public static final class color {
    public static int message_color_111333 = 2131034866;

    public static int message_color_1A2A5A = 2131034867;

    public static int message_color_202040 = 2131034868;

    public static int message_color_212453 = 2131034869;

    public static int message_color_2566ff = 2131034870;

    public static int message_color_262628 = 2131034871;

    public static int message_color_2BA1F6 = 2131034872;

    public static int message_color_333333 = 2131034873;

    public static int message_color_373C84 = 2131034874;

    public static int message_color_4086F9 = 2131034875;

    public static int message_color_53A2FF = 2131034876;

    public static int message_color_666666 = 2131034877;

    public static int message_color_6f7dc0 = 2131034878;

    public static int message_color_7EA6FF = 2131034879;

    public static int message_color_999999 = 2131034880;

    public static int message_color_AFB2BF = 2131034881;

    public static int message_color_CCCCCC = 2131034882;

    public static int message_color_EEEEEE = 2131034883;

    public static int message_color_FF3C5D = 2131034884;

    private color() {}
  }

  public static final class drawable {
    public static int message_activity_announce_bg = 2131166552;

    public static int message_anim_left_voice = 2131166553;

    public static int message_anim_right_voice = 2131166554;

    public static int message_apply_annouce_diamond = 2131166555;

    public static int message_apply_announce_icon_diamond = 2131166556;

    public static int message_bg_button_event = 2131166557;

    public static int message_bg_button_family = 2131166558;

    public static int message_bg_button_official = 2131166559;

    public static int message_bg_button_union = 2131166560;

    public static int message_chat_iv_bg = 2131166561;

    public static int message_chat_unread_count_bg = 2131166562;

    public static int message_circle_avata = 2131166563;

    public static int message_cs_float_btn_bg = 2131166564;

    public static int message_cs_hint_bg = 2131166565;

    public static int message_cs_input_ban_bg = 2131166566;

    public static int message_cs_input_bg = 2131166567;

    public static int message_cs_net_error_bg = 2131166568;

    public static int message_fans_club_invite = 2131166569;

    public static int message_icon_active = 2131166570;

    public static int message_icon_activity_announce_add = 2131166571;

    public static int message_icon_add = 2131166572;

    public static int message_icon_add_photo = 2131166573;

    public static int message_icon_announce_add = 2131166574;

    public static int message_icon_announce_like = 2131166575;

    public static int message_icon_announce_share = 2131166576;

    public static int message_icon_announce_sub = 2131166577;

    public static int message_icon_announce_uncheck = 2131166578;

    public static int message_icon_announce_unlike = 2131166579;

    public static int message_icon_announce_unsub = 2131166580;

    public static int message_icon_apply_announce_check = 2131166581;

    public static int message_icon_apply_announce_uncheck = 2131166582;

    public static int message_icon_business_card_left_arrow = 2131166583;

    public static int message_icon_business_card_right_arrow = 2131166584;

    public static int message_icon_circle_close = 2131166585;

    public static int message_icon_close = 2131166586;

    public static int message_icon_cs_camera = 2131166587;

    public static int message_icon_cs_emoji = 2131166588;

    public static int message_icon_cs_gift = 2131166589;

    public static int message_icon_cs_pic = 2131166590;

    public static int message_icon_cs_send = 2131166591;

    public static int message_icon_cs_voice = 2131166592;

    public static int message_icon_default_male_avatar = 2131166593;

    public static int message_icon_event = 2131166594;

    public static int message_icon_event_edit = 2131166595;

    public static int message_icon_family = 2131166596;

    public static int message_icon_family_notice = 2131166597;

    public static int message_icon_family_notice_right_arrow = 2131166598;

    public static int message_icon_follow_add = 2131166599;

    public static int message_icon_friend_check = 2131166600;

    public static int message_icon_friend_select_search = 2131166601;

    public static int message_icon_friend_uncheck = 2131166602;

    public static int message_icon_game_enter = 2131166603;

    public static int message_icon_loading = 2131166604;

    public static int message_icon_more = 2131166605;

    public static int message_icon_notice_right_arrow = 2131166606;

    public static int message_icon_official = 2131166607;

    public static int message_icon_share_fish = 2131166608;

    public static int message_icon_start_video_call = 2131166609;

    public static int message_icon_sys_notice = 2131166610;

    public static int message_icon_system_notice_avatar = 2131166611;

    public static int message_icon_union_entrance = 2131166612;

    public static int message_icon_video_call = 2131166613;

    public static int message_icon_voice_delete = 2131166614;

    public static int message_icon_voice_dialog_pause = 2131166615;

    public static int message_icon_voice_dialog_play = 2131166616;

    public static int message_icon_voice_left_arrow = 2131166617;

    public static int message_icon_voice_msg_pause = 2131166618;

    public static int message_icon_voice_pause = 2131166619;

    public static int message_icon_voice_play = 2131166620;

    public static int message_icon_voice_record = 2131166621;

    public static int message_icon_voice_right_arrow = 2131166622;

    public static int message_icon_warn = 2131166623;

    public static int message_item_bg_pic_number = 2131166624;

    public static int message_item_video_play = 2131166625;

    public static int message_list_msg_send_failure = 2131166626;

    public static int message_list_msg_sending = 2131166627;

    public static int message_notice_bg = 2131166628;

    public static int message_offical_publish_button_bg = 2131166629;

    public static int message_p2p_chat_list_bg = 2131166630;

    public static int message_p2p_chat_top_bg = 2131166631;

    public static int message_progress_sending_style = 2131166632;

    public static int message_rc_ic_def_msg_portrait = 2131166633;

    public static int message_reason_selected = 2131166634;

    public static int message_reason_unselected = 2131166635;

    public static int message_red_dot_bg = 2131166636;

    public static int message_round_white_top_bg = 2131166637;

    public static int message_selector_reason = 2131166638;

    public static int message_shape_agree_bg = 2131166639;

    public static int message_shape_agree_bg_gray = 2131166640;

    public static int message_shape_bg_wheel_left = 2131166641;

    public static int message_shape_bg_wheel_right = 2131166642;

    public static int message_shape_cancel_bg = 2131166643;

    public static int message_shape_cs_msg_left_bg = 2131166644;

    public static int message_shape_cs_msg_right_bg = 2131166645;

    public static int message_shape_cs_msg_right_blue_bg = 2131166646;

    public static int message_shape_family_cancel_bg = 2131166647;

    public static int message_shape_friend_select_search_bg = 2131166648;

    public static int message_shape_gift_left_bg = 2131166649;

    public static int message_shape_gift_right_bg = 2131166650;

    public static int message_shape_live_room_cover_board_line = 2131166651;

    public static int message_shape_liveroom_share_msg_bg = 2131166652;

    public static int message_shape_liveroom_share_msg_blue_bg = 2131166653;

    public static int message_shape_msg_bg = 2131166654;

    public static int message_shape_msg_dynamic_bg = 2131166655;

    public static int message_shape_msg_dynamic_share_bg = 2131166656;

    public static int message_shape_report_edit_bg = 2131166657;

    public static int message_shape_tab_indicator = 2131166658;

    public static int message_shape_up_bg = 2131166659;

    public static int message_shape_voice_dialog_up_bg = 2131166660;

    public static int message_submit_bg_check = 2131166661;

    public static int message_submit_bg_uncheck = 2131166662;

    public static int message_sys_notice_content_bg = 2131166663;

    public static int message_union_bright_btn_bg = 2131166664;

    public static int message_union_dark_btn_bg = 2131166665;

    public static int message_voice_receive_play1 = 2131166666;

    public static int message_voice_receive_play2 = 2131166667;

    public static int message_voice_receive_play3 = 2131166668;

    public static int message_voice_send_play1 = 2131166669;

    public static int message_voice_send_play2 = 2131166670;

    public static int message_voice_send_play3 = 2131166671;

    public static int top_defaults_view_pickerview_selected_item = 2131167381;

    private drawable() {}
  }

  public static final class id {
    public static int all = 2131230809;

    public static int common_recyclerview = 2131231049;

    public static int common_smart_refresh_layout = 2131231051;

    public static int cs_btn_menu_camera = 2131231093;

    public static int cs_btn_menu_emoji = 2131231094;

    public static int cs_btn_menu_gift = 2131231095;

    public static int cs_btn_menu_pic = 2131231096;

    public static int cs_cb_publish_notice_check_banner = 2131231097;

    public static int cs_cb_publish_notice_check_post = 2131231098;

    public static int cs_cb_publish_notice_check_screen = 2131231099;

    public static int cs_divider_publish_select_time = 2131231100;

    public static int cs_edt_message_input = 2131231101;

    public static int cs_fl_message_container = 2131231102;

    public static int cs_item_gift_iv_icon = 2131231103;

    public static int cs_item_gift_tv_content = 2131231104;

    public static int cs_item_iv_conversation_avatar = 2131231105;

    public static int cs_item_iv_emoji = 2131231106;

    public static int cs_item_iv_img_content = 2131231107;

    public static int cs_item_iv_img_gif = 2131231108;

    public static int cs_item_share_divider_left = 2131231109;

    public static int cs_item_share_divider_right = 2131231110;

    public static int cs_item_share_iv_avatar_left = 2131231111;

    public static int cs_item_share_iv_avatar_right = 2131231112;

    public static int cs_item_share_rl_left = 2131231113;

    public static int cs_item_share_rl_right = 2131231114;

    public static int cs_item_share_tv_go_left = 2131231115;

    public static int cs_item_share_tv_go_right = 2131231116;

    public static int cs_item_share_tv_title_left = 2131231117;

    public static int cs_item_share_tv_title_right = 2131231118;

    public static int cs_item_tv_call_content = 2131231119;

    public static int cs_item_tv_conversation_content = 2131231120;

    public static int cs_item_tv_conversation_time = 2131231121;

    public static int cs_item_tv_conversation_title = 2131231122;

    public static int cs_item_tv_conversation_unread_count = 2131231123;

    public static int cs_item_tv_recall = 2131231124;

    public static int cs_item_tv_text_content = 2131231125;

    public static int cs_iv_emoji = 2131231126;

    public static int cs_iv_left_voice = 2131231127;

    public static int cs_iv_message_block = 2131231128;

    public static int cs_iv_message_failed = 2131231129;

    public static int cs_iv_message_left_avatar = 2131231130;

    public static int cs_iv_message_right_avatar = 2131231131;

    public static int cs_iv_message_voice = 2131231132;

    public static int cs_iv_right_voice = 2131231133;

    public static int cs_layout_message_hide_container = 2131231134;

    public static int cs_ll_input_bottom_btns = 2131231135;

    public static int cs_ll_menu_camera = 2131231136;

    public static int cs_ll_menu_gift = 2131231137;

    public static int cs_ll_menu_pic = 2131231138;

    public static int cs_ll_menu_voice = 2131231139;

    public static int cs_ll_message_content = 2131231140;

    public static int cs_pb_message_sending = 2131231141;

    public static int cs_picker_publish = 2131231142;

    public static int cs_rl_voice_item = 2131231143;

    public static int cs_rv_message = 2131231145;

    public static int cs_tab_publish_select_date = 2131231146;

    public static int cs_tv_message_item_time = 2131231147;

    public static int cs_tv_message_time = 2131231148;

    public static int cs_tv_publish_hour = 2131231149;

    public static int cs_tv_publish_min = 2131231150;

    public static int cs_tv_publish_select_time_cancel = 2131231151;

    public static int cs_tv_publish_select_time_confirm = 2131231152;

    public static int cs_tv_voice_item_time = 2131231153;

    public static int dateHourMinute = 2131231163;

    public static int dateTime = 2131231164;

    public static int et_content = 2131231260;

    public static int fifteen = 2131231300;

    public static int five = 2131231315;

    public static int fl_share_info = 2131231329;

    public static int img_select = 2131231438;

    public static int img_share_pic = 2131231441;

    public static int item_layout = 2131231470;

    public static int iv_avatar = 2131231494;

    public static int layout_avatar = 2131231536;

    public static int layout_user_live_status = 2131231548;

    public static int live_fl_chat_container = 2131231596;

    public static int live_iv_chat_avatar = 2131231750;

    public static int live_iv_chat_back = 2131231751;

    public static int live_tv_chat_follow = 2131232203;

    public static int live_tv_chat_id = 2131232204;

    public static int live_tv_chat_name = 2131232207;

    public static int mc_voice_view = 2131232878;

    public static int message_cl_follow = 2131232883;

    public static int message_cl_notice = 2131232884;

    public static int message_commit_tv = 2131232885;

    public static int message_cs_fragment_container = 2131232886;

    public static int message_cs_hint_follow_iv_close = 2131232887;

    public static int message_cs_hint_follow_notice = 2131232888;

    public static int message_cs_hint_net_error = 2131232889;

    public static int message_cs_hint_notice_iv_close = 2131232890;

    public static int message_cs_hint_open_notice = 2131232891;

    public static int message_cs_hint_view = 2131232892;

    public static int message_cs_input_view = 2131232893;

    public static int message_cs_iv_send = 2131232894;

    public static int message_cs_ll_send_container = 2131232895;

    public static int message_cs_tv_ban_count = 2131232896;

    public static int message_cs_tv_follow = 2131232897;

    public static int message_cs_tv_open = 2131232898;

    public static int message_edit_num_tv = 2131232899;

    public static int message_end_tv_btn = 2131232900;

    public static int message_et_announce = 2131232901;

    public static int message_et_title = 2131232902;

    public static int message_expanding_circle_view = 2131232903;

    public static int message_fl_cancel_record = 2131232904;

    public static int message_fl_cover_single = 2131232905;

    public static int message_fl_delete_record = 2131232906;

    public static int message_fl_friend_list_container = 2131232907;

    public static int message_fl_menu_emoji = 2131232908;

    public static int message_fl_publish_upload_file = 2131232909;

    public static int message_fl_title_bar = 2131232910;

    public static int message_follow_view = 2131232911;

    public static int message_img_avatar = 2131232912;

    public static int message_img_cover = 2131232913;

    public static int message_img_video_tag = 2131232914;

    public static int message_item_activity_announce_iv_pic = 2131232915;

    public static int message_item_activity_announce_tv_content = 2131232916;

    public static int message_item_activity_announce_tv_time = 2131232917;

    public static int message_item_activity_announce_tv_title = 2131232918;

    public static int message_iv_add = 2131232919;

    public static int message_iv_back = 2131232920;

    public static int message_iv_country = 2131232921;

    public static int message_iv_cover = 2131232922;

    public static int message_iv_cover_left = 2131232923;

    public static int message_iv_cover_right = 2131232924;

    public static int message_iv_del = 2131232925;

    public static int message_iv_edit = 2131232926;

    public static int message_iv_event = 2131232927;

    public static int message_iv_family = 2131232928;

    public static int message_iv_head = 2131232929;

    public static int message_iv_item_game_pic = 2131232930;

    public static int message_iv_like = 2131232931;

    public static int message_iv_live_room_cover = 2131232932;

    public static int message_iv_more = 2131232933;

    public static int message_iv_official = 2131232934;

    public static int message_iv_report_upload = 2131232935;

    public static int message_iv_share = 2131232936;

    public static int message_iv_sub = 2131232937;

    public static int message_iv_top_bg = 2131232938;

    public static int message_iv_union_entrance = 2131232939;

    public static int message_iv_upload_img = 2131232940;

    public static int message_layout_btn = 2131232941;

    public static int message_layout_union = 2131232942;

    public static int message_line1 = 2131232943;

    public static int message_line2 = 2131232944;

    public static int message_ll_activity_announce_bg = 2131232945;

    public static int message_ll_cover_more = 2131232946;

    public static int message_ll_gift_bg = 2131232947;

    public static int message_ll_like = 2131232948;

    public static int message_ll_live_room_container = 2131232949;

    public static int message_ll_official_detail = 2131232950;

    public static int message_ll_pay = 2131232951;

    public static int message_ll_share = 2131232952;

    public static int message_ll_sub = 2131232953;

    public static int message_ll_union_layout1 = 2131232954;

    public static int message_ll_union_layout2 = 2131232955;

    public static int message_mc_username = 2131232956;

    public static int message_notice_iv_cover = 2131232957;

    public static int message_notice_tv_content = 2131232958;

    public static int message_notice_tv_title = 2131232959;

    public static int message_notice_view = 2131232960;

    public static int message_rc_debounce_click_last_timestamp = 2131232961;

    public static int message_report_edit = 2131232962;

    public static int message_rv_msg_list = 2131232963;

    public static int message_rv_official = 2131232964;

    public static int message_rv_photo = 2131232965;

    public static int message_rv_report_reason = 2131232966;

    public static int message_rv_sys = 2131232967;

    public static int message_start_tv_btn = 2131232968;

    public static int message_sys_notice_agree = 2131232969;

    public static int message_sys_notice_cancel = 2131232970;

    public static int message_sys_notice_img_avatar = 2131232971;

    public static int message_sys_notice_iv_avatar = 2131232972;

    public static int message_sys_notice_ll_container = 2131232973;

    public static int message_sys_notice_tv_content = 2131232974;

    public static int message_sys_notice_tv_time = 2131232975;

    public static int message_sys_notice_tv_title = 2131232976;

    public static int message_sys_notice_tv_view_detail = 2131232977;

    public static int message_sys_user_id = 2131232978;

    public static int message_tab_activity_announce = 2131232979;

    public static int message_tv_block = 2131232980;

    public static int message_tv_cancel = 2131232981;

    public static int message_tv_content = 2131232982;

    public static int message_tv_copy = 2131232983;

    public static int message_tv_delete = 2131232984;

    public static int message_tv_delete_all_message = 2131232985;

    public static int message_tv_end_time = 2131232986;

    public static int message_tv_event_unread_count = 2131232987;

    public static int message_tv_family_unread_count = 2131232988;

    public static int message_tv_gift_at = 2131232989;

    public static int message_tv_item_game_title = 2131232990;

    public static int message_tv_like_count = 2131232991;

    public static int message_tv_live_room_announcement = 2131232992;

    public static int message_tv_live_room_host_name = 2131232993;

    public static int message_tv_live_room_name = 2131232994;

    public static int message_tv_network_error = 2131232995;

    public static int message_tv_nickname = 2131232996;

    public static int message_tv_official_unread_count = 2131232997;

    public static int message_tv_pay = 2131232998;

    public static int message_tv_pic_count = 2131232999;

    public static int message_tv_read_all_message = 2131233000;

    public static int message_tv_reason = 2131233001;

    public static int message_tv_recall = 2131233002;

    public static int message_tv_report = 2131233003;

    public static int message_tv_report_pic_count = 2131233004;

    public static int message_tv_rule = 2131233005;

    public static int message_tv_send_time = 2131233006;

    public static int message_tv_share_count = 2131233007;

    public static int message_tv_start_time = 2131233008;

    public static int message_tv_sub_count = 2131233009;

    public static int message_tv_time = 2131233010;

    public static int message_tv_title = 2131233011;

    public static int message_tv_union_content = 2131233012;

    public static int message_tv_union_id = 2131233013;

    public static int message_tv_union_identity = 2131233014;

    public static int message_tv_union_name = 2131233015;

    public static int message_tv_union_title = 2131233016;

    public static int message_tv_union_unread_count = 2131233017;

    public static int message_tv_union_user_amount = 2131233018;

    public static int message_tv_union_user_name = 2131233019;

    public static int message_tv_union_user_uid = 2131233020;

    public static int message_tv_unread = 2131233021;

    public static int message_tv_upload_img = 2131233022;

    public static int message_tv_video_time = 2131233023;

    public static int message_tv_view_detail = 2131233024;

    public static int message_voice_arrow_cancel = 2131233025;

    public static int message_voice_arrow_delete = 2131233026;

    public static int message_voice_iv_delete = 2131233027;

    public static int message_voice_iv_play = 2131233028;

    public static int message_voice_record = 2131233029;

    public static int message_voice_tv_cancel = 2131233030;

    public static int message_voice_tv_count = 2131233031;

    public static int message_voice_tv_delete = 2131233032;

    public static int message_voice_tv_hint = 2131233033;

    public static int message_voice_tv_re_record = 2131233034;

    public static int message_voice_tv_send = 2131233035;

    public static int message_voice_tv_title = 2131233036;

    public static int message_vp_activity_announce = 2131233037;

    public static int mine_iv_avatar = 2131233148;

    public static int mine_iv_country = 2131233160;

    public static int mine_layout_avatar = 2131233245;

    public static int mine_layout_pic = 2131233281;

    public static int mine_layout_user_relation_status = 2131233301;

    public static int mine_living_state = 2131233303;

    public static int mine_rv_label = 2131233353;

    public static int mine_tv_user_name_gender = 2131233519;

    public static int one = 2131233609;

    public static int provinceAndCity = 2131233702;

    public static int share_userlabels = 2131234037;

    public static int ten = 2131234118;

    public static int thirty = 2131234161;

    public static int tv_cancel = 2131234235;

    public static int tv_share_content = 2131234318;

    public static int tv_share_user_name = 2131234320;

    public static int tv_submit = 2131234322;

    public static int twenty = 2131234338;

    public static int view_line = 2131234395;

    public static int yearMonthDay = 2131234460;

    public static int yearMonthDayHourMinute = 2131234461;

    private id() {}
  }

  public static final class layout {
    public static int conversation_dialog_publish_time_select = 2131427422;

    public static int message_activity_announce = 2131427747;

    public static int message_activity_friend_list = 2131427748;

    public static int message_activity_friend_select = 2131427749;

    public static int message_activity_official_notice = 2131427750;

    public static int message_activity_p2p_chat = 2131427751;

    public static int message_activity_report = 2131427752;

    public static int message_activity_system_notice = 2131427753;

    public static int message_activity_union_msg = 2131427754;

    public static int message_apply_announce = 2131427755;

    public static int message_cs_float_hint_view = 2131427756;

    public static int message_cs_item_viewtype_voice = 2131427757;

    public static int message_cs_layout_chat_bottom_input = 2131427758;

    public static int message_dialog_chat_detail = 2131427759;

    public static int message_dialog_operate_msg = 2131427760;

    public static int message_dialog_operate_person = 2131427761;

    public static int message_dialog_voice = 2131427762;

    public static int message_fragment_chat = 2131427763;

    public static int message_fragment_chat_list = 2131427764;

    public static int message_item_activity_announce = 2131427765;

    public static int message_item_chat_list = 2131427766;

    public static int message_item_chat_message = 2131427767;

    public static int message_item_conversation = 2131427768;

    public static int message_item_dynamic_share = 2131427769;

    public static int message_item_emoji = 2131427770;

    public static int message_item_family_notice = 2131427771;

    public static int message_item_family_share = 2131427772;

    public static int message_item_fans_club = 2131427773;

    public static int message_item_friend = 2131427774;

    public static int message_item_friend_select = 2131427775;

    public static int message_item_message_time = 2131427776;

    public static int message_item_official_notice = 2131427777;

    public static int message_item_report_pic_reason = 2131427778;

    public static int message_item_report_reason = 2131427779;

    public static int message_item_share_game = 2131427780;

    public static int message_item_share_live_room_message = 2131427781;

    public static int message_item_story_share = 2131427782;

    public static int message_item_system_notice = 2131427783;

    public static int message_item_union = 2131427784;

    public static int message_item_view_type_activity_announce = 2131427785;

    public static int message_item_view_type_big_emoji = 2131427786;

    public static int message_item_view_type_call = 2131427787;

    public static int message_item_view_type_delete_last_msg = 2131427788;

    public static int message_item_view_type_gift = 2131427789;

    public static int message_item_view_type_image = 2131427790;

    public static int message_item_view_type_image_gif = 2131427791;

    public static int message_item_view_type_notification = 2131427792;

    public static int message_item_view_type_share_business_card = 2131427793;

    public static int message_item_view_type_share_live_room = 2131427794;

    public static int message_item_view_type_text = 2131427795;

    public static int message_layout_chat_bottom_input_voice = 2131427796;

    public static int message_layout_chat_voice_record = 2131427797;

    public static int message_layout_follow_view = 2131427798;

    public static int message_layout_msg_operate_pop = 2131427799;

    public static int message_layout_notice_view = 2131427800;

    private layout() {}
  }

  public static final class string {
    public static int live_announce_time_out = 2131820886;

    public static int message_account_releast_1 = 2131821705;

    public static int message_account_releast_2 = 2131821706;

    public static int message_active = 2131821707;

    public static int message_activity = 2131821708;

    public static int message_activity_announce = 2131821709;

    public static int message_activity_announce_edit_hint = 2131821710;

    public static int message_activity_announce_my_sub = 2131821711;

    public static int message_activity_end_time = 2131821712;

    public static int message_activity_end_time_hint = 2131821713;

    public static int message_activity_rule = 2131821714;

    public static int message_activity_start_time = 2131821715;

    public static int message_activity_start_time_hint = 2131821716;

    public static int message_activity_time_off = 2131821717;

    public static int message_activity_time_unstart = 2131821718;

    public static int message_activity_title = 2131821719;

    public static int message_activity_title_edit_hint = 2131821720;

    public static int message_afternoon_format = 2131821721;

    public static int message_agree = 2131821722;

    public static int message_announce_publish_select_date_time = 2131821723;

    public static int message_apply_activity_announce = 2131821724;

    public static int message_apply_activity_announce_pay = 2131821725;

    public static int message_apply_activity_announce_success = 2131821726;

    public static int message_ban_days_1 = 2131821727;

    public static int message_ban_days_2 = 2131821728;

    public static int message_ban_days_3 = 2131821729;

    public static int message_ban_days_4 = 2131821730;

    public static int message_black_hint = 2131821731;

    public static int message_block_follow_relation = 2131821732;

    public static int message_block_message_hint = 2131821733;

    public static int message_block_message_hint_1 = 2131821734;

    public static int message_block_message_hint_2 = 2131821735;

    public static int message_block_relation = 2131821736;

    public static int message_call_cancel = 2131821737;

    public static int message_call_duration = 2131821738;

    public static int message_call_no_answer = 2131821739;

    public static int message_call_refuse = 2131821740;

    public static int message_call_video_call = 2131821741;

    public static int message_cancel = 2131821742;

    public static int message_cancel_sub = 2131821743;

    public static int message_check_my_new_moment = 2131821744;

    public static int message_click_select_img = 2131821745;

    public static int message_confirm = 2131821746;

    public static int message_confirm_delete_all_msg = 2131821747;

    public static int message_confirm_to_block_the_user = 2131821748;

    public static int message_confirm_to_delete_this_record = 2131821749;

    public static int message_connecting = 2131821750;

    public static int message_content_card = 2131821751;

    public static int message_content_draft = 2131821752;

    public static int message_content_emoji = 2131821753;

    public static int message_content_file = 2131821754;

    public static int message_content_image = 2131821755;

    public static int message_content_mentioned = 2131821756;

    public static int message_content_voice = 2131821757;

    public static int message_copy = 2131821758;

    public static int message_copy_success = 2131821759;

    public static int message_cp_agree_to_break_up = 2131821760;

    public static int message_cp_agree_to_cp = 2131821761;

    public static int message_cp_agree_to_unlock_the_seat = 2131821762;

    public static int message_cp_cancel = 2131821763;

    public static int message_cp_success = 2131821764;

    public static int message_create_union_invite = 2131821765;

    public static int message_create_union_reject = 2131821766;

    public static int message_create_union_success = 2131821767;

    public static int message_cs_follow = 2131821768;

    public static int message_current_network_not_available = 2131821769;

    public static int message_day_format = 2131821770;

    public static int message_daybreak_format = 2131821771;

    public static int message_delete = 2131821772;

    public static int message_delete_all_message = 2131821773;

    public static int message_event = 2131821774;

    public static int message_family = 2131821775;

    public static int message_family_apply_join = 2131821776;

    public static int message_family_refuse_join = 2131821777;

    public static int message_fans_club = 2131821778;

    public static int message_follow = 2131821779;

    public static int message_follow_send_limited = 2131821780;

    public static int message_follow_send_limited_count = 2131821781;

    public static int message_forver_ban = 2131821782;

    public static int message_friday_format = 2131821783;

    public static int message_friend = 2131821784;

    public static int message_game_is_over = 2131821785;

    public static int message_game_title = 2131821786;

    public static int message_hour = 2131821787;

    public static int message_illegal = 2131821788;

    public static int message_im_notice_connecting = 2131821789;

    public static int message_input_content = 2131821790;

    public static int message_invite_join_live_room = 2131821791;

    public static int message_invite_join_my_fans_club = 2131821792;

    public static int message_join_game = 2131821793;

    public static int message_join_live_room = 2131821794;

    public static int message_minute = 2131821795;

    public static int message_monday_format = 2131821796;

    public static int message_month_format = 2131821797;

    public static int message_morning_format = 2131821798;

    public static int message_msg = 2131821799;

    public static int message_need_audio_permission = 2131821800;

    public static int message_net_error_need_check = 2131821801;

    public static int message_night_format = 2131821802;

    public static int message_noon_format = 2131821803;

    public static int message_not_speak_send_message = 2131821804;

    public static int message_notice_activity_announce = 2131821805;

    public static int message_notice_disconnect = 2131821806;

    public static int message_notice_network_unavailable = 2131821807;

    public static int message_notice_tick = 2131821808;

    public static int message_notify_cp_account_cancel = 2131821809;

    public static int message_notify_cp_agree = 2131821810;

    public static int message_notify_cp_apply = 2131821811;

    public static int message_notify_cp_apply_break_up = 2131821812;

    public static int message_notify_cp_consent_break_up = 2131821813;

    public static int message_notify_cp_notification = 2131821814;

    public static int message_notify_cp_refuse = 2131821815;

    public static int message_notify_cp_refuse_break_up = 2131821816;

    public static int message_notify_cp_refuse_content = 2131821817;

    public static int message_notify_cp_success_content = 2131821818;

    public static int message_notify_cp_update_level = 2131821819;

    public static int message_notify_fans_club_joined_your_club = 2131821820;

    public static int message_notify_pretty_number = 2131821821;

    public static int message_offical_publish_banner = 2131821822;

    public static int message_offical_publish_modify = 2131821823;

    public static int message_offical_publish_post = 2131821824;

    public static int message_offical_publish_screen = 2131821825;

    public static int message_offical_publish_submit = 2131821826;

    public static int message_official_announcement = 2131821827;

    public static int message_official_empty_starttime = 2131821828;

    public static int message_official_notice = 2131821829;

    public static int message_official_select_pic_size = 2131821830;

    public static int message_online_service = 2131821831;

    public static int message_open = 2131821832;

    public static int message_open_notice = 2131821833;

    public static int message_please_activity_select_pic = 2131821834;

    public static int message_please_input_activity_announce = 2131821835;

    public static int message_please_input_activity_title = 2131821836;

    public static int message_politics = 2131821837;

    public static int message_pornography_message = 2131821838;

    public static int message_press_to_speak = 2131821839;

    public static int message_preview_time_out = 2131821840;

    public static int message_privacy_leak = 2131821841;

    public static int message_re_record = 2131821842;

    public static int message_read_all_message = 2131821843;

    public static int message_recall = 2131821844;

    public static int message_recall_overtime = 2131821845;

    public static int message_recalled_a_message = 2131821846;

    public static int message_refuse = 2131821847;

    public static int message_report_edit_hint = 2131821848;

    public static int message_report_pic_evidence = 2131821849;

    public static int message_reserve = 2131821850;

    public static int message_room_not_fond = 2131821851;

    public static int message_saturday_format = 2131821852;

    public static int message_say_hi_limited = 2131821853;

    public static int message_say_hi_limited_no_see = 2131821854;

    public static int message_sb_invite_join_sb_union = 2131821855;

    public static int message_search = 2131821856;

    public static int message_select_friend_confirm_num = 2131821857;

    public static int message_send = 2131821858;

    public static int message_send_ban_count = 2131821859;

    public static int message_send_gift = 2131821860;

    public static int message_send_gift_at = 2131821861;

    public static int message_send_to = 2131821862;

    public static int message_share_activity_announce = 2131821863;

    public static int message_share_business_card = 2131821864;

    public static int message_share_dynamic = 2131821865;

    public static int message_share_family = 2131821866;

    public static int message_share_game = 2131821867;

    public static int message_share_live_room = 2131821868;

    public static int message_share_success = 2131821869;

    public static int message_spam = 2131821870;

    public static int message_story_dynamic = 2131821871;

    public static int message_success = 2131821872;

    public static int message_sunday_format = 2131821873;

    public static int message_sure_join_this_live_room = 2131821874;

    public static int message_system_notice = 2131821875;

    public static int message_thursday_format = 2131821876;

    public static int message_time_out = 2131821877;

    public static int message_to_block = 2131821878;

    public static int message_to_report = 2131821879;

    public static int message_to_unblock = 2131821880;

    public static int message_too_long = 2131821881;

    public static int message_touch_search = 2131821882;

    public static int message_transfer_notice = 2131821883;

    public static int message_tuesday_format = 2131821884;

    public static int message_type_gift = 2131821885;

    public static int message_type_share = 2131821886;

    public static int message_un_support_message = 2131821887;

    public static int message_union_Identity = 2131821888;

    public static int message_union_admin_anchor_1 = 2131821889;

    public static int message_union_amount = 2131821890;

    public static int message_union_anchor_1 = 2131821891;

    public static int message_union_anchor_expel_1 = 2131821892;

    public static int message_union_anchor_expel_2 = 2131821893;

    public static int message_union_anchor_joins_1 = 2131821894;

    public static int message_union_anchor_joins_2 = 2131821895;

    public static int message_union_anchor_pass_1 = 2131821896;

    public static int message_union_anchor_pass_2 = 2131821897;

    public static int message_union_anchor_refuse_1 = 2131821898;

    public static int message_union_anchor_refuse_2 = 2131821899;

    public static int message_union_anchor_refuse_joins_1 = 2131821900;

    public static int message_union_boss_join_boss_1 = 2131821901;

    public static int message_union_boss_join_boss_2 = 2131821902;

    public static int message_union_boss_join_boss_3 = 2131821903;

    public static int message_union_boss_join_manage_1 = 2131821904;

    public static int message_union_boss_join_manage_2 = 2131821905;

    public static int message_union_boss_unbind = 2131821906;

    public static int message_union_boss_unbind_boss_1 = 2131821907;

    public static int message_union_boss_unbind_boss_2 = 2131821908;

    public static int message_union_boss_unbind_manage_1 = 2131821909;

    public static int message_union_boss_unbind_manage_2 = 2131821910;

    public static int message_union_entrance = 2131821911;

    public static int message_union_id = 2131821912;

    public static int message_union_invite_boss = 2131821913;

    public static int message_union_manager = 2131821914;

    public static int message_union_name = 2131821915;

    public static int message_union_new_pass = 2131821916;

    public static int message_union_new_refuse = 2131821917;

    public static int message_union_nickname = 2131821918;

    public static int message_union_notice = 2131821919;

    public static int message_union_old_pass = 2131821920;

    public static int message_union_old_refuse = 2131821921;

    public static int message_union_operation_pass = 2131821922;

    public static int message_union_operation_refuse = 2131821923;

    public static int message_union_refuse = 2131821924;

    public static int message_union_regist_form = 2131821925;

    public static int message_union_unbind_content_1 = 2131821926;

    public static int message_union_unbind_content_2 = 2131821927;

    public static int message_unread_count_limit = 2131821928;

    public static int message_unreserve = 2131821929;

    public static int message_upload_activity_pic = 2131821930;

    public static int message_view_business_card = 2131821931;

    public static int message_view_detail = 2131821932;

    public static int message_voice_left_cancel = 2131821933;

    public static int message_voice_occupying = 2131821934;

    public static int message_voice_right_delete = 2131821935;

    public static int message_voice_too_short = 2131821936;

    public static int message_wednesday_format = 2131821937;

    public static int message_year_format = 2131821938;

    public static int message_yesterday_format = 2131821939;

    public static int message_you_have_a_new_system_notice_message = 2131821940;

    public static int message_you_recalled_a_message = 2131821941;

    public static int message_your_need_make_friend_chat = 2131821942;

    private string() {}
  }

  public static final class styleable {
    public static int[] DateTimePickerView = {2130903938, 2130904470};

    public static int DateTimePickerView_minutesInterval = 0;

    public static int DateTimePickerView_type = 1;

    public static int[] DivisionPickerView = {2130903491};

    public static int DivisionPickerView_divisionPickerType = 0;

    public static int[] PickerView = {2130904038, 2130904039, 2130904040, 2130904041, 2130904042, 2130904043,
        2130904044};

    public static int PickerViewGroup_picker_autoFitSize = 0;

    public static int PickerViewGroup_picker_curved = 1;

    public static int PickerViewGroup_picker_itemHeight = 2;

    public static int PickerViewGroup_picker_preferredMaxOffsetItemCount = 3;

    public static int PickerViewGroup_picker_textColor = 4;

    public static int PickerViewGroup_picker_textSize = 5;

    public static int[] PickerViewGroup = {2130904038, 2130904039, 2130904041, 2130904042, 2130904043, 2130904044};

    public static int PickerView_picker_autoFitSize = 0;

    public static int PickerView_picker_curved = 1;

    public static int PickerView_picker_isCyclic = 2;

    public static int PickerView_picker_itemHeight = 3;

    public static int PickerView_picker_preferredMaxOffsetItemCount = 4;

    public static int PickerView_picker_textColor = 5;

    public static int PickerView_picker_textSize = 6;

    private styleable() {}
  }
}
