/*
 * Eight layout-named int constants, alphabetical by name with consecutive values; as
 * literal-initialised static finals they are inlined into callers, and the private constructor
 * prevents instances.
 */
package com.valsafen.videoview;

public final class R$layout {
   public static final int dkplayer_layout_complete_view = 2131492968;
   public static final int dkplayer_layout_error_view = 2131492969;
   public static final int dkplayer_layout_gesture_control_view = 2131492970;
   public static final int dkplayer_layout_live_control_view = 2131492971;
   public static final int dkplayer_layout_prepare_view = 2131492972;
   public static final int dkplayer_layout_standard_controller = 2131492973;
   public static final int dkplayer_layout_title_view = 2131492974;
   public static final int dkplayer_layout_vod_control_view = 2131492975;

   private R$layout() {
   }
}
