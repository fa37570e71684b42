/*
 * Holds int ids for this module's string resources in the form of Android's R.string class. Code
 * hands an id to Context.getString or Resources.getString to get text for the current locale, or
 * to getString(int, Object...) to fill format arguments. The ids carry no text themselves, so all
 * wording lives in the resource files. An id absent from the packaged table makes
 * Resources.getString throw Resources.NotFoundException.
 */
package com.valsafen.message;

public final class R$string {
    /**
     * The mesaage_cp_ names, spelled as they stand, sort before every message_ name because 'a'
     * comes before 's'. That is why they hold the lowest values, 2131886685 to 2131886688. Java
     * matches names exactly, so any reader must use this spelling.
     */
    public static final int mesaage_cp_agree_to_break_up = 2131886685;
    public static final int mesaage_cp_agree_to_cp = 2131886686;
    public static final int mesaage_cp_agree_to_unlock_the_seat = 2131886687;
    public static final int mesaage_cp_cancel = 2131886688;
    public static final int message_account_releast_1 = 2131886689;
    public static final int message_account_releast_2 = 2131886690;
    /**
     * Entries ending in _format are ordinary string ids. Whether a string takes arguments depends
     * on its text, and String formatting ignores extra arguments, so passing values to text
     * without placeholders returns the text unchanged.
     */
    public static final int message_afternoon_format = 2131886691;
    public static final int message_agree = 2131886692;
    public static final int message_announce_time_out = 2131886693;
    /**
     * Suffixes _1, _2 and _3 mark separate resources with adjacent ids, here 2131886694 to
     * 2131886696. Each part must be fetched through its own constant, and joining the parts is
     * left to the calling code.
     */
    public static final int message_ban_days_1 = 2131886694;
    public static final int message_ban_days_2 = 2131886695;
    public static final int message_ban_days_3 = 2131886696;
    public static final int message_black_hint = 2131886697;
    public static final int message_block_follow_relation = 2131886698;
    public static final int message_block_message_hint = 2131886699;
    public static final int message_block_message_hint_1 = 2131886700;
    public static final int message_block_message_hint_2 = 2131886701;
    public static final int message_block_relation = 2131886702;
    public static final int message_call_cancel = 2131886703;
    public static final int message_call_duration = 2131886704;
    public static final int message_call_no_answer = 2131886705;
    public static final int message_call_refuse = 2131886706;
    public static final int message_call_video_call = 2131886707;
    /**
     * Because each id is a compile-time constant, Java copies its value into each class that reads
     * it, and the id may label a case in a switch over an int.
     */
    public static final int message_confirm = 2131886708;
    public static final int message_confirm_delete_all_msg = 2131886709;
    public static final int message_confirm_to_block_the_user = 2131886710;
    public static final int message_confirm_to_delete_this_record = 2131886711;
    public static final int message_connecting = 2131886712;
    public static final int message_content_card = 2131886713;
    public static final int message_content_draft = 2131886714;
    public static final int message_content_emoji = 2131886715;
    public static final int message_content_file = 2131886716;
    public static final int message_content_image = 2131886717;
    public static final int message_content_mentioned = 2131886718;
    public static final int message_content_voice = 2131886719;
    public static final int message_copy = 2131886720;
    public static final int message_cp_success = 2131886721;
    public static final int message_cs_follow = 2131886722;
    public static final int message_current_network_not_available = 2131886723;
    public static final int message_day_format = 2131886724;
    public static final int message_daybreak_format = 2131886725;
    public static final int message_delete = 2131886726;
    public static final int message_delete_all_message = 2131886727;
    public static final int message_follow = 2131886728;
    public static final int message_forver_ban = 2131886729;
    public static final int message_friday_format = 2131886730;
    public static final int message_illegal = 2131886731;
    public static final int message_im_notice_connecting = 2131886732;
    public static final int message_input_content = 2131886733;
    public static final int message_invite_join_live_room = 2131886734;
    public static final int message_invite_join_my_fans_club = 2131886735;
    public static final int message_join_game = 2131886736;
    public static final int message_join_live_room = 2131886737;
    public static final int message_monday_format = 2131886738;
    public static final int message_month_format = 2131886739;
    public static final int message_morning_format = 2131886740;
    public static final int message_msg = 2131886741;
    public static final int message_need_audio_permission = 2131886742;
    public static final int message_net_error_need_check = 2131886743;
    public static final int message_night_format = 2131886744;
    public static final int message_noon_format = 2131886745;
    public static final int message_not_speak_send_message = 2131886746;
    public static final int message_notice_disconnect = 2131886747;
    public static final int message_notice_network_unavailable = 2131886748;
    public static final int message_notice_tick = 2131886749;
    /**
     * The message_notify_cp_ entries run from 2131886750 to 2131886760, 11 names for 11 numbers,
     * each a distinct string to be chosen by name.
     */
    public static final int message_notify_cp_account_cancel = 2131886750;
    public static final int message_notify_cp_agree = 2131886751;
    public static final int message_notify_cp_apply = 2131886752;
    public static final int message_notify_cp_apply_break_up = 2131886753;
    public static final int message_notify_cp_consent_break_up = 2131886754;
    public static final int message_notify_cp_notification = 2131886755;
    public static final int message_notify_cp_refuse = 2131886756;
    public static final int message_notify_cp_refuse_break_up = 2131886757;
    public static final int message_notify_cp_refuse_content = 2131886758;
    public static final int message_notify_cp_success_content = 2131886759;
    public static final int message_notify_cp_update_level = 2131886760;
    public static final int message_official_announcement = 2131886761;
    public static final int message_official_notice = 2131886762;
    public static final int message_open = 2131886763;
    public static final int message_open_notice = 2131886764;
    public static final int message_politics = 2131886765;
    public static final int message_pornography_message = 2131886766;
    public static final int message_press_to_speak = 2131886767;
    public static final int message_privacy_leak = 2131886768;
    public static final int message_re_record = 2131886769;
    public static final int message_read_all_message = 2131886770;
    public static final int message_recall = 2131886771;
    public static final int message_recall_overtime = 2131886772;
    public static final int message_recalled_a_message = 2131886773;
    public static final int message_report_edit_hint = 2131886774;
    public static final int message_report_pic_evidence = 2131886775;
    public static final int message_saturday_format = 2131886776;
    public static final int message_say_hi_limited = 2131886777;
    public static final int message_say_hi_limited_no_see = 2131886778;
    public static final int message_send = 2131886779;
    public static final int message_send_gift = 2131886780;
    public static final int message_send_gift_at = 2131886781;
    public static final int message_send_to = 2131886782;
    public static final int message_share_business_card = 2131886783;
    public static final int message_share_game = 2131886784;
    public static final int message_share_live_room = 2131886785;
    public static final int message_spam = 2131886786;
    public static final int message_sunday_format = 2131886787;
    public static final int message_system_notice = 2131886788;
    public static final int message_thursday_format = 2131886789;
    public static final int message_to_block = 2131886790;
    public static final int message_to_report = 2131886791;
    public static final int message_to_unblock = 2131886792;
    public static final int message_too_long = 2131886793;
    public static final int message_transfer_notice = 2131886794;
    public static final int message_tuesday_format = 2131886795;
    public static final int message_type_gift = 2131886796;
    public static final int message_type_share = 2131886797;
    public static final int message_un_support_message = 2131886798;
    /**
     * message_union_Identity keeps its capital I, and Java names are case-sensitive, so it must be
     * written exactly so. It sorts before message_union_admin_anchor_1 because capital letters
     * come first in character order, which gives it 2131886799 against 2131886800.
     */
    public static final int message_union_Identity = 2131886799;
    /**
     * The numbered message_union_ pairs and triples, such as boss_join_boss_1 to _3 at 2131886812
     * to 2131886814, are separate strings, each fetched on its own.
     */
    public static final int message_union_admin_anchor_1 = 2131886800;
    public static final int message_union_amount = 2131886801;
    public static final int message_union_anchor_1 = 2131886802;
    public static final int message_union_anchor_expel_1 = 2131886803;
    public static final int message_union_anchor_expel_2 = 2131886804;
    public static final int message_union_anchor_joins_1 = 2131886805;
    public static final int message_union_anchor_joins_2 = 2131886806;
    public static final int message_union_anchor_pass_1 = 2131886807;
    public static final int message_union_anchor_pass_2 = 2131886808;
    public static final int message_union_anchor_refuse_1 = 2131886809;
    public static final int message_union_anchor_refuse_2 = 2131886810;
    public static final int message_union_anchor_refuse_joins_1 = 2131886811;
    public static final int message_union_boss_join_boss_1 = 2131886812;
    public static final int message_union_boss_join_boss_2 = 2131886813;
    public static final int message_union_boss_join_boss_3 = 2131886814;
    public static final int message_union_boss_join_manage_1 = 2131886815;
    public static final int message_union_boss_join_manage_2 = 2131886816;
    public static final int message_union_boss_unbind = 2131886817;
    public static final int message_union_boss_unbind_boss_1 = 2131886818;
    public static final int message_union_boss_unbind_boss_2 = 2131886819;
    public static final int message_union_boss_unbind_manage_1 = 2131886820;
    public static final int message_union_boss_unbind_manage_2 = 2131886821;
    public static final int message_union_entrance = 2131886822;
    public static final int message_union_id = 2131886823;
    public static final int message_union_invite_boss = 2131886824;
    public static final int message_union_name = 2131886825;
    public static final int message_union_nickname = 2131886826;
    public static final int message_union_refuse = 2131886827;
    public static final int message_union_regist_form = 2131886828;
    public static final int message_union_unbind_content_1 = 2131886829;
    public static final int message_union_unbind_content_2 = 2131886830;
    public static final int message_unread_count_limit = 2131886831;
    public static final int message_view_business_card = 2131886832;
    public static final int message_view_detail = 2131886833;
    public static final int message_voice_left_cancel = 2131886834;
    public static final int message_voice_occupying = 2131886835;
    public static final int message_voice_right_delete = 2131886836;
    public static final int message_voice_too_short = 2131886837;
    public static final int message_wednesday_format = 2131886838;
    public static final int message_year_format = 2131886839;
    public static final int message_yesterday_format = 2131886840;
    public static final int message_you_recalled_a_message = 2131886841;
    /**
     * The run ends here at 2131886842. Since 2131886685 plus 157 equals that value, the 158
     * constants take one integer each with no gap.
     */
    public static final int message_your_need_make_friend_chat = 2131886842;

    /**
     * The private constructor blocks instantiation; the class holds only static ints.
     */
    private R$string() {
    }
}
