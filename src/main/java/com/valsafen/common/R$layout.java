/*
 * Holds int IDs of layout resources for shared dialogs, floating banners, gift animation hosts,
 * user widgets and the picker view; LayoutInflater.inflate or setContentView takes one of them to
 * build its view tree.
 */
package com.valsafen.common;

public final class R$layout {
  public static int common_chat_keyboard_popupwindow = 0x7f0b0048;

  public static int common_dialog_loading = 0x7f0b0049;

  public static int common_dialog_new = 0x7f0b004a;

  public static int common_layout_avatar = 0x7f0b004b;

  public static int common_layout_float_car_cp = 0x7f0b004c;

  public static int common_layout_float_car_user = 0x7f0b004d;

  public static int common_layout_float_mysterious_user = 0x7f0b004e;

  public static int common_layout_float_user_enter = 0x7f0b004f;

  public static int common_layout_gender_with_age = 0x7f0b0050;

  /**
   * The three gift animation layouts, mp4, svga and vap, have adjacent IDs 0x7f0b0051 to
   * 0x7f0b0053; choose among them by name, not by offset.
   */
  public static int common_layout_gift_anim_mp4 = 0x7f0b0051;

  public static int common_layout_gift_anim_svga = 0x7f0b0052;

  public static int common_layout_gift_anim_vap = 0x7f0b0053;

  public static int common_layout_grade = 0x7f0b0054;

  public static int common_layout_label = 0x7f0b0055;

  public static int common_layout_living_state = 0x7f0b0056;

  public static int common_layout_recharge_proxy = 0x7f0b0057;

  public static int common_layout_rv = 0x7f0b0058;

  public static int common_layout_telephone_input = 0x7f0b0059;

  public static int common_layout_user_detail_living_state = 0x7f0b005a;

  public static int common_layout_user_level = 0x7f0b005b;

  public static int common_layout_userid = 0x7f0b005c;

  public static int common_user_level = 0x7f0b005d;

  public static int include_pickerview_topbar = 0x7f0b008d;

  /**
   * layout_basepickerview, pickerview_options and pickerview_time are separate layouts, and only
   * the options and time layouts are adjacent, at 0x7f0b0293 and 0x7f0b0294.
   */
  public static int layout_basepickerview = 0x7f0b009e;

  public static int pickerview_options = 0x7f0b0293;

  public static int pickerview_time = 0x7f0b0294;

  private R$layout() {
  }
}
