/*
 * Holds int IDs of five picker-view dimension resources, resolved to pixels with
 * Resources.getDimensionPixelSize or getDimension.
 */
package com.valsafen.common;

public final class R$dimen {
  public static int pickerview_textsize = 0x7f060327;

  public static int pickerview_topbar_btn_textsize = 0x7f060328;

  public static int pickerview_topbar_height = 0x7f060329;

  public static int pickerview_topbar_padding = 0x7f06032a;

  public static int pickerview_topbar_title_textsize = 0x7f06032b;

  private R$dimen() {
  }
}
