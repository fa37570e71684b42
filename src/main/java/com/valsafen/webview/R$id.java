/*
 * Integer view ID constants for this package's layouts.
 */
package com.valsafen.webview;

public final class R$id {
  public static int fl_game_container = 2131231320;

  public static int fl_hot_game_container = 2131231324;

  public static int fl_web_container = 2131231332;

  public static int fl_webview_host = 2131231333;

  public static int game_download_progress = 2131231346;

  public static int game_download_progress_tv = 2131231347;

  public static int game_loading_iv = 2131231349;

  public static int webview_fragment_main = 2131234414;

  /**
   * Private, so the class is never instantiated and only its static IDs are used.
   */
  private R$id() {
  }
}
