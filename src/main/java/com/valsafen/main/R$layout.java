/*
 * Holds integer layout resource IDs for this module, 31 values that rise by one per field from
 * 2131493111 to 2131493141. Names are sorted, which groups them by prefix: four activity layouts,
 * six float layouts, seven fragment layouts, ten item layouts and four layout parts.
 */
package com.valsafen.main;

public final class R$layout {
  public static final int main_activity_main_page = 2131493111;

  public static final int main_activity_ranking_list = 2131493112;

  public static final int main_activity_search = 2131493113;

  public static final int main_activity_search_result = 2131493114;

  public static final int main_float_big_gift = 2131493115;

  /**
   * This and main_float_game_prize_new are two separate layouts with their own IDs, 2131493116 and
   * 2131493117.
   */
  public static final int main_float_game_prize = 2131493116;

  public static final int main_float_game_prize_new = 2131493117;

  public static final int main_float_live_remind = 2131493118;

  public static final int main_float_lucky_gift = 2131493119;

  public static final int main_float_vip_online = 2131493120;

  public static final int main_fragment_discover = 2131493121;

  public static final int main_fragment_game_center = 2131493122;

  public static final int main_fragment_online = 2131493123;

  public static final int main_fragment_room = 2131493124;

  public static final int main_fragment_search_page = 2131493125;

  public static final int main_fragment_single_rank = 2131493126;

  public static final int main_fragment_type_ranking_list = 2131493127;

  public static final int main_item_discover_second_item = 2131493128;

  public static final int main_item_game_center = 2131493129;

  /**
   * Live room items use separate living and noliving layouts, 2131493130 and 2131493131, rather
   * than one shared layout.
   */
  public static final int main_item_liveroom_living = 2131493130;

  public static final int main_item_liveroom_noliving = 2131493131;

  public static final int main_item_online_user = 2131493132;

  public static final int main_item_popular_room = 2131493133;

  public static final int main_item_popular_user = 2131493134;

  public static final int main_item_ranking_list = 2131493135;

  public static final int main_item_search_key = 2131493136;

  public static final int main_item_search_result_user = 2131493137;

  public static final int main_layout_header_discover = 2131493138;

  public static final int main_layout_rank_top1_headwear = 2131493139;

  public static final int main_layout_ranking_top1 = 2131493140;

  public static final int main_layout_tab_item = 2131493141;

  /**
   * A private constructor keeps this constants holder from being instantiated.
   */
  private R$layout() {
  }
}
