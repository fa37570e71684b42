/*
 * Holds int resource IDs for four animations, one per static field; the private constructor keeps
 * the class from being instantiated.
 */
package com.valsafen.common;

public final class R$anim {
  public static int pickerview_dialog_scale_in = 0x7f01003a;

  public static int pickerview_dialog_scale_out = 0x7f01003b;

  public static int pickerview_slide_in_bottom = 0x7f01003c;

  public static int pickerview_slide_out_bottom = 0x7f01003d;

  private R$anim() {
  }
}
