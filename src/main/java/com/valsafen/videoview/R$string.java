/*
 * Eight int constants, alphabetical by name with consecutive values; the private constructor keeps
 * the class a static holder, and callers inline these compile-time values.
 */
package com.valsafen.videoview;

public final class R$string {
   public static final int dkplayer_continue_play = 2131886249;
   public static final int dkplayer_error_message = 2131886250;
   public static final int dkplayer_lock_tip = 2131886251;
   public static final int dkplayer_locked = 2131886252;
   public static final int dkplayer_replay = 2131886253;
   public static final int dkplayer_retry = 2131886254;
   public static final int dkplayer_unlocked = 2131886255;
   public static final int dkplayer_wifi_tip = 2131886256;

   private R$string() {
   }
}
