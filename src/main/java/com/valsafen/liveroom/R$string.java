/*
 * Holds the integer ids of the live_ prefixed string resources, each as a public static final int
 * that callers hand to Android lookups such as Context.getString, Resources.getString or
 * TextView.setText to get the localized text. The class has no behavior and no mutable state, and
 * it cannot be instantiated, so the constants are the whole of it. Each field is a compile-time
 * constant, so javac copies its value into every class that reads it, and a changed value only
 * reaches those callers after they are recompiled. The 220 values rise strictly in declaration
 * order, which also makes every one of them distinct.
 */
package com.valsafen.liveroom;

/**
 * The class is final and its constructor is private, so it can neither be subclassed nor
 * instantiated, and the fields are only reachable statically.
 */
public final class R$string {
  /**
   * This is the lowest id in the class. The next constant, live_audience_count, is exactly one
   * higher at 2131886354, and the ids keep stepping by one until just after live_black_success.
   */
  public static final int live_accept_pk_disconnect_lm = 2131886353;

  public static final int live_audience_count = 2131886354;

  public static final int live_avatar_violation = 2131886355;

  /**
   * These ints carry no type tag. Passing one where a layout or drawable id is expected compiles
   * fine, and the mismatch only shows up at runtime when the resource lookup fails or returns the
   * wrong kind of resource.
   */
  public static final int live_ban_room = 2131886356;

  public static final int live_ban_user = 2131886357;

  public static final int live_banned_confirm = 2131886358;

  public static final int live_banned_reason = 2131886359;

  public static final int live_banned_user_liveroom = 2131886360;

  public static final int live_black_success = 2131886361;

  /**
   * The id jumps by two from live_black_success (2131886361 to 2131886363), so the sequence is not
   * contiguous. Code must not derive one id by adding an offset to a neighbouring id; it should
   * name each constant directly.
   */
  public static final int live_close_in_mic = 2131886363;

  public static final int live_close_in_pk = 2131886364;

  public static final int live_close_live_start_call = 2131886365;

  /**
   * The id also skips 2131886366 between live_close_live_start_call (2131886365) and this one
   * (2131886367), which is a second break in the run.
   */
  public static final int live_confirm_disconnect_lm_start_pk = 2131886367;

  public static final int live_confirm_disconnect_success = 2131886368;

  public static final int live_confirm_disconnect_with_others = 2131886369;

  public static final int live_confirm_exit_room = 2131886370;

  public static final int live_confirm_finish = 2131886371;

  public static final int live_confirm_finish_content = 2131886372;

  public static final int live_confirm_kick_off = 2131886373;

  public static final int live_create_finish_auth_host = 2131886374;

  public static final int live_create_live_start = 2131886375;

  public static final int live_create_live_title = 2131886376;

  public static final int live_create_live_title_desc = 2131886377;

  public static final int live_create_unfinish_auth_host = 2131886378;

  public static final int live_current_coin = 2131886379;

  public static final int live_current_diamond = 2131886380;

  public static final int live_current_room_rank = 2131886381;

  public static final int live_danmu_diamon_count = 2131886382;

  public static final int live_danmu_limit = 2131886383;

  public static final int live_dialog_report = 2131886384;

  public static final int live_disable_send_msg_by_manager = 2131886385;

  public static final int live_dismiss_manager = 2131886386;

  public static final int live_diss_shutup_success = 2131886387;

  public static final int live_down_mic = 2131886388;

  public static final int live_enable_send_msg_by_manager = 2131886389;

  public static final int live_exit_liveroom = 2131886390;

  /**
   * This one follows live_exit_liveroom (2131886390) with a step of two, because 2131886391 is not
   * used by any constant here.
   */
  public static final int live_fans_club_cancel = 2131886392;

  public static final int live_fans_club_confirm = 2131886393;

  /**
   * The widest break in the class is here. The value moves from 2131886393 on
   * live_fans_club_confirm to 2131886399, leaving five values unused, so array indexing by (id
   * minus the first id) would leave holes.
   */
  public static final int live_fans_club_invite_send_success = 2131886399;

  public static final int live_fans_club_join_fans_club_diamond = 2131886400;

  public static final int live_fans_club_join_success = 2131886401;

  /**
   * The steps around the fans_club ids are uneven. There is a step of three from 2131886401 to
   * 2131886404, then another of three to 2131886407 on the next line, and then one of two to
   * live_finish at 2131886409.
   */
  public static final int live_fans_club_next_level = 2131886404;

  public static final int live_fans_club_sure_to_spend_to_join = 2131886407;

  public static final int live_finish = 2131886409;

  public static final int live_finish_audience_count = 2131886410;

  public static final int live_finish_coin = 2131886411;

  public static final int live_finish_diamond = 2131886412;

  public static final int live_finish_gift_people_count = 2131886413;

  public static final int live_finish_live_room = 2131886414;

  public static final int live_finish_new_fans = 2131886415;

  public static final int live_finish_pk = 2131886416;

  public static final int live_finish_time = 2131886417;

  public static final int live_float_permission_go = 2131886418;

  public static final int live_float_permission_tips = 2131886419;

  public static final int live_forbid_live = 2131886420;

  public static final int live_force_finish_live = 2131886421;

  public static final int live_force_finish_live_tips = 2131886422;

  public static final int live_game = 2131886423;

  public static final int live_go_mic = 2131886424;

  public static final int live_hang_on_mic = 2131886425;

  public static final int live_has_be_kick_off = 2131886426;

  public static final int live_host_cancel_lianmai = 2131886427;

  public static final int live_host_disconnect_you = 2131886428;

  /**
   * This value follows live_host_disconnect_you (2131886428) with a step of two, because
   * 2131886429 is not used.
   */
  public static final int live_host_refuse_your_lm_invite = 2131886430;

  public static final int live_host_tool_black = 2131886431;

  public static final int live_host_tool_cansay = 2131886432;

  public static final int live_host_tool_nosay = 2131886433;

  public static final int live_host_tool_out = 2131886434;

  public static final int live_hot_success = 2131886435;

  public static final int live_in_mic_cant_operate = 2131886436;

  public static final int live_input_hint = 2131886437;

  /**
   * Resources.getString throws Resources.NotFoundException if an id is absent from the app's
   * resource table. The constant's value therefore has to match the packaged resources that the
   * app actually ships with.
   */
  public static final int live_input_max = 2131886438;

  public static final int live_joined = 2131886439;

  public static final int live_kick_off_user = 2131886440;

  public static final int live_kick_off_user_forever = 2131886441;

  public static final int live_laba_limit = 2131886442;

  public static final int live_manager = 2131886443;

  public static final int live_manager_empty = 2131886444;

  public static final int live_message_click_copy = 2131886445;

  public static final int live_message_msg = 2131886446;

  public static final int live_message_room_notice = 2131886447;

  public static final int live_message_room_notice_content = 2131886448;

  public static final int live_message_send_what = 2131886449;

  public static final int live_mic_cancel_queue = 2131886450;

  public static final int live_mic_cancel_request = 2131886451;

  public static final int live_mic_close_connect = 2131886452;

  public static final int live_mic_close_user_cant_lianmai = 2131886453;

  public static final int live_mic_connect_setting = 2131886454;

  public static final int live_mic_finish_lianmai = 2131886455;

  public static final int live_mic_host_invite = 2131886456;

  public static final int live_mic_ing = 2131886457;

  public static final int live_mic_invite = 2131886458;

  public static final int live_mic_invite_party = 2131886459;

  public static final int live_mic_invite_success = 2131886460;

  public static final int live_mic_lianmai = 2131886461;

  public static final int live_mic_list = 2131886462;

  public static final int live_mic_list_empty_host = 2131886463;

  public static final int live_mic_list_empty_host_close = 2131886464;

  public static final int live_mic_list_empty_user = 2131886465;

  public static final int live_mic_lock = 2131886466;

  public static final int live_mic_mute_by_host = 2131886467;

  public static final int live_mic_queue = 2131886468;

  public static final int live_mic_request = 2131886469;

  public static final int live_mic_request_on = 2131886470;

  public static final int live_mic_requesting = 2131886471;

  public static final int live_mic_supermanager_invite = 2131886472;

  public static final int live_mic_unlock = 2131886473;

  public static final int live_mic_user_apply_success = 2131886474;

  public static final int live_mic_video_audio_permission = 2131886475;

  public static final int live_mic_video_permission = 2131886476;

  public static final int live_mic_waiting = 2131886477;

  public static final int live_mic_with_video = 2131886478;

  public static final int live_mic_with_voice = 2131886479;

  public static final int live_more = 2131886480;

  public static final int live_more_live_room = 2131886481;

  /**
   * This one jumps by three from live_more_live_room (2131886481), skipping 2131886482 and
   * 2131886483.
   */
  public static final int live_nickname_violation = 2131886484;

  public static final int live_no_one_live = 2131886485;

  /**
   * There are two more small breaks here: 2131886486 is skipped before this id, and 2131886489 and
   * 2131886490 are skipped before live_panel_hot.
   */
  public static final int live_not_vip = 2131886487;

  public static final int live_online_audience = 2131886488;

  /**
   * From this id (2131886491) up to live_zoom_room (2131886591) the run has no breaks. Those 101
   * constants occupy 101 consecutive values, which accounts for the 100 declarations that follow
   * this one.
   */
  public static final int live_panel_hot = 2131886491;

  public static final int live_panel_mute = 2131886492;

  public static final int live_panel_switch = 2131886493;

  public static final int live_party_buy_wallpaper = 2131886494;

  public static final int live_party_in_seat = 2131886495;

  public static final int live_party_invited = 2131886496;

  public static final int live_party_wallpaper = 2131886497;

  public static final int live_personal_follow = 2131886498;

  public static final int live_personal_followed = 2131886499;

  public static final int live_personal_manage = 2131886500;

  public static final int live_personal_sayhi = 2131886501;

  public static final int live_personal_sent_gift = 2131886502;

  public static final int live_pk_calling = 2131886503;

  public static final int live_pk_cancel = 2131886504;

  public static final int live_pk_cancel_scan = 2131886505;

  public static final int live_pk_count = 2131886506;

  /**
   * Because every value here is a compile-time constant and no two are equal, any of these ids can
   * serve as a case label in a switch statement without a duplicate-label compile error.
   */
  public static final int live_pk_finish = 2131886507;

  public static final int live_pk_go_see_him = 2131886508;

  public static final int live_pk_help_gift = 2131886509;

  public static final int live_pk_help_gift_send = 2131886510;

  public static final int live_pk_in = 2131886511;

  public static final int live_pk_ing = 2131886512;

  public static final int live_pk_invite_refuse = 2131886513;

  public static final int live_pk_invite_success = 2131886514;

  public static final int live_pk_invite_you = 2131886515;

  public static final int live_pk_invite_you_start = 2131886516;

  public static final int live_pk_inviting = 2131886517;

  public static final int live_pk_no_match_host = 2131886518;

  public static final int live_pk_no_response = 2131886519;

  /**
   * These ids are plain ints, not strings. Comparing one with a piece of text or concatenating it
   * into a message gives its decimal number rather than the text, so the text has to be fetched
   * through a resource lookup first.
   */
  public static final int live_pk_one = 2131886520;

  public static final int live_pk_opp_cancel_this_pk = 2131886521;

  public static final int live_pk_opp_finish_toast = 2131886522;

  public static final int live_pk_result_draw = 2131886523;

  public static final int live_pk_result_lose = 2131886524;

  public static final int live_pk_result_show = 2131886525;

  public static final int live_pk_result_win = 2131886526;

  public static final int live_pk_start = 2131886527;

  public static final int live_pk_start_scan = 2131886528;

  public static final int live_pk_tab_friend = 2131886529;

  public static final int live_pk_tab_history = 2131886530;

  public static final int live_pk_tab_random = 2131886531;

  public static final int live_pk_team = 2131886532;

  public static final int live_pk_win_rate = 2131886533;

  public static final int live_pk_with = 2131886534;

  public static final int live_re_publish = 2131886535;

  public static final int live_ready_be_manager = 2131886536;

  public static final int live_refuse_your_pk = 2131886537;

  public static final int live_report_break_law = 2131886538;

  public static final int live_report_content = 2131886539;

  public static final int live_report_desc = 2131886540;

  public static final int live_report_hint = 2131886541;

  public static final int live_report_image = 2131886542;

  public static final int live_report_liveroom = 2131886543;

  public static final int live_report_other = 2131886544;

  public static final int live_report_porn = 2131886545;

  public static final int live_report_reason = 2131886546;

  public static final int live_report_success = 2131886547;

  public static final int live_report_type = 2131886548;

  /**
   * The ids are only valid for lookups in the resource table they were numbered against. If they
   * are used with Resources belonging to a different package, they can resolve to an unrelated
   * entry or to nothing at all.
   */
  public static final int live_room_hot_value = 2131886549;

  public static final int live_room_input_danmu = 2131886550;

  public static final int live_room_input_hint = 2131886551;

  public static final int live_room_input_laba = 2131886552;

  public static final int live_room_input_message = 2131886553;

  public static final int live_room_redirect = 2131886554;

  public static final int live_room_to_hot = 2131886555;

  public static final int live_rule = 2131886556;

  public static final int live_save = 2131886557;

  public static final int live_screenshot_proof = 2131886558;

  public static final int live_send = 2131886559;

  public static final int live_set_manager = 2131886560;

  public static final int live_set_wallpaper = 2131886561;

  public static final int live_shutup_success = 2131886562;

  public static final int live_start_live_permission = 2131886563;

  public static final int live_switch_camere = 2131886564;

  public static final int live_system_notice = 2131886565;

  public static final int live_tags_selected = 2131886566;

  public static final int live_team_captain = 2131886567;

  public static final int live_team_pk_invite_you = 2131886568;

  public static final int live_team_pk_invite_you_start = 2131886569;

  public static final int live_text = 2131886570;

  public static final int live_user_can_not_follow = 2131886571;

  public static final int live_user_close_send_message = 2131886572;

  /**
   * Across the whole class, 220 constants span the 239 values from 2131886353 to 2131886591, so 19
   * values in that range are skipped. All of the skips fall before live_panel_hot.
   */
  public static final int live_user_enter_room = 2131886573;

  public static final int live_user_refuse_your_lm_invite = 2131886574;

  public static final int live_video_call = 2131886575;

  public static final int live_violation_warning = 2131886576;

  public static final int live_vip_to_hot_count = 2131886577;

  public static final int live_vip_to_hot_desc = 2131886578;

  public static final int live_vip_to_hot_tips = 2131886579;

  public static final int live_vip_to_hot_use = 2131886580;

  public static final int live_wallpaper_setted = 2131886581;

  public static final int live_wish = 2131886582;

  public static final int live_wish_exit_dialog_confirm = 2131886583;

  public static final int live_wish_exit_dialog_content = 2131886584;

  public static final int live_wish_exit_dialog_title = 2131886585;

  public static final int live_wish_gift = 2131886586;

  public static final int live_you_have_be_blocked = 2131886587;

  public static final int live_you_have_be_disable_send_msg = 2131886588;

  public static final int live_you_have_be_enable_send_msg = 2131886589;

  public static final int live_you_have_be_kickoff = 2131886590;

  /**
   * This is the highest id in the class, at 2131886591. It is exactly 238 above
   * live_accept_pk_disconnect_lm, which is the span that the 220 declared constants and the 19
   * skipped values add up to once the first id is counted.
   */
  public static final int live_zoom_room = 2131886591;

  /**
   * The private constructor stops callers from creating instances. Because the class is final and
   * declares no other constructor, nothing outside this class can call it.
   */
  private R$string() {}
}
