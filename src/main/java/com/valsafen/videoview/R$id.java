/*
 * Int constants named for views, listed alphabetically by name, with values that increase in
 * declaration order but leave gaps between entries. As static finals initialised by literals, they
 * are inlined into any class compiled against them, and the private constructor prevents
 * instances.
 */
package com.valsafen.videoview;

public final class R$id {
   public static final int back = 2131296360;
   public static final int bottom_container = 2131296397;
   public static final int bottom_progress = 2131296400;
   public static final int center_container = 2131296529;
   public static final int complete_container = 2131296597;
   public static final int curr_time = 2131296667;
   public static final int fullscreen = 2131296778;
   public static final int img_mute = 2131296835;
   public static final int iv_icon = 2131296871;
   public static final int iv_play = 2131296876;
   public static final int iv_refresh = 2131296880;
   public static final int iv_replay = 2131296881;
   public static final int loading = 2131297496;
   public static final int lock = 2131297499;
   public static final int message = 2131297705;
   public static final int net_warning_layout = 2131298239;
   public static final int pro_percent = 2131298290;
   /**
    * The mixed-case name is kept exactly as written; Java identifiers are case-sensitive, so
    * references must match this spelling.
    */
   public static final int seekBar = 2131298363;
   public static final int start_play = 2131298426;
   public static final int status_btn = 2131298433;
   public static final int stop_fullscreen = 2131298435;
   public static final int sys_time = 2131298441;
   public static final int thumb = 2131298476;
   public static final int title = 2131298479;
   public static final int title_container = 2131298483;
   public static final int total_time = 2131298493;
   public static final int tv_percent = 2131298535;
   public static final int video_save = 2131298577;

   private R$id() {
   }
}
