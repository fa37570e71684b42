/*
 * Holds int IDs of color resources, a common_color_* set and a pickerview_* set.
 */
package com.valsafen.common;

public final class R$color {
  /**
   * The hex digits in these names belong to the name only, since each field holds a resource ID
   * such as 0x7f050057, so the actual color has to be fetched through the resources, for example
   * with ContextCompat.getColor. common_color_004086F9 and common_color_4086F9 are separate
   * resources with separate IDs.
   */
  public static int common_color_004086F9 = 0x7f050057;

  public static int common_color_1A2A5A = 0x7f050058;

  public static int common_color_292B47 = 0x7f050059;

  public static int common_color_2BA1F6 = 0x7f05005a;

  public static int common_color_4086F9 = 0x7f05005b;

  public static int common_color_999999 = 0x7f05005c;

  public static int common_color_CCCCCC = 0x7f05005d;

  public static int common_color_EEEEEE = 0x7f05005e;

  public static int common_color_white = 0x7f05005f;

  public static int pickerview_bgColor_default = 0x7f050393;

  public static int pickerview_bgColor_overlay = 0x7f050394;

  public static int pickerview_bg_topbar = 0x7f050395;

  public static int pickerview_timebtn_nor = 0x7f050396;

  public static int pickerview_timebtn_pre = 0x7f050397;

  public static int pickerview_topbar_title = 0x7f050398;

  public static int pickerview_wheelview_textcolor_center = 0x7f050399;

  public static int pickerview_wheelview_textcolor_divider = 0x7f05039a;

  public static int pickerview_wheelview_textcolor_out = 0x7f05039b;

  private R$color() {
  }
}
