/*
 * Holds integer resource IDs for this module's two animation resources, left and right.
 */
package com.valsafen.main;

public final class R$anim {
  public static final int main_headwear_left = 2130772011;

  public static final int main_headwear_right = 2130772012;

  private R$anim() {
  }
}
