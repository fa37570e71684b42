/*
 * Holds the ID of one integer resource, read with Resources.getInteger.
 */
package com.valsafen.common;

public final class R$integer {
  public static int animation_default_duration = 0x7f090002;

  private R$integer() {
  }
}
