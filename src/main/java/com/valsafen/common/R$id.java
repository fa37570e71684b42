/*
 * Holds int IDs for views and named items in shared layouts: dialog buttons and text, avatar,
 * grade and level views, car and enter banners, gift animation hosts, user-ID views, picker wheels
 * and a top bar. Each value is distinct, and findViewById takes one of them to fetch that view
 * from an inflated layout.
 */
package com.valsafen.common;

public final class R$id {
  /**
   * align, auto, bottom, center, left, right and top are plain names with their own unique
   * integers; nothing in this class ties them to gravity or to any layout behaviour.
   */
  public static int align = 0x7f080057;

  public static int auto = 0x7f080063;

  public static int bottom = 0x7f08008c;

  /**
   * btnCancel and btnSubmit (0x7f08009e, 0x7f0800a7) are different resources from
   * common_tv_dialog_cancel and common_tv_dialog_confirm (0x7f080151, 0x7f080152), so looking up
   * the wrong one returns a different view or null.
   */
  public static int btnCancel = 0x7f08009e;

  public static int btnSubmit = 0x7f0800a7;

  public static int center = 0x7f080111;

  public static int common_anim_mp4 = 0x7f080134;

  public static int common_edt_telephone = 0x7f080135;

  public static int common_expanding_circle_view = 0x7f080136;

  public static int common_fl_charm_level = 0x7f080137;

  public static int common_fl_rank_avatar = 0x7f080138;

  public static int common_fl_rich_level = 0x7f080139;

  public static int common_iv_enter_avatar = 0x7f08013a;

  public static int common_iv_enter_back = 0x7f08013b;

  public static int common_iv_grade_charm_icon = 0x7f08013c;

  public static int common_iv_grade_charm_question = 0x7f08013d;

  public static int common_iv_grade_rich_icon = 0x7f08013e;

  public static int common_iv_grade_rich_question = 0x7f08013f;

  public static int common_iv_label = 0x7f080140;

  public static int common_iv_level_pic = 0x7f080141;

  public static int common_iv_rank_avatar = 0x7f080142;

  public static int common_layout_charm = 0x7f080143;

  public static int common_layout_rich = 0x7f080144;

  public static int common_living_state = 0x7f080145;

  public static int common_ll_phone_input = 0x7f080146;

  public static int common_pb_charm = 0x7f080147;

  public static int common_pb_rich = 0x7f080148;

  public static int common_rv = 0x7f08014a;

  public static int common_tv_charm_grade = 0x7f08014e;

  public static int common_tv_country_icon = 0x7f08014f;

  public static int common_tv_country_number = 0x7f080150;

  public static int common_tv_dialog_cancel = 0x7f080151;

  public static int common_tv_dialog_confirm = 0x7f080152;

  public static int common_tv_dialog_content = 0x7f080153;

  public static int common_tv_dialog_title = 0x7f080154;

  public static int common_tv_enter_nickName = 0x7f080155;

  public static int common_tv_level_name = 0x7f080156;

  public static int common_tv_rich_grade = 0x7f080159;

  public static int common_tv_user_level = 0x7f08015a;

  /**
   * These two debounce IDs sit next to each other at 0x7f08015b and 0x7f08015c. IDs like these can
   * key View.setTag(int, Object), which rejects keys that are not resource IDs.
   */
  public static int common_view_debounce_click_last_time_interval = 0x7f08015b;

  public static int common_view_debounce_click_trigger_interval = 0x7f08015c;

  public static int content_container = 0x7f080166;

  /**
   * day, hour, min, month, second and year sort as text, so their IDs rise in that order
   * (0x7f0801bf, 0x7f08028e, 0x7f08090f, 0x7f080b08, 0x7f080cdd, 0x7f080e9b) and not in calendar
   * order; none can be derived from another by arithmetic.
   */
  public static int day = 0x7f0801bf;

  public static int fl_mysterious_layout = 0x7f08025d;

  public static int hour = 0x7f08028e;

  public static int img_bg = 0x7f0802aa;

  /**
   * img_copy and img_copy_normal, like tv_id and tv_id_normal, are distinct IDs, so a view
   * declared with one is not found by the other.
   */
  public static int img_copy = 0x7f0802b5;

  public static int img_copy_normal = 0x7f0802b6;

  public static int img_fancy_number_decoration = 0x7f0802bb;

  public static int img_id = 0x7f0802c0;

  public static int iv_mysterious_bg = 0x7f080317;

  public static int left = 0x7f08033d;

  public static int live_fl_car_layout = 0x7f08036b;

  public static int live_iv_car_avatar = 0x7f080403;

  public static int live_iv_car_avatar_cp = 0x7f080404;

  public static int live_iv_car_bg = 0x7f080405;

  public static int live_iv_recharge_proxy = 0x7f080497;

  public static int live_svga_iv = 0x7f080599;

  public static int live_tv_car_user = 0x7f0805c9;

  public static int live_tv_recharge_proxy = 0x7f080672;

  public static int live_vap_gift = 0x7f0806ed;

  public static int ll_normal = 0x7f080737;

  public static int min = 0x7f08090f;

  public static int month = 0x7f080b08;

  /**
   * options1 to options3 are consecutive (0x7f080b4b to 0x7f080b4d), with optionspicker next at
   * 0x7f080b4e; the run comes only from name order and is not something the class promises.
   */
  public static int options1 = 0x7f080b4b;

  public static int options2 = 0x7f080b4c;

  public static int options3 = 0x7f080b4d;

  public static int optionspicker = 0x7f080b4e;

  public static int outmost_container = 0x7f080b50;

  public static int right = 0x7f080bcb;

  public static int rl_pretty = 0x7f080bd8;

  public static int rv_topbar = 0x7f080cb6;

  public static int second = 0x7f080cdd;

  public static int tag_viewpager2_height_adapter = 0x7f080d44;

  public static int timepicker = 0x7f080d75;

  public static int top = 0x7f080d80;

  /**
   * tvTitle (0x7f080dad) and common_tv_dialog_title (0x7f080154) are different IDs, so a title
   * view is found only by the one its layout declares.
   */
  public static int tvTitle = 0x7f080dad;

  public static int tv_id = 0x7f080de0;

  public static int tv_id_normal = 0x7f080de1;

  public static int tv_mysterious_user = 0x7f080df3;

  public static int year = 0x7f080e9b;

  private R$id() {
  }
}
