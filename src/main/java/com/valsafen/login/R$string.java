/*
 * Holds the integer IDs of this module's string resources, which code passes to string lookups to
 * get localized text for labels, hints, error messages and dialog contents. Like the other R
 * classes here, the fields are non-final static ints, so reads are not inlined and the constants
 * cannot be used as switch case labels. Several entries differ only in a suffix, so the exact
 * field must be chosen by name.
 */
package com.valsafen.login;

public final class R$string {
  public static int login_account_is_blocked = 0x7f110405;

  public static int login_and = 0x7f110406;

  public static int login_app_name = 0x7f110407;

  public static int login_block_duration = 0x7f110408;

  public static int login_block_reason = 0x7f110409;

  public static int login_boy = 0x7f11040a;

  public static int login_by_phone = 0x7f11040b;

  public static int login_cancel = 0x7f11040c;

  public static int login_country_and_area = 0x7f11040d;

  public static int login_device_is_blocked = 0x7f11040e;

  public static int login_find_psd = 0x7f11040f;

  public static int login_find_psd_code = 0x7f110410;

  public static int login_forget_psd = 0x7f110411;

  public static int login_get_auth_code = 0x7f110412;

  public static int login_girl = 0x7f110413;

  public static int login_google_token_has_expired = 0x7f110414;

  public static int login_has_account = 0x7f110415;

  public static int login_input_auth_code = 0x7f110416;

  public static int login_input_id_hint = 0x7f110417;

  public static int login_input_nickname = 0x7f110418;

  public static int login_input_psd = 0x7f110419;

  public static int login_input_psd_again = 0x7f11041a;

  /**
   * Spelled pwd, unlike the psd used by the neighbouring password entries; the name must be used
   * as written.
   */
  public static int login_input_pwd_matches = 0x7f11041b;

  public static int login_login = 0x7f11041c;

  public static int login_must_agree_policy = 0x7f11041d;

  public static int login_network_is_blocked = 0x7f11041e;

  public static int login_next_get_sms_code = 0x7f11041f;

  public static int login_next_step = 0x7f110420;

  public static int login_privacy_policy = 0x7f110421;

  public static int login_psd_not_the_same = 0x7f110422;

  public static int login_psd_update_success = 0x7f110423;

  public static int login_search = 0x7f110424;

  public static int login_set_your_psd = 0x7f110425;

  public static int login_sex_can_not_change = 0x7f110426;

  public static int login_smscode_has_send_to = 0x7f110427;

  public static int login_start_valsafen = 0x7f110428;

  public static int login_uid = 0x7f110429;

  public static int login_use_code = 0x7f11042a;

  /**
   * login_user_agreed, login_user_agreed1 and login_user_agreed_new are three separate entries
   * with three distinct values, so referencing the wrong one shows different text.
   */
  public static int login_user_agreed = 0x7f11042b;

  public static int login_user_agreed1 = 0x7f11042c;

  public static int login_user_agreed_new = 0x7f11042d;

  public static int login_user_protocol = 0x7f11042e;

  public static int login_you_are_child = 0x7f11042f;

  /**
   * Private so the class cannot be instantiated; it only groups static IDs.
   */
  private R$string() {
  }
}
