package com.valsafen.share;

public final class ShareViewModelNames {
  private ShareViewModelNames() {
  }

  /**
   * @return the fully qualified class name for {@code ShareViewModel}.
   */
  public static String shareViewModelName() {
    // Kept as a string literal, so renaming or moving the class does not update it.
    return "com.valsafen.share.ShareViewModel";
  }
}
