/*
 * Holds the integer IDs that Android code hands to resource lookups for this module's drawables,
 * with one public static field per image, icon or shape. The fields are not final, so they are not
 * compile-time constants. The compiler does not inline them, each read loads the field at run
 * time, and none can be a case label in a switch. A name may also appear in another R class with a
 * different value, for example login_button_facebook here and in R$id, because each nested class
 * is its own namespace.
 */
package com.valsafen.login;

public final class R$drawable {
  public static int login_bg_loginhome = 0x7f07049c;
  public static int login_bg_password = 0x7f07049d;
  public static int login_bg_shape_boy = 0x7f07049e;
  public static int login_bg_shape_boy_selected = 0x7f07049f;
  public static int login_bg_shape_girl = 0x7f0704a0;
  public static int login_bg_shape_girl_selected = 0x7f0704a1;
  public static int login_bg_shape_login_edit = 0x7f0704a2;
  public static int login_bg_shape_set_userinfo = 0x7f0704a3;
  public static int login_bg_shape_sex = 0x7f0704a4;
  public static int login_bg_shape_userinfo = 0x7f0704a5;
  public static int login_bg_sms_code = 0x7f0704a6;
  /**
   * The spelling nomal is part of the field name and must be written exactly so wherever this ID
   * is referenced; it is a separate entry from login_bg_sms_code_selected.
   */
  public static int login_bg_sms_code_nomal = 0x7f0704a7;
  public static int login_bg_sms_code_selected = 0x7f0704a8;
  public static int login_bg_top = 0x7f0704a9;
  public static int login_button_bg = 0x7f0704aa;
  /**
   * Same name as R$id.login_button_facebook but a different value, so passing this where a view ID
   * is expected finds the wrong thing or nothing.
   */
  public static int login_button_facebook = 0x7f0704ab;
  public static int login_button_facebook_coin = 0x7f0704ac;
  public static int login_button_google = 0x7f0704ad;
  public static int login_button_google_coin = 0x7f0704ae;
  public static int login_button_guest = 0x7f0704af;
  public static int login_button_guest_coin = 0x7f0704b0;
  public static int login_button_hms = 0x7f0704b1;
  public static int login_button_id = 0x7f0704b2;
  public static int login_button_last_login = 0x7f0704b3;
  public static int login_button_last_login_short = 0x7f0704b4;
  public static int login_icon_agreed = 0x7f0704b5;
  public static int login_icon_back = 0x7f0704b6;
  public static int login_icon_birthday = 0x7f0704b7;
  public static int login_icon_camera = 0x7f0704b8;
  public static int login_icon_clear = 0x7f0704b9;
  public static int login_icon_close = 0x7f0704ba;
  public static int login_icon_custom = 0x7f0704bb;
  public static int login_icon_disagree = 0x7f0704bc;
  public static int login_icon_divider = 0x7f0704bd;
  public static int login_icon_female_normal = 0x7f0704be;
  public static int login_icon_female_selected = 0x7f0704bf;
  public static int login_icon_loginhome = 0x7f0704c0;
  public static int login_icon_male_normal = 0x7f0704c1;
  public static int login_icon_male_selected = 0x7f0704c2;
  public static int login_icon_search = 0x7f0704c3;
  public static int login_icon_snap = 0x7f0704c4;
  public static int login_icon_telephone = 0x7f0704c5;
  public static int login_id_clear = 0x7f0704c6;
  public static int login_password_close = 0x7f0704c7;
  public static int login_password_open = 0x7f0704c8;

  /**
   * Private so the class cannot be instantiated; it exists only to group the static IDs.
   */
  private R$drawable() {
  }
}
