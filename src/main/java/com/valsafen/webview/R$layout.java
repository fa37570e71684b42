/*
 * Integer layout resource IDs for this package, held as static fields in a class that cannot be
 * instantiated because its constructor is private.
 */
package com.valsafen.webview;

public final class R$layout {
  public static int activity_baishun_web_view = 2131427356;

  public static int activity_game_container = 2131427363;

  public static int activity_hotgame_web_view = 2131427364;

  public static int activity_webview = 2131427371;

  public static int activity_yomi_web_view = 2131427372;

  public static int businessbase_dialog_download_progress = 2131427387;

  public static int fragment_webview = 2131427460;

  private R$layout() {
  }
}
