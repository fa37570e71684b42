/*
 * Maps each view id name to an int through one public static field per name. Fields are grouped by
 * their call_, main_, mine_ and party_ prefixes and sorted by name, and the values rise strictly
 * in that order. Because of this, every value is distinct, and an int compared against these
 * fields matches at most one name. The fields are static but not final, so they are read at run
 * time rather than inlined, and any assignment to a field changes what every later reader sees.
 */
package com.ixsafen.call;

public final class R$id {
    /**
     * The call_ values start at 2131230898 and end at 2131230982, with gaps such as 2131230900 to
     * 2131230902. Code must use the named fields rather than compute one id from another.
     */
    public static int call_card_window_view = 2131230898;
    public static int call_fl_float_container = 2131230900;
    public static int call_fl_main_window_view = 2131230902;
    public static int call_fl_main_window_voice = 2131230903;
    public static int call_fl_result_avatar = 2131230904;
    public static int call_fl_title = 2131230905;
    /**
     * call_fl_user_top1, top2 and top3 hold consecutive values, 2131230906 through 2131230908.
     */
    public static int call_fl_user_top1 = 2131230906;
    public static int call_fl_user_top2 = 2131230907;
    public static int call_fl_user_top3 = 2131230908;
    public static int call_fl_window_voice = 2131230909;
    public static int call_group_connect = 2131230910;
    public static int call_group_connect_g = 2131230911;
    /**
     * call_group_price is 2131230913, two above call_group_connect_g at 2131230911, which is one
     * of the gaps in this block.
     */
    public static int call_group_price = 2131230913;
    public static int call_headwear_result = 2131230916;
    public static int call_iv_item_call_avatar = 2131230925;
    public static int call_iv_item_call_country = 2131230926;
    public static int call_iv_item_call_start = 2131230927;
    public static int call_iv_item_country = 2131230928;
    public static int call_iv_line_avatar = 2131230929;
    public static int call_iv_line_connect = 2131230930;
    public static int call_iv_line_country = 2131230931;
    public static int call_iv_line_diamond = 2131230932;
    public static int call_iv_line_hangup = 2131230933;
    public static int call_iv_line_switch_camera = 2131230934;
    public static int call_iv_line_window_avatar = 2131230935;
    public static int call_iv_line_zoom = 2131230936;
    public static int call_iv_result_avatar = 2131230937;
    public static int call_iv_result_country = 2131230938;
    public static int call_iv_result_host = 2131230939;
    public static int call_iv_search = 2131230940;
    public static int call_iv_window_avatar = 2131230941;
    public static int call_ll_line_items = 2131230942;
    public static int call_ll_result_labels = 2131230943;
    public static int call_ll_tags1 = 2131230944;
    public static int call_rv_result_label = 2131230945;
    public static int call_rv_tab_country = 2131230946;
    public static int call_rv_user = 2131230947;
    public static int call_smart_refresh_layout = 2131230948;
    public static int call_svga_item_call_rank = 2131230949;
    public static int call_textureview = 2131230950;
    public static int call_textureview_window = 2131230951;
    public static int call_tv_all = 2131230952;
    public static int call_tv_item_call_name = 2131230962;
    public static int call_tv_item_call_sex = 2131230963;
    public static int call_tv_item_call_state = 2131230964;
    public static int call_tv_line_beauty = 2131230965;
    public static int call_tv_line_mute_video = 2131230966;
    public static int call_tv_line_mute_voice = 2131230967;
    public static int call_tv_line_nickname = 2131230968;
    public static int call_tv_line_pay_tips = 2131230969;
    public static int call_tv_line_price = 2131230970;
    public static int call_tv_line_send_gift = 2131230971;
    public static int call_tv_line_sex = 2131230972;
    public static int call_tv_line_time = 2131230973;
    public static int call_tv_line_tips = 2131230974;
    public static int call_tv_result_age = 2131230975;
    public static int call_tv_result_confirm = 2131230976;
    public static int call_tv_result_duration = 2131230977;
    public static int call_tv_result_duration_label = 2131230978;
    public static int call_tv_result_fee = 2131230979;
    public static int call_tv_result_fee_label = 2131230980;
    public static int call_tv_result_name = 2131230981;
    public static int call_view_item_call_state = 2131230982;
    /**
     * main_cv_room and main_fl_room lie far above the call_ block, at 2131232660 and 2131232669.
     */
    public static int main_cv_room = 2131232660;
    public static int main_fl_room = 2131232669;
    /**
     * mine_title_bar, at 2131233380, sits between the main_ and party_ values, which keeps the
     * overall order ascending.
     */
    public static int mine_title_bar = 2131233380;
    /**
     * The party_ block runs without gaps from 2131233626 to 2131233672. Adding a field in the
     * middle would break the match between name order and value order.
     */
    public static int party_fl_container = 2131233626;
    /**
     * party_img_user_avatar_1 through _3 are 2131233627 through 2131233629, one apart.
     */
    public static int party_img_user_avatar_1 = 2131233627;
    public static int party_img_user_avatar_2 = 2131233628;
    public static int party_img_user_avatar_3 = 2131233629;
    public static int party_img_user_num = 2131233630;
    public static int party_iv_boom = 2131233631;
    public static int party_iv_country = 2131233632;
    public static int party_iv_country_more = 2131233633;
    public static int party_iv_item_country = 2131233634;
    public static int party_iv_item_cover_pic = 2131233635;
    public static int party_iv_item_room_frame = 2131233636;
    public static int party_iv_item_room_lock = 2131233637;
    public static int party_iv_item_room_tag = 2131233638;
    public static int party_iv_music = 2131233639;
    public static int party_iv_rank = 2131233640;
    public static int party_iv_redpkg = 2131233641;
    public static int party_iv_room_search = 2131233642;
    public static int party_iv_room_start_live = 2131233643;
    public static int party_iv_top_country = 2131233644;
    public static int party_iv_top_cover_pic = 2131233645;
    public static int party_iv_top_room_frame = 2131233646;
    public static int party_iv_top_room_tag = 2131233647;
    public static int party_iv_topbg = 2131233648;
    public static int party_ll_user_num = 2131233649;
    public static int party_rl_room_title = 2131233650;
    public static int party_rv_country = 2131233651;
    public static int party_rv_country_host = 2131233652;
    public static int party_rv_discover_list = 2131233653;
    public static int party_rv_discover_tag = 2131233654;
    public static int party_smart_refresh_layout = 2131233655;
    public static int party_svga_item_room_frame = 2131233656;
    public static int party_svga_item_room_tag = 2131233657;
    /**
     * party_svga_top_room_frame0, frame1 and frame2 are 2131233658, 2131233659 and 2131233660, so
     * they are numbered from zero, unlike the avatar and top series.
     */
    public static int party_svga_top_room_frame0 = 2131233658;
    public static int party_svga_top_room_frame1 = 2131233659;
    public static int party_svga_top_room_frame2 = 2131233660;
    public static int party_svga_top_room_tag = 2131233661;
    public static int party_tab_room = 2131233662;
    public static int party_tv_item_live_desc = 2131233663;
    public static int party_tv_item_live_hot = 2131233664;
    public static int party_tv_item_live_room_tag = 2131233665;
    public static int party_tv_item_live_room_type = 2131233666;
    public static int party_tv_name = 2131233667;
    public static int party_tv_room_tag = 2131233668;
    public static int party_tv_top_live_desc = 2131233669;
    public static int party_tv_top_live_hot = 2131233670;
    public static int party_tv_user_num = 2131233671;
    public static int party_vp_room = 2131233672;

    /**
     * A private constructor prevents instances, so the fields are reached only through the class
     * name.
     */
    private R$id() {}
}
