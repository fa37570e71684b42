/*
 * Holds the single style resource ID used by this package.
 */
package com.valsafen.webview;

public final class R$style {
  public static int game_theme_MyApplication = 2131887224;

  private R$style() {
  }
}
