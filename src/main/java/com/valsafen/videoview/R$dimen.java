/*
 * Nine int constants whose values run consecutively in declaration order. Each is a static final
 * int set from a literal, so classes compiled against this one inline the numbers and must be
 * recompiled if a value changes; the private constructor blocks instances.
 */
package com.valsafen.videoview;

public final class R$dimen {
   public static final int dkplayer_controller_height = 2131165354;
   public static final int dkplayer_controller_icon_padding = 2131165355;
   public static final int dkplayer_controller_seekbar_max_size = 2131165356;
   public static final int dkplayer_controller_seekbar_size_n = 2131165357;
   public static final int dkplayer_controller_seekbar_size_s = 2131165358;
   public static final int dkplayer_controller_text_size = 2131165359;
   public static final int dkplayer_controller_time_text_size = 2131165360;
   public static final int dkplayer_default_spacing = 2131165361;
   public static final int dkplayer_play_btn_size = 2131165362;

   private R$dimen() {
   }
}
