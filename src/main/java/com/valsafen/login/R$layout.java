/*
 * Holds layout IDs for this module's activities, its dialog, its list items and its agreement
 * block, for use wherever a layout is inflated or set as content. The fields are non-final static
 * ints, and the private constructor prevents instances.
 */
package com.valsafen.login;

public final class R$layout {
  public static int login_activity_id_login = 0x7f0b0155;

  public static int login_activity_login_page = 0x7f0b0156;

  public static int login_activity_reset_psd_step1 = 0x7f0b0157;

  public static int login_activity_reset_psd_step2 = 0x7f0b0158;

  public static int login_activity_reset_psd_step3 = 0x7f0b0159;

  public static int login_activity_select_country = 0x7f0b015a;

  public static int login_activity_set_user_info = 0x7f0b015b;

  public static int login_activity_telephone_login = 0x7f0b015c;

  public static int login_dialog_account_block = 0x7f0b015d;

  public static int login_item_phone_country = 0x7f0b015e;

  public static int login_item_phone_country_section = 0x7f0b015f;

  public static int login_layout_agreement = 0x7f0b0160;

  private R$layout() {
  }
}
