/*
 * Holds int IDs of drawable resources for dialogs, call states, common icons, live-room and beauty
 * icons, and picker buttons. Each value is only an ID, so the drawable itself comes from the
 * resources or from calls such as setImageResource and setBackgroundResource. Values rise in field
 * order, which means an ID's size follows the sort order of its name and carries no other meaning.
 */
package com.valsafen.common;

public final class R$drawable {
  public static int bg_shape_dialog = 0x7f070090;

  /**
   * The five call_bg_state_* IDs run 0x7f0700a0 to 0x7f0700a4 in the alphabetical order active,
   * busy, offline, online, user, so their numeric order implies no ranking of states; map each
   * state to its drawable by name.
   */
  public static int call_bg_state_active = 0x7f0700a0;

  public static int call_bg_state_busy = 0x7f0700a1;

  public static int call_bg_state_offline = 0x7f0700a2;

  public static int call_bg_state_online = 0x7f0700a3;

  public static int call_bg_state_user = 0x7f0700a4;

  public static int common_arrow_down = 0x7f0700cc;

  public static int common_bg_boy = 0x7f0700cd;

  public static int common_bg_girl = 0x7f0700ce;

  public static int common_bg_hot_game = 0x7f0700cf;

  public static int common_bg_shape_btn_follow = 0x7f0700d0;

  public static int common_bg_shape_btn_followed = 0x7f0700d1;

  /**
   * The four bounce frames are consecutive, 0x7f0700e6 to 0x7f0700e9, so here numeric order and
   * frame order agree.
   */
  public static int common_icon_bounce_anim_1 = 0x7f0700e6;

  public static int common_icon_bounce_anim_2 = 0x7f0700e7;

  public static int common_icon_bounce_anim_3 = 0x7f0700e8;

  public static int common_icon_bounce_anim_4 = 0x7f0700e9;

  public static int common_icon_boy = 0x7f0700ea;

  public static int common_icon_car_cp = 0x7f0700eb;

  public static int common_icon_car_user = 0x7f0700ec;

  public static int common_icon_coin = 0x7f0700ee;

  public static int common_icon_default = 0x7f0700ef;

  /**
   * The ten dolphin loading frames sort as text. _1 gets 0x7f0700f0, _10 follows at 0x7f0700f1 and
   * _2 comes at 0x7f0700f2, so building the frame list by adding an offset to the first ID would
   * put frame 10 second; list the frames by name instead.
   */
  public static int common_icon_dolphin_loading_1 = 0x7f0700f0;

  public static int common_icon_dolphin_loading_10 = 0x7f0700f1;

  public static int common_icon_dolphin_loading_2 = 0x7f0700f2;

  public static int common_icon_dolphin_loading_3 = 0x7f0700f3;

  public static int common_icon_dolphin_loading_4 = 0x7f0700f4;

  public static int common_icon_dolphin_loading_5 = 0x7f0700f5;

  public static int common_icon_dolphin_loading_6 = 0x7f0700f6;

  public static int common_icon_dolphin_loading_7 = 0x7f0700f7;

  public static int common_icon_dolphin_loading_8 = 0x7f0700f8;

  public static int common_icon_dolphin_loading_9 = 0x7f0700f9;

  public static int common_icon_followed = 0x7f0700fa;

  public static int common_icon_girl = 0x7f0700fb;

  public static int common_icon_grade_logo = 0x7f0700fc;

  public static int common_icon_grade_question = 0x7f0700fd;

  public static int common_icon_mysterious_car_user = 0x7f0700fe;

  public static int common_icon_personal_add = 0x7f0700ff;

  public static int common_icon_personal_not_add = 0x7f070100;

  public static int common_icon_placeholder_avatar = 0x7f070101;

  public static int common_icon_sate = 0x7f070102;

  public static int common_icon_search = 0x7f070103;

  public static int common_icon_user_id = 0x7f070104;

  public static int common_icon_user_id_bg = 0x7f070105;

  public static int common_icon_user_id_bg_test = 0x7f070106;

  /**
   * common_img1 to common_img6 are consecutive IDs, 0x7f070107 to 0x7f07010c, with values exactly
   * as shown.
   */
  public static int common_img1 = 0x7f070107;

  public static int common_img2 = 0x7f070108;

  public static int common_img3 = 0x7f070109;

  public static int common_img4 = 0x7f07010a;

  public static int common_img5 = 0x7f07010b;

  public static int common_img6 = 0x7f07010c;

  /**
   * common_liveroom_boom1 to boom3 are drawable IDs; the similarly named live_boom_lv1 is a
   * separate raw resource in R$raw with its own ID, 0x7f100007.
   */
  public static int common_liveroom_boom1 = 0x7f07010d;

  public static int common_liveroom_boom2 = 0x7f07010e;

  public static int common_liveroom_boom3 = 0x7f07010f;

  public static int common_liveroom_music = 0x7f070110;

  public static int common_liveroom_redpkg = 0x7f070111;

  public static int common_selector_button = 0x7f070112;

  public static int common_shape_bg_dialog_bottom = 0x7f070113;

  public static int common_shape_bg_dialog_cancel = 0x7f070114;

  public static int common_shape_bg_dialog_confirm = 0x7f070115;

  public static int common_shape_bg_grade = 0x7f070116;

  public static int common_shape_bg_live_tag = 0x7f070117;

  public static int common_shape_bg_living = 0x7f070118;

  public static int common_shape_bg_online_user = 0x7f070119;

  public static int common_shape_bg_picture_select = 0x7f07011a;

  public static int common_shape_bg_video_live_tag = 0x7f07011b;

  public static int common_shape_bottom_dialog_bg = 0x7f07011c;

  /**
   * Each progress-bar pair has a base shape and a _color shape with adjacent IDs: charm at
   * 0x7f07011d and 0x7f07011e, rich at 0x7f070123 and 0x7f070124.
   */
  public static int common_shape_charm_progressbar = 0x7f07011d;

  public static int common_shape_charm_progressbar_color = 0x7f07011e;

  public static int common_shape_privacy_set_blue_track = 0x7f07011f;

  public static int common_shape_privacy_set_grey_thumb = 0x7f070120;

  public static int common_shape_privacy_set_grey_track = 0x7f070121;

  public static int common_shape_privacy_set_switch_btn_track = 0x7f070122;

  public static int common_shape_rich_progressbar = 0x7f070123;

  public static int common_shape_rich_progressbar_color = 0x7f070124;

  public static int icon_user_id_view_copy = 0x7f0701f2;

  public static int live_bg_female = 0x7f070203;

  public static int live_bg_male = 0x7f070211;

  /**
   * Each of the eleven live_icon_beauty_* IDs, 0x7f070284 to 0x7f07028e, has an
   * R$string.common_beauty_* entry with the same suffix, but the two runs are offset from each
   * other. For example, face is the second icon at 0x7f070285 but the fourth beauty string at
   * 0x7f11006c, so pair icons with strings by name.
   */
  public static int live_icon_beauty_big_eyes = 0x7f070284;

  public static int live_icon_beauty_face = 0x7f070285;

  public static int live_icon_beauty_mouth = 0x7f070286;

  public static int live_icon_beauty_nose = 0x7f070287;

  public static int live_icon_beauty_red = 0x7f070288;

  public static int live_icon_beauty_reset = 0x7f070289;

  public static int live_icon_beauty_sharpen = 0x7f07028a;

  public static int live_icon_beauty_shine_eyes = 0x7f07028b;

  public static int live_icon_beauty_smooth = 0x7f07028c;

  public static int live_icon_beauty_tooth = 0x7f07028d;

  public static int live_icon_beauty_white = 0x7f07028e;

  public static int main_shape_bg_live_item_bottom = 0x7f070538;

  public static int main_shape_bg_live_item_top = 0x7f070539;

  public static int mine_icon_family_name_logo = 0x7f070653;

  public static int selector_pickerview_btn = 0x7f070882;

  private R$drawable() {
  }
}
