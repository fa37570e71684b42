/*
 * Holds integer view IDs for this module's screens, the values that layout views carry and that
 * code passes to view lookups such as findViewById. The fields are sorted by name, so the main_
 * IDs come first and three mine_ IDs close the list. As static final ints they are inlined into
 * callers at compile time, and they may change from one build to the next, so they should be used
 * by name and never persisted.
 */
package com.valsafen.main;

public final class R$id {
  /**
   * From this field to main_vp_type_ranking the values rise by exactly one per field, 2131297565
   * through 2131297677, 113 IDs in name order.
   */
  public static final int main_avatar_view_search = 2131297565;

  public static final int main_banner_top = 2131297566;

  public static final int main_cv_my_rank = 2131297567;

  public static final int main_cv_room = 2131297568;

  public static final int main_edt_search_input = 2131297569;

  public static final int main_fl_avatar_container = 2131297570;

  public static final int main_fl_gamecenter_mydiamond = 2131297571;

  public static final int main_fl_rank = 2131297572;

  public static final int main_fl_rank_proxy = 2131297573;

  /**
   * Three search IDs sit in this group, for the fragment container, history and keywords; each is
   * a separate view ID even though they share the main_fl_search prefix.
   */
  public static final int main_fl_search_fragment_container = 2131297574;

  public static final int main_fl_search_history = 2131297575;

  public static final int main_fl_search_keywords = 2131297576;

  public static final int main_fl_tab_rank = 2131297577;

  public static final int main_headwear = 2131297578;

  public static final int main_headwear_rank = 2131297579;

  public static final int main_iv_avatar = 2131297580;

  public static final int main_iv_chat = 2131297581;

  public static final int main_iv_diamond = 2131297582;

  /**
   * Float IDs are split by prefix: image IDs here (gift from and to avatars and icon, game avatar
   * and back, lucky gift avatar, vip avatar and url) and text IDs at main_tv_float_ (gift count
   * and name, game value, lucky gift amount, vip name).
   */
  public static final int main_iv_float_from_avatar = 2131297583;

  public static final int main_iv_float_game_avatar = 2131297584;

  public static final int main_iv_float_game_back = 2131297585;

  public static final int main_iv_float_gift_icon = 2131297586;

  public static final int main_iv_float_lucky_gift_avatar = 2131297587;

  public static final int main_iv_float_to_avatar = 2131297588;

  public static final int main_iv_float_vip_avatar = 2131297589;

  public static final int main_iv_float_vip_url = 2131297590;

  public static final int main_iv_gamecenter_avatar = 2131297591;

  public static final int main_iv_gamecenter_pic = 2131297592;

  public static final int main_iv_gamecenter_rank = 2131297593;

  public static final int main_iv_gamecenter_tag = 2131297594;

  public static final int main_iv_item_country = 2131297595;

  public static final int main_iv_item_cover_pic = 2131297596;

  public static final int main_iv_item_host_avatar = 2131297597;

  public static final int main_iv_item_room_frame = 2131297598;

  public static final int main_iv_item_search_user_id = 2131297599;

  public static final int main_iv_item_search_user_nickname = 2131297600;

  public static final int main_iv_item_second_image = 2131297601;

  public static final int main_iv_rank_avatar = 2131297602;

  public static final int main_iv_rank_back = 2131297603;

  public static final int main_iv_remind_avatar = 2131297604;

  public static final int main_iv_room_search = 2131297605;

  public static final int main_iv_room_service = 2131297606;

  public static final int main_iv_room_start_live = 2131297607;

  public static final int main_iv_search_delete = 2131297608;

  public static final int main_iv_tab_icon = 2131297609;

  public static final int main_iv_top_avatar = 2131297610;

  /**
   * The top headwear has a base ID and separate _left and _right IDs, the same three-part split as
   * the headwear drawables in R$drawable.
   */
  public static final int main_iv_top_headwear = 2131297611;

  public static final int main_iv_top_headwear_left = 2131297612;

  public static final int main_iv_top_headwear_right = 2131297613;

  public static final int main_iv_topbg = 2131297614;

  public static final int main_iv_unread = 2131297615;

  public static final int main_layout_user_label = 2131297616;

  public static final int main_layout_user_status = 2131297617;

  public static final int main_ll_item_search_living = 2131297618;

  public static final int main_ll_my_rank = 2131297619;

  public static final int main_ll_rank_end = 2131297620;

  public static final int main_ll_rank_living = 2131297621;

  public static final int main_ll_rank_nickname = 2131297622;

  public static final int main_ll_rank_toolbar = 2131297623;

  /**
   * Entries for the first-place rank are spread across prefixes, so they do not sit together:
   * main_ll_rank_top1_living, main_ll_rank_top1_proxy, main_rv_top1_label, main_tv_top1_nickname
   * and main_tv_top1_value.
   */
  public static final int main_ll_rank_top1_living = 2131297624;

  public static final int main_ll_rank_top1_proxy = 2131297625;

  public static final int main_rl_gamecenter_top = 2131297626;

  public static final int main_rl_room_title = 2131297627;

  public static final int main_room_bg = 2131297628;

  public static final int main_rv_gamecenter = 2131297629;

  public static final int main_rv_rank_label = 2131297630;

  public static final int main_rv_ranking_list = 2131297631;

  public static final int main_rv_search_recommend_room = 2131297632;

  public static final int main_rv_second_items = 2131297633;

  public static final int main_rv_top1_label = 2131297634;

  /**
   * Nine main_tab_ IDs run consecutively from 2131297635 to 2131297643; their order follows the
   * names alone.
   */
  public static final int main_tab_call = 2131297635;

  public static final int main_tab_message = 2131297636;

  public static final int main_tab_mine = 2131297637;

  public static final int main_tab_moment = 2131297638;

  public static final int main_tab_online = 2131297639;

  public static final int main_tab_rank_type = 2131297640;

  public static final int main_tab_ranking = 2131297641;

  public static final int main_tab_room = 2131297642;

  public static final int main_tab_search_result = 2131297643;

  public static final int main_tv_float_game_value = 2131297644;

  public static final int main_tv_float_gift_count = 2131297645;

  public static final int main_tv_float_gift_name = 2131297646;

  public static final int main_tv_float_lucky_gift_amount = 2131297647;

  public static final int main_tv_float_vip_name = 2131297648;

  public static final int main_tv_gamecenter_mydiamond = 2131297649;

  public static final int main_tv_gamecenter_name = 2131297650;

  public static final int main_tv_item_host_name = 2131297651;

  public static final int main_tv_item_live_desc = 2131297652;

  public static final int main_tv_item_live_hot = 2131297653;

  public static final int main_tv_item_popular_room_tag = 2131297654;

  public static final int main_tv_item_room_tag_s = 2131297655;

  public static final int main_tv_item_search_key = 2131297656;

  public static final int main_tv_item_second_name = 2131297657;

  public static final int main_tv_nick_name = 2131297658;

  public static final int main_tv_no_history = 2131297659;

  public static final int main_tv_rank = 2131297660;

  public static final int main_tv_rank_diff_value = 2131297661;

  public static final int main_tv_rank_nickname = 2131297662;

  public static final int main_tv_rank_value = 2131297663;

  public static final int main_tv_remind_name = 2131297664;

  public static final int main_tv_search_end_action = 2131297665;

  /**
   * main_tv_item_search_key and main_tv_search_key are two different IDs, 2131297656 and
   * 2131297666, with near-identical names; using the wrong one finds a different view or none.
   */
  public static final int main_tv_search_key = 2131297666;

  public static final int main_tv_search_result_back = 2131297667;

  public static final int main_tv_top1_nickname = 2131297668;

  public static final int main_tv_top1_value = 2131297669;

  public static final int main_tv_user_status = 2131297670;

  public static final int main_view_top = 2131297671;

  /**
   * Six main_vp IDs follow, 2131297672 to 2131297677, from main_vp itself to main_vp_type_ranking.
   */
  public static final int main_vp = 2131297672;

  public static final int main_vp_online = 2131297673;

  public static final int main_vp_ranking = 2131297674;

  public static final int main_vp_room = 2131297675;

  public static final int main_vp_search_result = 2131297676;

  public static final int main_vp_type_ranking = 2131297677;

  /**
   * The three mine_ IDs leave the consecutive block: after 2131297677 the values jump to
   * 2131297903, then 2131297982 and 2131298147, so they cannot be derived from the main_ values.
   */
  public static final int mine_iv_country = 2131297903;

  public static final int mine_layout_bottom = 2131297982;

  public static final int mine_tv_room_title = 2131298147;

  /**
   * A private constructor keeps this constants holder from being instantiated.
   */
  private R$id() {
  }
}
