/*
 * Holds int IDs of five style resources; each is an ID to pass where a style resource is expected,
 * not the style itself.
 */
package com.valsafen.common;

public final class R$style {
  public static int AVLoadingIndicatorView = 0x7f120000;

  public static int common_DialogFragmentStyle = 0x7f120476;

  public static int custom_dialog2 = 0x7f120477;

  public static int picker_view_scale_anim = 0x7f12047a;

  public static int picker_view_slide_anim = 0x7f12047b;

  private R$style() {
  }
}
