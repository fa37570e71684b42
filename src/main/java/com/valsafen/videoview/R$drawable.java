/*
 * Drawable-named int constants, listed alphabetically by name with values rising in the same
 * order; the private constructor leaves the class as a holder of static fields only. Each field is
 * a static final int initialised by a literal, which makes it a compile-time constant. Classes
 * compiled against this one therefore carry their own copies of the numbers and must be recompiled
 * whenever a value here changes.
 */
package com.valsafen.videoview;

public final class R$drawable {
   public static final int dkplayer_battery_level = 2131230990;
   public static final int dkplayer_ic_action_arrow_back = 2131230991;
   public static final int dkplayer_ic_action_autorenew = 2131230992;
   public static final int dkplayer_ic_action_battery = 2131230993;
   public static final int dkplayer_ic_action_battery_10 = 2131230994;
   public static final int dkplayer_ic_action_battery_20 = 2131230995;
   public static final int dkplayer_ic_action_battery_30 = 2131230996;
   public static final int dkplayer_ic_action_battery_40 = 2131230997;
   public static final int dkplayer_ic_action_battery_50 = 2131230998;
   public static final int dkplayer_ic_action_battery_60 = 2131230999;
   public static final int dkplayer_ic_action_battery_70 = 2131231000;
   public static final int dkplayer_ic_action_battery_80 = 2131231001;
   public static final int dkplayer_ic_action_battery_90 = 2131231002;
   public static final int dkplayer_ic_action_brightness = 2131231003;
   public static final int dkplayer_ic_action_close = 2131231004;
   public static final int dkplayer_ic_action_fast_forward = 2131231005;
   public static final int dkplayer_ic_action_fast_rewind = 2131231006;
   public static final int dkplayer_ic_action_fullscreen = 2131231007;
   public static final int dkplayer_ic_action_fullscreen_exit = 2131231008;
   public static final int dkplayer_ic_action_lock_close = 2131231009;
   public static final int dkplayer_ic_action_lock_open = 2131231010;
   public static final int dkplayer_ic_action_pause = 2131231011;
   public static final int dkplayer_ic_action_play_arrow = 2131231012;
   public static final int dkplayer_ic_action_replay = 2131231013;
   public static final int dkplayer_ic_action_volume_off = 2131231014;
   public static final int dkplayer_ic_action_volume_up = 2131231015;
   public static final int dkplayer_layer_progress_bar = 2131231016;
   public static final int dkplayer_progress_loading = 2131231017;
   public static final int dkplayer_seekbar_thumb = 2131231018;
   public static final int dkplayer_seekbar_thumb_normal = 2131231019;
   public static final int dkplayer_seekbar_thumb_pressed = 2131231020;
   public static final int dkplayer_selector_full_screen_button = 2131231021;
   public static final int dkplayer_selector_lock_button = 2131231022;
   public static final int dkplayer_selector_play_button = 2131231023;
   public static final int dkplayer_shape_back_bg = 2131231024;
   public static final int dkplayer_shape_play_bg = 2131231025;
   public static final int dkplayer_shape_standard_controller_top_bg = 2131231026;
   public static final int dkplayer_shape_stardard_controller_bottom_bg = 2131231027;
   public static final int dkplayer_shape_status_view_btn = 2131231028;
   /**
    * The consecutive run of the dkplayer entries ends above; these six icon entries begin a
    * separate consecutive run at a higher value.
    */
   public static final int icon_dynamic_video_close = 2131231106;
   public static final int icon_dynamic_video_h = 2131231107;
   public static final int icon_dynamic_video_play_small = 2131231108;
   public static final int icon_dynamic_video_save = 2131231109;
   public static final int icon_dynamic_video_voice = 2131231110;
   public static final int icon_dynamic_video_voice_mute = 2131231111;
   /**
    * This last entry stands alone, well above the icon run, so values are ordered across the class
    * but not contiguous.
    */
   public static final int rc_ic_sight_player_paly = 2131231975;

   /**
    * Private and empty, so no instance can be created from outside; every use goes through the
    * static fields.
    */
   private R$drawable() {
   }
}
