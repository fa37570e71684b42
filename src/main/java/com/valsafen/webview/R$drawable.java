/*
 * Integer drawable resource IDs used by this package, kept as static fields.
 */
package com.valsafen.webview;

public final class R$drawable {
  public static int base_download_progress = 2131165306;

  public static int base_shape_download_bg = 2131165318;

  public static int ic_launcher = 2131165565;

  private R$drawable() {
  }
}
