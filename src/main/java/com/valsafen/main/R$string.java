/*
 * Holds integer string resource IDs for this module, 28 values rising by one per field from
 * 2131886637 to 2131886664; the text itself lives in the string resources, not here.
 */
package com.valsafen.main;

public final class R$string {
  /**
   * Names are used exactly as declared, including main_cancle and the capital M in main_tab_Mine.
   */
  public static final int main_cancle = 2131886637;

  public static final int main_login_info_invalid = 2131886638;

  public static final int main_no_search_history = 2131886639;

  public static final int main_rank_diffvalue = 2131886640;

  public static final int main_ranking_charm = 2131886641;

  public static final int main_ranking_living = 2131886642;

  public static final int main_ranking_rich = 2131886643;

  /**
   * The three ranking type strings (all, daily, weekly) are separate from the three ranking kind
   * strings above (charm, living, rich).
   */
  public static final int main_ranking_type_all = 2131886644;

  public static final int main_ranking_type_daily = 2131886645;

  public static final int main_ranking_type_weekly = 2131886646;

  public static final int main_search_guess_you_like = 2131886647;

  public static final int main_search_hint = 2131886648;

  public static final int main_search_history = 2131886649;

  public static final int main_search_room = 2131886650;

  public static final int main_search_user = 2131886651;

  public static final int main_send = 2131886652;

  public static final int main_tab_Mine = 2131886653;

  public static final int main_tab_game = 2131886654;

  public static final int main_tab_hot = 2131886655;

  public static final int main_tab_live = 2131886656;

  public static final int main_tab_message = 2131886657;

  public static final int main_tab_room = 2131886658;

  public static final int main_tab_user_online = 2131886659;

  public static final int main_type_discovery = 2131886660;

  public static final int main_type_follow = 2131886661;

  public static final int main_vip_online = 2131886662;

  public static final int main_watch = 2131886663;

  public static final int main_you_follow_start_live = 2131886664;

  private R$string() {
  }
}
