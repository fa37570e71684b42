/*
 * Three int constants with consecutive values, held statically; the private constructor prevents
 * any instance.
 */
package com.valsafen.videoview;

public final class R$color {
   public static final int dkplayer_background_color = 2131099791;
   public static final int dkplayer_theme_color = 2131099792;
   public static final int dkplayer_theme_color_translucent = 2131099793;

   private R$color() {
   }
}
