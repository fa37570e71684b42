/*
 * Holds integer resource IDs for five color resources; each value is an ID, not the color its name
 * suggests.
 */
package com.valsafen.main;

public final class R$color {
  public static final int main_color_373C84 = 2131100134;

  public static final int main_color_51DA00 = 2131100135;

  public static final int main_color_6F7DC0 = 2131100136;

  public static final int main_color_99373C84 = 2131100137;

  public static final int main_color_DA0000 = 2131100138;

  private R$color() {
  }
}
