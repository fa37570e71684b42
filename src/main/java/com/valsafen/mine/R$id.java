/*
 * Holds integer identifiers, one public static int per name, that other code reads as R$id.<name>
 * to get a fixed number. The class has no methods and no instance state, so its static fields are
 * the only way to use it. Fields appear in ascending name order, and their values rise in that
 * same order, so no two fields share a value. Because the fields are not final, they are not
 * compile-time constants: callers read the current value at run time and cannot use them as switch
 * case labels.
 */
package com.valsafen.mine;

/**
 * Declared final with only a private constructor, so it is used purely through its 609 static
 * fields, for example R$id.title_bar, which reads 0x7f080d78; it has no methods.
 */
public final class R$id {
  /**
   * Lowest value in the class: 0x7f080086, or 2131230854 in decimal. The field has no final
   * modifier, so any class may assign it, and after R$id.base_view_dialog_ver = 0 every later read
   * returns 0. Java does not inline a non-constant field into callers, so each read fetches the
   * value the field holds at that moment.
   */
  public static int base_view_dialog_ver = 0x7f080086;

  /**
   * bottom_empty (0x7f08008e) and top_empty (0x7f080d84) are far apart despite their matching
   * names. Code that needs both must read both fields, since neither value can be computed from
   * the other.
   */
  public static int bottom_empty = 0x7f08008e;

  /**
   * bottom_nar_bar1 is exactly one above this field (0x7f080091 against 0x7f080090), but the two
   * are distinct values, so a comparison against one never matches the other.
   */
  public static int bottom_nar_bar = 0x7f080090;

  public static int bottom_nar_bar1 = 0x7f080091;

  /**
   * Values grow with name order across the whole class. btn_operate sorts after bottom_nar_bar1
   * and before common_recyclerview, and 0x7f0800ab falls between 0x7f080091 and 0x7f080149. This
   * ordering is what rules out any two fields holding the same number.
   */
  public static int btn_operate = 0x7f0800ab;

  /**
   * The common_ fields take 0x7f080149, 0x7f08014b, 0x7f080151, 0x7f080152 and 0x7f080157, so the
   * steps between neighbours are 2, 6, 1 and 5. Walking a prefix group by adding 1 to its first
   * value would reach numbers that no field here holds.
   */
  public static int common_recyclerview = 0x7f080149;

  public static int common_smart_refresh_layout = 0x7f08014b;

  /**
   * The cancel and confirm ids are adjacent (0x7f080151 and 0x7f080152). Code telling them apart
   * must compare against each field by name. Since the fields are not constant expressions, it
   * needs if/else tests rather than switch case labels.
   */
  public static int common_tv_dialog_cancel = 0x7f080151;

  public static int common_tv_dialog_confirm = 0x7f080152;

  public static int common_tv_next_register_time = 0x7f080157;

  /**
   * The et_ group runs 0x7f08021a, 0x7f08021d, 0x7f08021e, 0x7f080222, 0x7f080223 and 0x7f080224.
   * It rises with the names but has a step of 3 after the first entry and a step of 4 after the
   * third.
   */
  public static int et_agency_id = 0x7f08021a;

  public static int et_fans_number = 0x7f08021d;

  public static int et_home_page_link = 0x7f08021e;

  public static int et_user_id_card = 0x7f080222;

  public static int et_user_name = 0x7f080223;

  public static int et_what_app = 0x7f080224;

  /**
   * The unsuffixed fans_club_img_avatar (0x7f080229) sits one below fans_club_img_avatar1, and the
   * numbered fields 1 to 3 follow at 0x7f08022a, 0x7f08022b and 0x7f08022c. Code that walks the
   * numbered avatars should name all three fields rather than add an index to the first, because
   * nothing in the class fixes that spacing.
   */
  public static int fans_club_img_avatar = 0x7f080229;

  public static int fans_club_img_avatar1 = 0x7f08022a;

  public static int fans_club_img_avatar2 = 0x7f08022b;

  public static int fans_club_img_avatar3 = 0x7f08022c;

  /**
   * fans_club_living_state, fans_club_name and fans_club_tv_join_time hold 0x7f080231, 0x7f080234
   * and 0x7f08023a. Even fields sharing the fans_club_ prefix are therefore not packed together.
   */
  public static int fans_club_living_state = 0x7f080231;

  public static int fans_club_name = 0x7f080234;

  public static int fans_club_tv_join_time = 0x7f08023a;

  /**
   * fans_img_avatar through fans_tv_username are eight fields on the unbroken run 0x7f08023c to
   * 0x7f080243. fans_img_level (0x7f08023d) and fans_tv_level (0x7f080241) still differ by 4, so
   * matching suffixes do not imply a fixed offset.
   */
  public static int fans_img_avatar = 0x7f08023c;

  public static int fans_img_level = 0x7f08023d;

  public static int fans_iv_country = 0x7f08023e;

  public static int fans_iv_gender = 0x7f08023f;

  public static int fans_rv_label = 0x7f080240;

  public static int fans_tv_level = 0x7f080241;

  public static int fans_tv_source = 0x7f080242;

  public static int fans_tv_username = 0x7f080243;

  public static int fl_root = 0x7f080260;

  public static int fragment_container = 0x7f08026d;

  /**
   * Seven img_agency_ fields fill 0x7f0802a1 to 0x7f0802a7 without a gap. Names are ordered by
   * character code, and uppercase U (0x55) is below lowercase a (0x61). So img_agency_search_UID
   * (0x7f0802a2) comes before img_agency_search_avatar (0x7f0802a3), and
   * img_agency_search_user_UID likewise precedes img_agency_search_user_avatar.
   */
  public static int img_agency_id_search = 0x7f0802a1;

  public static int img_agency_search_UID = 0x7f0802a2;

  public static int img_agency_search_avatar = 0x7f0802a3;

  public static int img_agency_search_name = 0x7f0802a4;

  public static int img_agency_search_user_UID = 0x7f0802a5;

  public static int img_agency_search_user_avatar = 0x7f0802a6;

  public static int img_agency_search_user_name = 0x7f0802a7;

  /**
   * img_category_agency and img_category_solo are adjacent (0x7f0802ac and 0x7f0802ad). So are the
   * img_social_media_ no and yes pair (0x7f0802d2 and 0x7f0802d3) and the two init_ fields
   * (0x7f0802e6 and 0x7f0802e7).
   */
  public static int img_category_agency = 0x7f0802ac;

  public static int img_category_solo = 0x7f0802ad;

  public static int img_social_media_no = 0x7f0802d2;

  public static int img_social_media_yes = 0x7f0802d3;

  public static int init_layout_view = 0x7f0802e6;

  public static int init_text_view = 0x7f0802e7;

  /**
   * Each _bg field is one above its base field: iv_charm is 0x7f08030b and iv_charm_bg is
   * 0x7f08030c, while iv_rich is 0x7f080325 and iv_rich_bg is 0x7f080326. The offset of one comes
   * only from name order, so code should still read the _bg field itself.
   */
  public static int iv_charm = 0x7f08030b;

  public static int iv_charm_bg = 0x7f08030c;

  public static int iv_icon = 0x7f080310;

  public static int iv_label = 0x7f080311;

  public static int iv_left = 0x7f080312;

  public static int iv_rich = 0x7f080325;

  public static int iv_rich_bg = 0x7f080326;

  public static int layout_mask = 0x7f080336;

  /**
   * The live_ fields spread from 0x7f080364 to 0x7f08068c, a span of 808. Only the three
   * live_iv_report_ fields (0x7f0804a1 to 0x7f0804a3) sit next to one another.
   */
  public static int live_edt_report_live_reason = 0x7f080364;

  public static int live_iv_report_live_add_pic = 0x7f0804a1;

  public static int live_iv_report_pic = 0x7f0804a2;

  public static int live_iv_report_pic_delete = 0x7f0804a3;

  public static int live_ll_report_live_pic_container = 0x7f080523;

  public static int live_rv_report_live_type = 0x7f08057c;

  public static int live_tv_report_live_pic = 0x7f080686;

  public static int live_tv_report_type = 0x7f08068c;

  /**
   * Of the four ll_ fields, only ll_social_media_info and ll_solo_container are adjacent
   * (0x7f080740 and 0x7f080741). ll_agency_container at 0x7f08071f is 27 below ll_price at
   * 0x7f08073a.
   */
  public static int ll_agency_container = 0x7f08071f;

  public static int ll_price = 0x7f08073a;

  public static int ll_social_media_info = 0x7f080740;

  public static int ll_solo_container = 0x7f080741;

  /**
   * main_fl_rank (0x7f08079a) and main_fl_tab_rank (0x7f0807a1) differ by 7 even though their
   * names differ by one word.
   */
  public static int main_fl_rank = 0x7f08079a;

  public static int main_fl_tab_rank = 0x7f0807a1;

  /**
   * The three main_img_top_avatar fields (0x7f0807a5 to 0x7f0807a7) are followed at once by the
   * three head_wear fields (0x7f0807a8 to 0x7f0807aa), because the digit 1 (0x31) sorts before the
   * underscore (0x5f). Avatar N and head_wear N therefore differ by 3, as with 0x7f0807a6 and
   * 0x7f0807a9 for N = 2. Code should still read each field by name.
   */
  public static int main_img_top_avatar1 = 0x7f0807a5;

  public static int main_img_top_avatar2 = 0x7f0807a6;

  public static int main_img_top_avatar3 = 0x7f0807a7;

  public static int main_img_top_avatar_head_wear1 = 0x7f0807a8;

  public static int main_img_top_avatar_head_wear2 = 0x7f0807a9;

  public static int main_img_top_avatar_head_wear3 = 0x7f0807aa;

  public static int main_tab_rank_type = 0x7f080817;

  /**
   * The fight fields hold 0x7f080840 to 0x7f080842 and the nickname fields 0x7f080844 to
   * 0x7f080846. No field here holds 0x7f080843, so stepping by one from main_tv_top_fight1 to
   * main_tv_top_nickname3 passes a number with no name in this class.
   */
  public static int main_tv_top_fight1 = 0x7f080840;

  public static int main_tv_top_fight2 = 0x7f080841;

  public static int main_tv_top_fight3 = 0x7f080842;

  public static int main_tv_top_nickname1 = 0x7f080844;

  public static int main_tv_top_nickname2 = 0x7f080845;

  public static int main_tv_top_nickname3 = 0x7f080846;

  /**
   * main_vp_type_ranking is 0x7f080854 and the next field, mine_anchor_salary_level_progress, is
   * 0x7f080910, a step of 188.
   */
  public static int main_vp_type_ranking = 0x7f080854;

  /**
   * The mine_ fields begin here at 0x7f080910 and end with mine_visitor_stealth_sw at 0x7f080afe.
   * That makes 483 fields across a range of 495 values. The step is 1 except after mine_iv_gold,
   * mine_rl_visitors, mine_setting_translate_red_point and mine_tv_rewards_name.
   */
  public static int mine_anchor_salary_level_progress = 0x7f080910;

  public static int mine_anchor_salary_level_value = 0x7f080911;

  /**
   * mine_app_logo, mine_app_name and mine_app_version are consecutive at 0x7f080912, 0x7f080913
   * and 0x7f080914.
   */
  public static int mine_app_logo = 0x7f080912;

  public static int mine_app_name = 0x7f080913;

  public static int mine_app_version = 0x7f080914;

  public static int mine_banner = 0x7f080915;

  public static int mine_button_facebook = 0x7f080916;

  public static int mine_cancel = 0x7f080917;

  public static int mine_contact_information = 0x7f080918;

  public static int mine_cp_state = 0x7f080919;

  public static int mine_edit_info = 0x7f08091a;

  /**
   * mine_edit_password and mine_edit_password_2 are adjacent (0x7f08091b and 0x7f08091c). The _2
   * suffix exists only in the name, so any code serving both must compare against each field
   * separately.
   */
  public static int mine_edit_password = 0x7f08091b;

  public static int mine_edit_password_2 = 0x7f08091c;

  public static int mine_edt_days = 0x7f08091d;

  public static int mine_edt_sms_code = 0x7f08091e;

  public static int mine_enter_room = 0x7f08091f;

  public static int mine_enter_room_cp = 0x7f080920;

  public static int mine_et_family_intro = 0x7f080921;

  public static int mine_et_family_name = 0x7f080922;

  public static int mine_et_search_cancel = 0x7f080923;

  public static int mine_et_search_content = 0x7f080924;

  public static int mine_famous_gift = 0x7f080925;

  public static int mine_fans_club_img_level = 0x7f080926;

  public static int mine_fans_club_progress = 0x7f080927;

  public static int mine_fans_club_tv_progress = 0x7f080928;

  public static int mine_feedback_content = 0x7f080929;

  public static int mine_feedback_phone_layout = 0x7f08092a;

  public static int mine_fl_apply = 0x7f08092b;

  public static int mine_fl_apply_container = 0x7f08092c;

  public static int mine_fl_cp_container = 0x7f08092d;

  public static int mine_fl_item_call_state = 0x7f08092e;

  public static int mine_fl_select_price = 0x7f08092f;

  public static int mine_fl_top_info = 0x7f080930;

  public static int mine_fl_user_avatar = 0x7f080931;

  public static int mine_fl_user_basic = 0x7f080932;

  public static int mine_fl_user_relation_fragment_container = 0x7f080933;

  /**
   * mine_follow_sw (0x7f080934) is not grouped with the other _sw fields. Fields sharing a suffix
   * are ordered by their full names, not by that suffix.
   */
  public static int mine_follow_sw = 0x7f080934;

  public static int mine_fragment_detail_badge = 0x7f080935;

  public static int mine_fragment_detail_game = 0x7f080936;

  public static int mine_fragment_general_set = 0x7f080937;

  public static int mine_frame_layout = 0x7f080938;

  public static int mine_group_fans_checkbox = 0x7f080939;

  public static int mine_group_fans_edit_container = 0x7f08093a;

  public static int mine_group_fans_et_name = 0x7f08093b;

  public static int mine_group_fans_et_price = 0x7f08093c;

  public static int mine_group_fans_img_back = 0x7f08093d;

  public static int mine_group_fans_img_edit = 0x7f08093e;

  public static int mine_group_fans_img_select_all = 0x7f08093f;

  public static int mine_group_fans_info_container = 0x7f080940;

  public static int mine_group_fans_ll_controller = 0x7f080941;

  public static int mine_group_fans_tv_delete = 0x7f080942;

  /**
   * The five mine_hide_ fields fill 0x7f080943 to 0x7f080947 without a gap. The remaining _sw
   * fields, mine_messages_sw, mine_mystery_person_sw, mine_screen_record_sw and
   * mine_visitor_stealth_sw, sit at 0x7f080a21, 0x7f080a23, 0x7f080a4c and 0x7f080afe.
   */
  public static int mine_hide_fans_num_sw = 0x7f080943;

  public static int mine_hide_follows_num_sw = 0x7f080944;

  public static int mine_hide_friend_num_sw = 0x7f080945;

  public static int mine_hide_income_num_sw = 0x7f080946;

  public static int mine_hide_visitor_num_sw = 0x7f080947;

  public static int mine_horizontal_scroll_view = 0x7f080948;

  public static int mine_img_admin_check = 0x7f080949;

  public static int mine_img_admin_del = 0x7f08094a;

  public static int mine_img_avatar = 0x7f08094b;

  public static int mine_img_back = 0x7f08094c;

  public static int mine_img_cp_center_tag = 0x7f08094d;

  /**
   * The diamond rank fields 1 to 3 hold 0x7f08094e, 0x7f08094f and 0x7f080950. Going from the
   * second to the third carries into the next hex digit, so any index arithmetic must use the int
   * value, not the trailing characters of the literal.
   */
  public static int mine_img_diamond_ranks_short_1 = 0x7f08094e;

  public static int mine_img_diamond_ranks_short_2 = 0x7f08094f;

  public static int mine_img_diamond_ranks_short_3 = 0x7f080950;

  public static int mine_img_family_avatar = 0x7f080951;

  public static int mine_img_family_name_bg = 0x7f080952;

  /**
   * Three families of three run back to back. The plain mine_img_fans_club_ fields take 0x7f080953
   * to 0x7f080955, the _horizontal_ ones 0x7f080956 to 0x7f080958, and the _short_ ones 0x7f080959
   * to 0x7f08095b. The matching count fields lie far away at 0x7f080a96, 0x7f080a97 and
   * 0x7f080a98, so image and count ids cannot be derived from one another.
   */
  public static int mine_img_fans_club_1 = 0x7f080953;

  public static int mine_img_fans_club_2 = 0x7f080954;

  public static int mine_img_fans_club_3 = 0x7f080955;

  public static int mine_img_fans_club_horizontal_1 = 0x7f080956;

  public static int mine_img_fans_club_horizontal_2 = 0x7f080957;

  public static int mine_img_fans_club_horizontal_3 = 0x7f080958;

  public static int mine_img_fans_club_short_1 = 0x7f080959;

  public static int mine_img_fans_club_short_2 = 0x7f08095a;

  public static int mine_img_fans_club_short_3 = 0x7f08095b;

  public static int mine_img_flag_level = 0x7f08095c;

  public static int mine_img_flag_level_content = 0x7f08095d;

  public static int mine_img_flag_level_content_bg = 0x7f08095e;

  public static int mine_img_flag_level_pic = 0x7f08095f;

  public static int mine_img_new_member_cancel = 0x7f080960;

  public static int mine_img_new_member_confirm = 0x7f080961;

  public static int mine_img_search = 0x7f080962;

  public static int mine_img_user_cp_avatar = 0x7f080963;

  public static int mine_img_user_cp_copy_id = 0x7f080964;

  public static int mine_img_user_cp_country = 0x7f080965;

  public static int mine_img_user_cp_head = 0x7f080966;

  public static int mine_img_user_role = 0x7f080967;

  public static int mine_item_bg = 0x7f080968;

  public static int mine_item_cover = 0x7f080969;

  public static int mine_item_expire_time = 0x7f08096a;

  /**
   * mine_item_img_cp_avatar1 and mine_item_img_cp_avatar2 are adjacent (0x7f08096b and
   * 0x7f08096c). The unrelated mine_img_user_cp_avatar sits at 0x7f080963.
   */
  public static int mine_item_img_cp_avatar1 = 0x7f08096b;

  public static int mine_item_img_cp_avatar2 = 0x7f08096c;

  public static int mine_item_prop_own_status = 0x7f08096d;

  public static int mine_item_prop_select = 0x7f08096e;

  public static int mine_item_rl_cp = 0x7f08096f;

  public static int mine_item_try = 0x7f080970;

  public static int mine_item_used = 0x7f080971;

  public static int mine_item_user_id = 0x7f080972;

  public static int mine_item_vip = 0x7f080973;

  public static int mine_iv_add = 0x7f080974;

  public static int mine_iv_add_album = 0x7f080975;

  public static int mine_iv_agency_owner = 0x7f080976;

  public static int mine_iv_album = 0x7f080977;

  public static int mine_iv_album_avatar = 0x7f080978;

  public static int mine_iv_album_pic = 0x7f080979;

  public static int mine_iv_anchor_grade = 0x7f08097a;

  public static int mine_iv_anchor_grade_badge = 0x7f08097b;

  public static int mine_iv_avatar = 0x7f08097c;

  public static int mine_iv_avatar_camera = 0x7f08097d;

  public static int mine_iv_avatar_head_wear = 0x7f08097e;

  public static int mine_iv_avatar_right_arrow = 0x7f08097f;

  public static int mine_iv_back = 0x7f080980;

  public static int mine_iv_badge = 0x7f080981;

  public static int mine_iv_bg = 0x7f080982;

  public static int mine_iv_birthday_arrow = 0x7f080983;

  public static int mine_iv_call_top_avatar = 0x7f080984;

  public static int mine_iv_camera = 0x7f080985;

  public static int mine_iv_camera_close = 0x7f080986;

  public static int mine_iv_close = 0x7f080987;

  public static int mine_iv_country = 0x7f080988;

  public static int mine_iv_cover = 0x7f080989;

  public static int mine_iv_cp_avatar = 0x7f08098a;

  public static int mine_iv_delete = 0x7f08098b;

  public static int mine_iv_delete_album_pic = 0x7f08098c;

  public static int mine_iv_detail_call = 0x7f08098d;

  public static int mine_iv_diamond = 0x7f08098e;

  public static int mine_iv_edit = 0x7f08098f;

  public static int mine_iv_flash_lamp = 0x7f080990;

  public static int mine_iv_focus_point = 0x7f080991;

  public static int mine_iv_follow = 0x7f080992;

  public static int mine_iv_followed = 0x7f080993;

  /**
   * mine_iv_front_camera and mine_iv_front_delete (0x7f080994 and 0x7f080995) are 28 below
   * mine_iv_reverse_camera and mine_iv_reverse_delete (0x7f0809b0 and 0x7f0809b1). By contrast,
   * mine_iv_id_card_front and mine_iv_id_card_reverse are adjacent (0x7f08099b and 0x7f08099c).
   * Name order alone sets these distances.
   */
  public static int mine_iv_front_camera = 0x7f080994;

  public static int mine_iv_front_delete = 0x7f080995;

  public static int mine_iv_game = 0x7f080996;

  public static int mine_iv_gift = 0x7f080997;

  /**
   * mine_iv_gold is 0x7f080998 and the next field, mine_iv_hi, is 0x7f08099a. This is the first
   * step of 2 inside the mine_ group, and no field here holds 0x7f080999.
   */
  public static int mine_iv_gold = 0x7f080998;

  public static int mine_iv_hi = 0x7f08099a;

  public static int mine_iv_id_card_front = 0x7f08099b;

  public static int mine_iv_id_card_reverse = 0x7f08099c;

  public static int mine_iv_identity = 0x7f08099d;

  public static int mine_iv_identity_certification = 0x7f08099e;

  public static int mine_iv_identity_video = 0x7f08099f;

  public static int mine_iv_ing = 0x7f0809a0;

  public static int mine_iv_language_status = 0x7f0809a1;

  public static int mine_iv_mask = 0x7f0809a2;

  public static int mine_iv_minus = 0x7f0809a3;

  public static int mine_iv_more = 0x7f0809a4;

  public static int mine_iv_name_certification = 0x7f0809a5;

  public static int mine_iv_nick_name = 0x7f0809a6;

  public static int mine_iv_official_label = 0x7f0809a7;

  public static int mine_iv_passed = 0x7f0809a8;

  public static int mine_iv_personal_top_bg = 0x7f0809a9;

  public static int mine_iv_preview = 0x7f0809aa;

  public static int mine_iv_prop_auto_use_status = 0x7f0809ab;

  public static int mine_iv_ranking = 0x7f0809ac;

  public static int mine_iv_recharge_host = 0x7f0809ad;

  public static int mine_iv_recommend = 0x7f0809ae;

  public static int mine_iv_report = 0x7f0809af;

  public static int mine_iv_reverse_camera = 0x7f0809b0;

  public static int mine_iv_reverse_delete = 0x7f0809b1;

  public static int mine_iv_rewards = 0x7f0809b2;

  public static int mine_iv_rewards_bg = 0x7f0809b3;

  public static int mine_iv_right_arrow = 0x7f0809b4;

  public static int mine_iv_select_avatar = 0x7f0809b5;

  public static int mine_iv_service_avatar = 0x7f0809b6;

  public static int mine_iv_service_contact = 0x7f0809b7;

  public static int mine_iv_service_id = 0x7f0809b8;

  public static int mine_iv_service_language = 0x7f0809b9;

  public static int mine_iv_service_nickname = 0x7f0809ba;

  public static int mine_iv_set = 0x7f0809bb;

  public static int mine_iv_set_password_error_a_to_z = 0x7f0809bc;

  public static int mine_iv_set_password_error_size = 0x7f0809bd;

  public static int mine_iv_share = 0x7f0809be;

  /**
   * mine_iv_show_password (0x7f0809bf) and mine_iv_show_password_2 (0x7f0809c0) mirror the
   * mine_edit_password pair: their values are adjacent and differ only in the final digit.
   */
  public static int mine_iv_show_password = 0x7f0809bf;

  public static int mine_iv_show_password_2 = 0x7f0809c0;

  public static int mine_iv_social_media = 0x7f0809c1;

  public static int mine_iv_social_media_check = 0x7f0809c2;

  public static int mine_iv_social_media_name = 0x7f0809c3;

  public static int mine_iv_stealth = 0x7f0809c4;

  public static int mine_iv_svga_label = 0x7f0809c5;

  public static int mine_iv_take_photo = 0x7f0809c6;

  public static int mine_iv_top_bg = 0x7f0809c7;

  public static int mine_iv_turn = 0x7f0809c8;

  public static int mine_iv_user_avatar = 0x7f0809c9;

  public static int mine_iv_user_id = 0x7f0809ca;

  public static int mine_iv_user_sex = 0x7f0809cb;

  public static int mine_iv_video = 0x7f0809cc;

  public static int mine_iv_video_delete = 0x7f0809cd;

  public static int mine_iv_video_play = 0x7f0809ce;

  public static int mine_iv_video_time = 0x7f0809cf;

  public static int mine_iv_vip = 0x7f0809d0;

  public static int mine_iv_vip_lock = 0x7f0809d1;

  public static int mine_iv_wallet_diamond = 0x7f0809d2;

  public static int mine_iv_wallet_tag = 0x7f0809d3;

  /**
   * The mine_layout_ fields start here at 0x7f0809d4 and run without a break to
   * mine_layout_visitors_stealth at 0x7f080a16. That is 67 fields on 67 consecutive values.
   */
  public static int mine_layout_account_safety_tips = 0x7f0809d4;

  public static int mine_layout_account_safety_tips_pwd = 0x7f0809d5;

  public static int mine_layout_add_follow = 0x7f0809d6;

  public static int mine_layout_anchor_level = 0x7f0809d7;

  public static int mine_layout_app_bar = 0x7f0809d8;

  public static int mine_layout_app_update = 0x7f0809d9;

  public static int mine_layout_appstore_comment = 0x7f0809da;

  public static int mine_layout_assets = 0x7f0809db;

  public static int mine_layout_audio_permission = 0x7f0809dc;

  public static int mine_layout_avatar = 0x7f0809dd;

  public static int mine_layout_backpack_expire = 0x7f0809de;

  public static int mine_layout_binding_account = 0x7f0809df;

  public static int mine_layout_birthday = 0x7f0809e0;

  public static int mine_layout_black = 0x7f0809e1;

  public static int mine_layout_blacklist = 0x7f0809e2;

  public static int mine_layout_blocked_moments = 0x7f0809e3;

  public static int mine_layout_bluetooth_permission = 0x7f0809e4;

  public static int mine_layout_bottom = 0x7f0809e5;

  public static int mine_layout_cache_clean = 0x7f0809e6;

  public static int mine_layout_camera_permission = 0x7f0809e7;

  public static int mine_layout_cancel_account = 0x7f0809e8;

  public static int mine_layout_charm = 0x7f0809e9;

  public static int mine_layout_collapsing_tool_bar = 0x7f0809ea;

  public static int mine_layout_country = 0x7f0809eb;

  public static int mine_layout_date = 0x7f0809ec;

  public static int mine_layout_file_permission = 0x7f0809ed;

  public static int mine_layout_followed = 0x7f0809ee;

  public static int mine_layout_gender = 0x7f0809ef;

  public static int mine_layout_general_set = 0x7f0809f0;

  /**
   * The nine mine_layout_item_ fields fill 0x7f0809f1 to 0x7f0809f9. mine_layout_item_service
   * (0x7f0809f8) comes before mine_layout_item_setting (0x7f0809f9) because r sorts before t.
   */
  public static int mine_layout_item_about_us = 0x7f0809f1;

  public static int mine_layout_item_anchor_center = 0x7f0809f2;

  public static int mine_layout_item_black_house = 0x7f0809f3;

  public static int mine_layout_item_exit = 0x7f0809f4;

  public static int mine_layout_item_language = 0x7f0809f5;

  public static int mine_layout_item_live = 0x7f0809f6;

  public static int mine_layout_item_question = 0x7f0809f7;

  public static int mine_layout_item_service = 0x7f0809f8;

  public static int mine_layout_item_setting = 0x7f0809f9;

  public static int mine_layout_language = 0x7f0809fa;

  public static int mine_layout_net_work_check = 0x7f0809fb;

  public static int mine_layout_nickname = 0x7f0809fc;

  public static int mine_layout_permission_set = 0x7f0809fd;

  public static int mine_layout_personal_collect = 0x7f0809fe;

  public static int mine_layout_photo_album = 0x7f0809ff;

  public static int mine_layout_photo_album_num = 0x7f080a00;

  public static int mine_layout_pic = 0x7f080a01;

  public static int mine_layout_price = 0x7f080a02;

  public static int mine_layout_privacy_policy = 0x7f080a03;

  public static int mine_layout_privacy_set = 0x7f080a04;

  public static int mine_layout_refresh = 0x7f080a05;

  public static int mine_layout_refund_policy = 0x7f080a06;

  public static int mine_layout_renewal = 0x7f080a07;

  public static int mine_layout_rewards = 0x7f080a08;

  public static int mine_layout_rewards_img = 0x7f080a09;

  public static int mine_layout_rich = 0x7f080a0a;

  public static int mine_layout_send_gift = 0x7f080a0b;

  public static int mine_layout_send_message = 0x7f080a0c;

  public static int mine_layout_signature = 0x7f080a0d;

  public static int mine_layout_signature_desc = 0x7f080a0e;

  public static int mine_layout_title_bar = 0x7f080a0f;

  public static int mine_layout_title_right = 0x7f080a10;

  public static int mine_layout_translate = 0x7f080a11;

  public static int mine_layout_unused = 0x7f080a12;

  public static int mine_layout_user_info = 0x7f080a13;

  public static int mine_layout_user_protocol = 0x7f080a14;

  public static int mine_layout_user_relation_status = 0x7f080a15;

  public static int mine_layout_visitors_stealth = 0x7f080a16;

  public static int mine_living_state = 0x7f080a17;

  public static int mine_ll_auth_code = 0x7f080a18;

  public static int mine_ll_auth_info = 0x7f080a19;

  public static int mine_ll_bind_facebook = 0x7f080a1a;

  public static int mine_ll_count_container = 0x7f080a1b;

  public static int mine_ll_cp_container = 0x7f080a1c;

  public static int mine_ll_daily_star_container = 0x7f080a1d;

  public static int mine_ll_horizontal_cards = 0x7f080a1e;

  public static int mine_ll_level_container = 0x7f080a1f;

  public static int mine_ll_living_state = 0x7f080a20;

  public static int mine_messages_sw = 0x7f080a21;

  public static int mine_mystery_person_layout = 0x7f080a22;

  public static int mine_mystery_person_sw = 0x7f080a23;

  public static int mine_mystery_refresh_iv = 0x7f080a24;

  public static int mine_mystery_subtitle_tv = 0x7f080a25;

  public static int mine_mystery_title_tv = 0x7f080a26;

  public static int mine_mystery_vip_iv = 0x7f080a27;

  public static int mine_person_label_svga = 0x7f080a28;

  public static int mine_pop_rv_price = 0x7f080a29;

  public static int mine_rb_report_avatar = 0x7f080a2a;

  public static int mine_rb_report_nickname = 0x7f080a2b;

  public static int mine_recycler_view = 0x7f080a2c;

  public static int mine_recycler_view_cp = 0x7f080a2d;

  public static int mine_report_user = 0x7f080a2e;

  public static int mine_rewards_recycler_view = 0x7f080a2f;

  public static int mine_rg_report_type = 0x7f080a30;

  public static int mine_rl_admin = 0x7f080a31;

  public static int mine_rl_anchor_task = 0x7f080a32;

  public static int mine_rl_call_info = 0x7f080a33;

  public static int mine_rl_daily_star = 0x7f080a34;

  public static int mine_rl_del = 0x7f080a35;

  public static int mine_rl_diamond_rank = 0x7f080a36;

  public static int mine_rl_edit = 0x7f080a37;

  public static int mine_rl_fans = 0x7f080a38;

  public static int mine_rl_fans_club = 0x7f080a39;

  public static int mine_rl_fans_club_horizontal = 0x7f080a3a;

  public static int mine_rl_fans_club_short = 0x7f080a3b;

  public static int mine_rl_follows = 0x7f080a3c;

  public static int mine_rl_friends = 0x7f080a3d;

  public static int mine_rl_gift_display = 0x7f080a3e;

  public static int mine_rl_gift_display_horizontal = 0x7f080a3f;

  public static int mine_rl_leave = 0x7f080a40;

  public static int mine_rl_live_call_record = 0x7f080a41;

  public static int mine_rl_live_leave_agency = 0x7f080a42;

  public static int mine_rl_live_preview_edit = 0x7f080a43;

  public static int mine_rl_live_trans_agency = 0x7f080a44;

  public static int mine_rl_new_member = 0x7f080a45;

  public static int mine_rl_trans_owner = 0x7f080a46;

  /**
   * mine_rl_visitors is 0x7f080a47 and mine_rv_label is 0x7f080a49, the second step of 2 inside
   * the mine_ group.
   */
  public static int mine_rl_visitors = 0x7f080a47;

  public static int mine_rv_label = 0x7f080a49;

  public static int mine_rv_personal_detail_label = 0x7f080a4a;

  public static int mine_rv_visitors_label = 0x7f080a4b;

  public static int mine_screen_record_sw = 0x7f080a4c;

  public static int mine_setting_account = 0x7f080a4d;

  public static int mine_setting_general_red_point = 0x7f080a4e;

  public static int mine_setting_red_point = 0x7f080a4f;

  /**
   * mine_setting_translate_red_point (0x7f080a50) is followed by mine_shield_user at 0x7f080a5a, a
   * step of 10 and the largest inside the mine_ group. The three _red_point fields themselves are
   * adjacent, at 0x7f080a4e to 0x7f080a50.
   */
  public static int mine_setting_translate_red_point = 0x7f080a50;

  public static int mine_shield_user = 0x7f080a5a;

  public static int mine_step_baseline = 0x7f080a5b;

  public static int mine_svga_iv = 0x7f080a5c;

  public static int mine_svga_rewards = 0x7f080a5d;

  public static int mine_tab_history = 0x7f080a5e;

  public static int mine_tab_layout = 0x7f080a5f;

  public static int mine_tab_viewpager = 0x7f080a60;

  public static int mine_telephone_input_layout = 0x7f080a61;

  public static int mine_text_num = 0x7f080a62;

  public static int mine_text_total_num = 0x7f080a63;

  public static int mine_title_bar = 0x7f080a64;

  public static int mine_tv_agency_name = 0x7f080a65;

  public static int mine_tv_album_num = 0x7f080a66;

  public static int mine_tv_anchor_contribution_list_more = 0x7f080a67;

  public static int mine_tv_anchor_date = 0x7f080a68;

  public static int mine_tv_anchor_level = 0x7f080a69;

  public static int mine_tv_answer_count = 0x7f080a6a;

  public static int mine_tv_answer_rate = 0x7f080a6b;

  public static int mine_tv_apply_time = 0x7f080a6c;

  public static int mine_tv_assets_num = 0x7f080a6d;

  public static int mine_tv_audio_permission = 0x7f080a6e;

  public static int mine_tv_auth_1 = 0x7f080a6f;

  public static int mine_tv_auth_code = 0x7f080a70;

  public static int mine_tv_auth_info = 0x7f080a71;

  public static int mine_tv_balance = 0x7f080a72;

  /**
   * mine_tv_binding_facebook, mine_tv_binding_google and mine_tv_binding_phone are consecutive at
   * 0x7f080a73 to 0x7f080a75. mine_button_facebook (0x7f080916) and mine_ll_bind_facebook
   * (0x7f080a1a) are unrelated numbers despite the shared word.
   */
  public static int mine_tv_binding_facebook = 0x7f080a73;

  public static int mine_tv_binding_google = 0x7f080a74;

  public static int mine_tv_binding_phone = 0x7f080a75;

  public static int mine_tv_birthday = 0x7f080a76;

  public static int mine_tv_black_operation = 0x7f080a77;

  public static int mine_tv_bluetooth_permission = 0x7f080a78;

  public static int mine_tv_buy = 0x7f080a79;

  public static int mine_tv_call_price = 0x7f080a7a;

  public static int mine_tv_camera_permission = 0x7f080a7b;

  public static int mine_tv_cancel_account = 0x7f080a7c;

  public static int mine_tv_cancel_use = 0x7f080a7d;

  public static int mine_tv_coin = 0x7f080a7e;

  public static int mine_tv_confirm = 0x7f080a7f;

  public static int mine_tv_contact = 0x7f080a80;

  public static int mine_tv_contact_us = 0x7f080a81;

  public static int mine_tv_content = 0x7f080a82;

  public static int mine_tv_count = 0x7f080a83;

  public static int mine_tv_country = 0x7f080a84;

  public static int mine_tv_create = 0x7f080a85;

  public static int mine_tv_dateline = 0x7f080a86;

  public static int mine_tv_day_times = 0x7f080a87;

  public static int mine_tv_days = 0x7f080a88;

  public static int mine_tv_detail_desc = 0x7f080a89;

  public static int mine_tv_detail_name = 0x7f080a8a;

  public static int mine_tv_detail_uid = 0x7f080a8b;

  public static int mine_tv_diamond = 0x7f080a8c;

  public static int mine_tv_diamond_num = 0x7f080a8d;

  public static int mine_tv_diamond_ranks_short_count = 0x7f080a8e;

  public static int mine_tv_diamond_sum = 0x7f080a8f;

  public static int mine_tv_family_desc = 0x7f080a90;

  public static int mine_tv_family_id = 0x7f080a91;

  public static int mine_tv_family_name = 0x7f080a92;

  public static int mine_tv_family_user_champion = 0x7f080a93;

  public static int mine_tv_family_user_count = 0x7f080a94;

  public static int mine_tv_family_user_fight = 0x7f080a95;

  public static int mine_tv_fans_club_count = 0x7f080a96;

  public static int mine_tv_fans_club_horizontal_count = 0x7f080a97;

  public static int mine_tv_fans_club_short_count = 0x7f080a98;

  public static int mine_tv_fans_news = 0x7f080a99;

  public static int mine_tv_fans_sum = 0x7f080a9a;

  public static int mine_tv_fight_content = 0x7f080a9b;

  public static int mine_tv_file_permission = 0x7f080a9c;

  public static int mine_tv_follows = 0x7f080a9d;

  public static int mine_tv_follows_sum = 0x7f080a9e;

  public static int mine_tv_friends_sum = 0x7f080a9f;

  public static int mine_tv_gender = 0x7f080aa0;

  public static int mine_tv_get = 0x7f080aa1;

  public static int mine_tv_get_sms_code = 0x7f080aa2;

  public static int mine_tv_gift_display_progress = 0x7f080aa3;

  public static int mine_tv_gift_display_progress_horizontal = 0x7f080aa4;

  public static int mine_tv_gift_name = 0x7f080aa5;

  public static int mine_tv_gift_num = 0x7f080aa6;

  public static int mine_tv_give = 0x7f080aa7;

  public static int mine_tv_gold_num = 0x7f080aa8;

  public static int mine_tv_gold_sum = 0x7f080aa9;

  public static int mine_tv_hint = 0x7f080aaa;

  public static int mine_tv_host_current_time = 0x7f080aab;

  public static int mine_tv_host_excepted_debt = 0x7f080aac;

  public static int mine_tv_host_excepted_wages = 0x7f080aad;

  public static int mine_tv_host_excepted_wages_tags = 0x7f080aae;

  public static int mine_tv_host_gold_withdraw = 0x7f080aaf;

  public static int mine_tv_host_withdraw = 0x7f080ab0;

  public static int mine_tv_id = 0x7f080ab1;

  public static int mine_tv_item_call_state = 0x7f080ab2;

  public static int mine_tv_item_level = 0x7f080ab3;

  public static int mine_tv_item_name = 0x7f080ab4;

  public static int mine_tv_item_price = 0x7f080ab5;

  public static int mine_tv_key = 0x7f080ab6;

  public static int mine_tv_language = 0x7f080ab7;

  public static int mine_tv_live_points = 0x7f080ab8;

  public static int mine_tv_live_preview = 0x7f080ab9;

  public static int mine_tv_live_preview_edit_content = 0x7f080aba;

  public static int mine_tv_live_preview_edit_reserve = 0x7f080abb;

  public static int mine_tv_live_preview_edit_time = 0x7f080abc;

  public static int mine_tv_live_preview_number = 0x7f080abd;

  public static int mine_tv_live_start_time = 0x7f080abe;

  public static int mine_tv_live_time = 0x7f080abf;

  public static int mine_tv_money = 0x7f080ac0;

  public static int mine_tv_month_times = 0x7f080ac1;

  public static int mine_tv_name = 0x7f080ac2;

  public static int mine_tv_new_member_count = 0x7f080ac3;

  public static int mine_tv_next_step = 0x7f080ac4;

  public static int mine_tv_nickname = 0x7f080ac5;

  public static int mine_tv_old_price = 0x7f080ac6;

  public static int mine_tv_phone = 0x7f080ac7;

  public static int mine_tv_price = 0x7f080ac8;

  public static int mine_tv_rank = 0x7f080ac9;

  public static int mine_tv_recharge_diamond = 0x7f080aca;

  public static int mine_tv_recharge_diamond_give = 0x7f080acb;

  public static int mine_tv_recharge_price = 0x7f080acc;

  public static int mine_tv_remark = 0x7f080acd;

  public static int mine_tv_rephotograph = 0x7f080ace;

  public static int mine_tv_report_cancel = 0x7f080acf;

  /**
   * mine_tv_report_submit (0x7f080ad0) and tv_mine_tv_report_submit (0x7f080dee) are different
   * values even though one name contains the other. A test against one never matches the other.
   */
  public static int mine_tv_report_submit = 0x7f080ad0;

  public static int mine_tv_report_title = 0x7f080ad1;

  public static int mine_tv_rewards_claim_status = 0x7f080ad2;

  public static int mine_tv_rewards_days = 0x7f080ad3;

  public static int mine_tv_rewards_name = 0x7f080ad4;

  /**
   * mine_tv_rewards_name (0x7f080ad4) to mine_tv_save (0x7f080ad6) is the last step of 2 inside
   * the mine_ group. mine_tv_save and tv_save (0x7f080e09) are also separate ids.
   */
  public static int mine_tv_save = 0x7f080ad6;

  public static int mine_tv_select_cancel = 0x7f080ad7;

  public static int mine_tv_select_confirm = 0x7f080ad8;

  public static int mine_tv_select_level = 0x7f080ad9;

  public static int mine_tv_select_nickname = 0x7f080ada;

  public static int mine_tv_select_price = 0x7f080adb;

  public static int mine_tv_select_uid = 0x7f080adc;

  public static int mine_tv_service_time = 0x7f080add;

  public static int mine_tv_set_password_hint = 0x7f080ade;

  public static int mine_tv_signature = 0x7f080adf;

  public static int mine_tv_submit = 0x7f080ae0;

  public static int mine_tv_surplus_day = 0x7f080ae1;

  public static int mine_tv_time = 0x7f080ae2;

  public static int mine_tv_title = 0x7f080ae3;

  public static int mine_tv_today_time = 0x7f080ae4;

  public static int mine_tv_today_time_tags = 0x7f080ae5;

  public static int mine_tv_unfollows = 0x7f080ae6;

  public static int mine_tv_union_id = 0x7f080ae7;

  public static int mine_tv_union_name = 0x7f080ae8;

  public static int mine_tv_update_password = 0x7f080ae9;

  public static int mine_tv_use = 0x7f080aea;

  public static int mine_tv_user_cp_user_id = 0x7f080aeb;

  public static int mine_tv_user_cp_user_name = 0x7f080aec;

  public static int mine_tv_user_id = 0x7f080aed;

  public static int mine_tv_user_name = 0x7f080aee;

  public static int mine_tv_user_name_gender = 0x7f080aef;

  public static int mine_tv_value = 0x7f080af0;

  public static int mine_tv_vip_give_hint = 0x7f080af1;

  public static int mine_tv_visitors_news = 0x7f080af2;

  public static int mine_tv_visitors_stealth = 0x7f080af3;

  public static int mine_tv_visitors_sum = 0x7f080af4;

  public static int mine_tv_wallet_balance = 0x7f080af5;

  public static int mine_user_contribution_recycler_view = 0x7f080af6;

  public static int mine_user_cp_head_wear = 0x7f080af7;

  public static int mine_user_head_wear = 0x7f080af8;

  public static int mine_user_name_view = 0x7f080af9;

  public static int mine_view_item_state = 0x7f080afa;

  public static int mine_view_pager2 = 0x7f080afb;

  public static int mine_view_price_divider = 0x7f080afc;

  public static int mine_view_user_gender = 0x7f080afd;

  public static int mine_visitor_stealth_sw = 0x7f080afe;

  /**
   * party_tab_room (0x7f080b7e) is 128 above the last mine_ field, mine_visitor_stealth_sw
   * (0x7f080afe). The end of a prefix group does not fall on any fixed value boundary.
   */
  public static int party_tab_room = 0x7f080b7e;

  public static int party_vp_room = 0x7f080b88;

  public static int progress_view = 0x7f080ba4;

  public static int ps_complete_select = 0x7f080ba7;

  /**
   * The recycler fields hold 0x7f080bbc, 0x7f080bbd, 0x7f080bc0, 0x7f080bc1, 0x7f080bc4 and
   * 0x7f080bc5, which form adjacent pairs with gaps of 3 between them. They are unrelated to
   * common_recyclerview (0x7f080149) and mine_recycler_view (0x7f080a2c).
   */
  public static int recycler = 0x7f080bbc;

  public static int recycler_agency = 0x7f080bbd;

  public static int recycler_content = 0x7f080bc0;

  public static int recycler_cp = 0x7f080bc1;

  public static int recycler_media = 0x7f080bc4;

  public static int recycler_tab = 0x7f080bc5;

  public static int result_tv = 0x7f080bc7;

  public static int rl_agency_info_select = 0x7f080bd0;

  public static int rl_title_info = 0x7f080bdd;

  public static int room_del = 0x7f080bdf;

  public static int rv_bottom = 0x7f080cb1;

  public static int rv_top = 0x7f080cb5;

  public static int scroll_view = 0x7f080cc3;

  public static int svga_label_layout = 0x7f080d31;

  public static int swipe_menu_layout = 0x7f080d35;

  public static int title_bar = 0x7f080d78;

  public static int top_empty = 0x7f080d84;

  /**
   * The four tv_agency_search_ fields (0x7f080db1 to 0x7f080db4) reuse suffixes from the
   * img_agency_search_ fields but not their values or spacing. img_agency_search_UID is 0x7f0802a2
   * while tv_agency_search_UID is 0x7f080db1.
   */
  public static int tv_agency_search_UID = 0x7f080db1;

  public static int tv_agency_search_name = 0x7f080db2;

  public static int tv_agency_search_user_UID = 0x7f080db3;

  public static int tv_agency_search_user_name = 0x7f080db4;

  /**
   * Each _hint field is one above its grade or base field: tv_charm_grade 0x7f080dbc with its hint
   * at 0x7f080dbd, tv_rich_grade 0x7f080e05 with 0x7f080e06, and tv_vip 0x7f080e20 with
   * 0x7f080e21.
   */
  public static int tv_charm_grade = 0x7f080dbc;

  public static int tv_charm_grade_hint = 0x7f080dbd;

  public static int tv_content = 0x7f080dc5;

  public static int tv_cp_queen_level = 0x7f080dc9;

  public static int tv_current_data_time = 0x7f080dcb;

  public static int tv_data_empty = 0x7f080dce;

  /**
   * The three tv_down_time_by_ fields are consecutive at 0x7f080dd4, 0x7f080dd5 and 0x7f080dd6.
   */
  public static int tv_down_time_by_live_task = 0x7f080dd4;

  public static int tv_down_time_by_pk_task = 0x7f080dd5;

  public static int tv_down_time_by_time_task = 0x7f080dd6;

  public static int tv_line_sex = 0x7f080deb;

  public static int tv_mine_tv_report_submit = 0x7f080dee;

  public static int tv_rich_grade = 0x7f080e05;

  public static int tv_rich_grade_hint = 0x7f080e06;

  public static int tv_save = 0x7f080e09;

  public static int tv_user_birthday = 0x7f080e19;

  public static int tv_user_county = 0x7f080e1a;

  public static int tv_vip = 0x7f080e20;

  public static int tv_vip_hint = 0x7f080e21;

  /**
   * Highest value in the class: 0x7f080e5a, or 2131234394 in decimal. Every field lies between
   * 2131230854 and this value, a span of 3540 shared by 609 fields, so an int outside that range
   * matches no field here. Every value stays below Integer.MAX_VALUE, so all are positive.
   */
  public static int view_finder = 0x7f080e5a;

  /**
   * Private and empty, so code outside the class cannot create an instance. An instance would
   * carry nothing anyway, since every field is static.
   */
  private R$id() {}
}
