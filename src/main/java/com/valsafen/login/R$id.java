/*
 * Holds the integer IDs that layouts assign to views, which code passes to view lookups and
 * view-binding to reach a particular widget. The fields are non-final static ints, so they are
 * read at run time rather than inlined and cannot serve as switch case labels. The values are not
 * consecutive everywhere: login_iv_show_setpsd_again is 0x7f080766 and the next field,
 * login_iv_telephone, is 0x7f080768. Code must therefore always refer to a field by name and never
 * derive one ID from its neighbour.
 */
package com.valsafen.login;

public final class R$id {
  /**
   * img_close and the tv_ fields at the end lack the login_ prefix the others share, yet they live
   * in this class and are used the same way.
   */
  public static int img_close = 0x7f0802b2;

  public static int login_al_layout = 0x7f08074b;

  public static int login_al_phone = 0x7f08074c;

  /**
   * Shares its name with R$drawable.login_button_facebook but holds a view ID, so the two
   * constants are not interchangeable.
   */
  public static int login_button_facebook = 0x7f08074d;

  public static int login_edt_id = 0x7f08074e;

  public static int login_edt_psd = 0x7f08074f;

  public static int login_edt_search = 0x7f080750;

  public static int login_edt_set_userinfo_name = 0x7f080751;

  public static int login_edt_step2_code = 0x7f080752;

  public static int login_fl_facebook = 0x7f080753;

  public static int login_iv_agree = 0x7f080754;

  public static int login_iv_cancel = 0x7f080755;

  public static int login_iv_facebook = 0x7f080756;

  public static int login_iv_google = 0x7f080757;

  public static int login_iv_guest = 0x7f080758;

  public static int login_iv_icon = 0x7f080759;

  public static int login_iv_id = 0x7f08075a;

  public static int login_iv_id_clear = 0x7f08075b;

  public static int login_iv_item_national_flag = 0x7f08075c;

  public static int login_iv_phone_back = 0x7f08075d;

  public static int login_iv_phone_top = 0x7f08075e;

  public static int login_iv_set_avatar = 0x7f08075f;

  public static int login_iv_set_boy_icon = 0x7f080760;

  public static int login_iv_set_camera = 0x7f080761;

  public static int login_iv_set_girl_icon = 0x7f080762;

  public static int login_iv_set_userinfo_clear = 0x7f080763;

  public static int login_iv_show_psd = 0x7f080764;

  public static int login_iv_show_setpsd = 0x7f080765;

  public static int login_iv_show_setpsd_again = 0x7f080766;

  /**
   * Follows login_iv_show_setpsd_again with a gap of two rather than one, which is why no ID
   * should be computed by adding to another.
   */
  public static int login_iv_telephone = 0x7f080768;

  public static int login_layout_id = 0x7f080769;

  public static int login_ll_auth_code = 0x7f08076a;

  public static int login_ll_phone_input = 0x7f08076b;

  public static int login_ll_phone_psd = 0x7f08076c;

  public static int login_ll_set_boy = 0x7f08076d;

  public static int login_ll_set_girl = 0x7f08076e;

  public static int login_ll_set_user_birth = 0x7f08076f;

  public static int login_ll_set_user_name = 0x7f080770;

  public static int login_phonelayout_reset_psd = 0x7f080771;

  public static int login_rv_country_list = 0x7f080772;

  public static int login_setpsd_edt = 0x7f080773;

  public static int login_setpsd_edt_again = 0x7f080774;

  public static int login_tv_auth_code = 0x7f080775;

  public static int login_tv_custom = 0x7f080776;

  public static int login_tv_forget_psd = 0x7f080777;

  public static int login_tv_item_country_code = 0x7f080778;

  public static int login_tv_item_country_name = 0x7f080779;

  public static int login_tv_item_country_section = 0x7f08077a;

  public static int login_tv_login = 0x7f08077b;

  public static int login_tv_phone = 0x7f08077c;

  public static int login_tv_phone_app = 0x7f08077d;

  public static int login_tv_privacy_policy = 0x7f08077e;

  public static int login_tv_reset_psd_getcode = 0x7f08077f;

  public static int login_tv_set_boy = 0x7f080780;

  public static int login_tv_set_girl = 0x7f080781;

  public static int login_tv_set_sex_tips = 0x7f080782;

  public static int login_tv_set_userinfo_birth = 0x7f080783;

  public static int login_tv_setpsd_next = 0x7f080784;

  public static int login_tv_sms_send_to = 0x7f080785;

  public static int login_tv_start = 0x7f080786;

  public static int login_tv_step2_confirm = 0x7f080787;

  public static int login_tv_step2_getsmscode = 0x7f080788;

  public static int login_tv_use_agree = 0x7f080789;

  public static int login_tv_use_code = 0x7f08078a;

  public static int login_tv_user_protocol = 0x7f08078b;

  /**
   * The tv_ group is numbered far from the login_ group, so the two sets do not form one
   * continuous range.
   */
  public static int tv_duration = 0x7f080dd7;

  public static int tv_last_login_facebook = 0x7f080de6;

  public static int tv_last_login_google = 0x7f080de7;

  public static int tv_last_login_id = 0x7f080de8;

  public static int tv_last_login_telphone = 0x7f080de9;

  public static int tv_reason = 0x7f080dfc;

  public static int tv_title = 0x7f080e14;

  public static int tv_uid = 0x7f080e17;

  /**
   * Private so no instance can be created; every member is static.
   */
  private R$id() {
  }
}
