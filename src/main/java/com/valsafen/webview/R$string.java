/*
 * String resource IDs as static int fields; the private constructor means the class holds
 * constants only.
 */
package com.valsafen.webview;

public final class R$string {
  public static int base_download_content = 2131820581;

  public static int base_download_content_unzip = 2131820582;

  public static int share_down_game_hint = 2131822578;

  public static int share_game_title = 2131822580;

  public static int share_sb_invite_game_title = 2131822585;

  private R$string() {
  }
}
