/*
 * Holds int IDs of string resources: beauty options, follow and blacklist messages, dialog
 * buttons, user states, live-room prompts and picker labels. A field is an ID, not text:
 * String.valueOf(common_cancel) gives 2131820668, so the text itself comes from getString(id) or
 * getString(id, args).
 */
package com.valsafen.common;

public final class R$string {
  public static int common_album = 0x7f110069;

  /**
   * The common_beauty_* IDs run in name order from 0x7f11006a (common_beauty) to 0x7f110077
   * (white). Filter and makeup fall between face and mouth, so these IDs do not line up slot by
   * slot with R$drawable.live_icon_beauty_*.
   */
  public static int common_beauty = 0x7f11006a;

  public static int common_beauty_big_eyes = 0x7f11006b;

  public static int common_beauty_face = 0x7f11006c;

  public static int common_beauty_filter = 0x7f11006d;

  public static int common_beauty_makeup = 0x7f11006e;

  public static int common_beauty_mouth = 0x7f11006f;

  public static int common_beauty_nose = 0x7f110070;

  public static int common_beauty_red = 0x7f110071;

  public static int common_beauty_reset = 0x7f110072;

  public static int common_beauty_sharpen = 0x7f110073;

  public static int common_beauty_shine_eyes = 0x7f110074;

  public static int common_beauty_smooth = 0x7f110075;

  public static int common_beauty_tooth = 0x7f110076;

  public static int common_beauty_white = 0x7f110077;

  public static int common_blacklist_remove = 0x7f110078;

  public static int common_blacklist_remove_success = 0x7f110079;

  public static int common_call_need_permission = 0x7f11007a;

  public static int common_camera = 0x7f11007b;

  /**
   * common_cancel and common_confirm here, and pickerview_cancel and pickerview_submit further
   * down, are distinct resources, so putting one ID in place of the other fetches a different
   * string.
   */
  public static int common_cancel = 0x7f11007c;

  public static int common_confirm = 0x7f11007d;

  public static int common_copy_success = 0x7f11007e;

  public static int common_dear_user = 0x7f11007f;

  public static int common_deblock_date = 0x7f110080;

  public static int common_fans = 0x7f110081;

  public static int common_follow = 0x7f110082;

  public static int common_followed = 0x7f110083;

  public static int common_forbid_forever = 0x7f110084;

  public static int common_forbid_use = 0x7f110085;

  public static int common_grade_charm = 0x7f110095;

  public static int common_grade_rich = 0x7f110096;

  public static int common_inlive_cant_operate = 0x7f110097;

  public static int common_input_telephone = 0x7f110098;

  public static int common_net_error_need_check = 0x7f110099;

  public static int common_not_support_webview = 0x7f11009a;

  public static int common_operate_success = 0x7f11009d;

  public static int common_please_finish_call = 0x7f11009e;

  public static int common_please_finish_liveroom = 0x7f11009f;

  public static int common_search = 0x7f1100a0;

  public static int common_set = 0x7f1100a1;

  public static int common_setting_general = 0x7f1100a2;

  public static int common_sticker = 0x7f1100a5;

  public static int common_submit = 0x7f1100a6;

  public static int common_sure_join_this_live_room = 0x7f1100a7;

  public static int common_txt = 0x7f1100a8;

  public static int common_user_can_not_follow = 0x7f1100a9;

  public static int common_user_close_send_message = 0x7f1100aa;

  public static int common_user_cp_enter_room = 0x7f1100ab;

  public static int common_user_enter_room = 0x7f1100ac;

  /**
   * The four common_user_state_* IDs, 0x7f1100ad to 0x7f1100b0, share the suffixes active, busy,
   * offline and online with R$drawable.call_bg_state_*, which also has a fifth, user.
   */
  public static int common_user_state_active = 0x7f1100ad;

  public static int common_user_state_busy = 0x7f1100ae;

  public static int common_user_state_offline = 0x7f1100af;

  public static int common_user_state_online = 0x7f1100b0;

  public static int common_violcation_tips = 0x7f1100b1;

  public static int common_violcation_tips_content = 0x7f1100b2;

  public static int common_wallet_details_gift = 0x7f1100b3;

  public static int common_you_are_not_vip = 0x7f1100b4;

  public static int common_your_vip_to_low = 0x7f1100b5;

  public static int live_full_gallery_challenge = 0x7f1101ee;

  public static int live_full_gallery_challenge_info = 0x7f1101ef;

  public static int live_full_gallery_challenge_progress = 0x7f1101f0;

  public static int mine_recharge_vpn_tip = 0x7f1106c5;

  /**
   * The pickerview_* strings are adjacent from 0x7f110782 to 0x7f110789 in name order, so cancel
   * and submit sit among the unit labels day, hours, minutes, month, seconds and year; look each
   * one up by name.
   */
  public static int pickerview_cancel = 0x7f110782;

  public static int pickerview_day = 0x7f110783;

  public static int pickerview_hours = 0x7f110784;

  public static int pickerview_minutes = 0x7f110785;

  public static int pickerview_month = 0x7f110786;

  public static int pickerview_seconds = 0x7f110787;

  public static int pickerview_submit = 0x7f110788;

  public static int pickerview_year = 0x7f110789;

  /**
   * This field holds the highest ID here, 0x7f11078e. Whether getString needs format arguments for
   * it depends on the resource text, not on the ID.
   */
  public static int pictureselect_max_gif_size_span_with_param = 0x7f11078e;

  private R$string() {
  }
}
