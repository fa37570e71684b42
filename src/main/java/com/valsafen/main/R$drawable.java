/*
 * Holds integer resource IDs for this module's drawables, one static final int per name, so code
 * refers to images, shapes and icons without raw numbers. As compile-time constants these values
 * are copied into the code that reads them, so a change here only reaches callers that are
 * recompiled. Values can differ between builds, so they should be looked up by name each time
 * rather than saved.
 */
package com.valsafen.main;

public final class R$drawable {
  /**
   * From here through main_shape_bg_live_fire the IDs rise by exactly one per field in name order,
   * 2131231478 up to 2131231529, 52 values in all.
   */
  public static final int main_bg_banner_bottom_shadow = 2131231478;

  public static final int main_bg_banner_top_shadow = 2131231479;

  public static final int main_bg_big_gift_float = 2131231480;

  public static final int main_bg_float_lucky_full = 2131231481;

  public static final int main_bg_game_center_diamond = 2131231482;

  public static final int main_bg_online_avatar = 2131231483;

  public static final int main_bg_online_vip5 = 2131231484;

  public static final int main_bg_online_vip6 = 2131231485;

  public static final int main_bg_rank_charm = 2131231486;

  public static final int main_bg_rank_live = 2131231487;

  public static final int main_bg_rank_rich = 2131231488;

  public static final int main_bg_room_top = 2131231489;

  public static final int main_bg_second_tabs = 2131231490;

  public static final int main_game_pic_test = 2131231491;

  /**
   * Headwear drawables come in threes per rank kind, a base image plus _left and _right pieces;
   * charm, for example, uses 2131231492, 2131231493 and 2131231494.
   */
  public static final int main_head_wear_charm = 2131231492;

  public static final int main_head_wear_charm_left = 2131231493;

  public static final int main_head_wear_charm_right = 2131231494;

  public static final int main_head_wear_live = 2131231495;

  public static final int main_head_wear_live_left = 2131231496;

  public static final int main_head_wear_live_right = 2131231497;

  public static final int main_head_wear_rich = 2131231498;

  public static final int main_head_wear_rich_left = 2131231499;

  public static final int main_head_wear_rich_right = 2131231500;

  public static final int main_icon_chat = 2131231501;

  public static final int main_icon_float_service = 2131231502;

  public static final int main_icon_game_add = 2131231503;

  public static final int main_icon_game_rank = 2131231504;

  public static final int main_icon_game_tag_test = 2131231505;

  public static final int main_icon_gamecenter_diamond = 2131231506;

  public static final int main_icon_item_test = 2131231507;

  public static final int main_icon_live_fire = 2131231508;

  public static final int main_icon_logo = 2131231509;

  /**
   * Rank badges 1 to 3 happen to be adjacent, 2131231510 to 2131231512, but each has its own field
   * to refer to.
   */
  public static final int main_icon_rank1 = 2131231510;

  public static final int main_icon_rank2 = 2131231511;

  public static final int main_icon_rank3 = 2131231512;

  public static final int main_icon_search_delete = 2131231513;

  public static final int main_icon_search_input = 2131231514;

  public static final int main_icon_start_live = 2131231515;

  /**
   * Most tab icons come as a _normal and _selected pair; the live tab instead has
   * main_icon_tab_live and main_icon_tab_live_top.
   */
  public static final int main_icon_tab_call_normal = 2131231516;

  public static final int main_icon_tab_call_selected = 2131231517;

  public static final int main_icon_tab_dynamic_normal = 2131231518;

  public static final int main_icon_tab_dynamic_selected = 2131231519;

  public static final int main_icon_tab_live = 2131231520;

  public static final int main_icon_tab_live_top = 2131231521;

  public static final int main_icon_tab_message_normal = 2131231522;

  public static final int main_icon_tab_message_selected = 2131231523;

  public static final int main_icon_tab_mine_normal = 2131231524;

  public static final int main_icon_tab_mine_selected = 2131231525;

  public static final int main_icon_tab_room_normal = 2131231526;

  public static final int main_icon_tab_room_selected = 2131231527;

  public static final int main_icon_user_online_diamond = 2131231528;

  public static final int main_shape_bg_live_fire = 2131231529;

  /**
   * The sequence skips here, from 2131231529 to 2131231532, so IDs in this class are not
   * contiguous and none can be computed from a neighbour.
   */
  public static final int main_shape_bg_live_remind = 2131231532;

  public static final int main_shape_bg_live_tips = 2131231533;

  public static final int main_shape_bg_rank_followed = 2131231534;

  public static final int main_shape_bg_rank_unfollow = 2131231535;

  public static final int main_shape_bg_tab_online_selected = 2131231536;

  public static final int main_shape_bg_tab_rank_selected = 2131231537;

  public static final int main_shape_bg_tab_selected = 2131231538;

  public static final int main_shape_bg_type_rank_tab = 2131231539;

  public static final int main_shape_indicator_ranking = 2131231540;

  public static final int main_shape_live_status = 2131231541;

  public static final int main_shape_popular_item_bg = 2131231542;

  public static final int main_shape_popular_user_offline_bg = 2131231543;

  public static final int main_shape_popular_user_online_bg = 2131231544;

  public static final int main_shape_rank_top = 2131231545;

  public static final int main_shape_red_dot = 2131231546;

  public static final int main_shape_room_tag = 2131231547;

  public static final int main_shape_tab_indicator_room = 2131231548;

  public static final int main_shape_tab_indicator_search = 2131231549;

  public static final int main_shape_white_dot = 2131231550;

  /**
   * These three top backgrounds cover the same charm, live and rich kinds as the main_bg_rank_
   * entries, with separate IDs.
   */
  public static final int main_top_bg_rank_charm = 2131231551;

  public static final int main_top_bg_rank_live = 2131231552;

  public static final int main_top_bg_rank_rich = 2131231553;

  /**
   * A private constructor keeps this constants holder from being instantiated.
   */
  private R$drawable() {
  }
}
