/*
 * Holds the ID of one raw resource, opened with Resources.openRawResource.
 */
package com.valsafen.common;

public final class R$raw {
  public static int live_boom_lv1 = 0x7f100007;

  private R$raw() {
  }
}
