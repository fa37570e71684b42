package com.valsafen.push;

public final class PushViewModelNames {
  private PushViewModelNames() {
  }

  /**
   * @return the fully qualified class name for {@code PushViewModel}.
   */
  public static String pushViewModelName() {
    // Kept as a string literal, so renaming or moving the class does not update it.
    return "com.valsafen.push.PushViewModel";
  }
}
