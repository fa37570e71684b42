/*
 * Maps each view id name to its int resource id, listed in ascending value order. All fields are
 * plain int constants, so the compiler cannot stop an id from this class being passed where a
 * layout, string or drawable id is expected; such a mix-up compiles and refers to another
 * resource. The values contain gaps, so each view must be reached by its own constant.
 */
package com.ixsafen.dynamic;

public final class R$id {
    /**
     * Field names are case-sensitive and follow no single style: btnPlayPause, ll_ControlsFrame
     * and nestedScrollView must be written exactly as declared.
     */
    public static final int btnPlayPause = 2131296415;
    public static final int common_living_state = 2131296573;
    public static final int common_recyclerview = 2131296577;
    public static final int common_smart_refresh_layout = 2131296579;
    public static final int current = 2131296668;
    public static final int dynamic_friend = 2131296706;
    public static final int dynamic_img_at = 2131296707;
    public static final int dynamic_tab_room = 2131296708;
    public static final int et_content = 2131296722;
    public static final int fl_video = 2131296769;
    public static final int fragment_container = 2131296775;
    public static final int gift_iv = 2131296782;
    public static final int gift_name_tv = 2131296783;
    public static final int gift_num_tv = 2131296784;
    public static final int gift_price_tv = 2131296785;
    public static final int grid_img = 2131296790;
    public static final int image = 2131296810;
    public static final int img_avatar = 2131296818;
    public static final int img_back = 2131296819;
    public static final int img_child_avatar = 2131296821;
    public static final int img_child_del = 2131296822;
    public static final int img_child_like = 2131296823;
    public static final int img_close = 2131296824;
    public static final int img_comment_more_arrow = 2131296825;
    public static final int img_content = 2131296826;
    public static final int img_cover = 2131296827;
    /**
     * img_del is 2131296829, skipping 2131296828 after img_cover, and img_pic below likewise skips
     * 2131296835, so the img_ entries are not one unbroken sequence.
     */
    public static final int img_del = 2131296829;
    public static final int img_filter_status = 2131296830;
    public static final int img_gift = 2131296831;
    public static final int img_like = 2131296832;
    public static final int img_more = 2131296833;
    public static final int img_msg = 2131296834;
    public static final int img_pic = 2131296836;
    public static final int img_pic_download = 2131296837;
    public static final int img_play = 2131296838;
    public static final int img_publish = 2131296839;
    public static final int img_refresh = 2131296840;
    public static final int img_select = 2131296841;
    /**
     * img_user1 to img_user3 hold 2131296842 to 2131296844; as constant variables they can serve
     * as case labels in a switch, whereas adding an index to img_user1 depends on a spacing
     * nothing in this class enforces.
     */
    public static final int img_user1 = 2131296842;
    public static final int img_user2 = 2131296843;
    public static final int img_user3 = 2131296844;
    public static final int img_video_cover = 2131296845;
    public static final int img_video_del = 2131296846;
    public static final int img_video_play = 2131296847;
    /**
     * item_player_container (2131296860) and player_container (2131298285) are different ids
     * despite the shared suffix, so one cannot stand in for the other.
     */
    public static final int item_player_container = 2131296860;
    public static final int iv_more = 2131296874;
    public static final int jz_video_detail = 2131296889;
    public static final int layout_gift_num_child = 2131296895;
    public static final int layout_gift_num_parent = 2131296896;
    public static final int layout_num = 2131296898;
    public static final int layout_refresh = 2131296899;
    /**
     * The live_ ids start at 2131296930 and, after live_fragment_emoji at 2131296980, jump to
     * 2131297111, so they span more than one gap.
     */
    public static final int live_edt_report_live_reason = 2131296930;
    public static final int live_edt_room_input = 2131296931;
    public static final int live_fragment_emoji = 2131296980;
    public static final int live_iv_report_live_add_pic = 2131297111;
    public static final int live_iv_report_pic = 2131297112;
    public static final int live_iv_report_pic_delete = 2131297113;
    public static final int live_iv_room_emoji = 2131297121;
    public static final int live_ll_live_input = 2131297178;
    public static final int live_ll_report_buttons = 2131297188;
    public static final int live_ll_report_live_pic_container = 2131297189;
    public static final int live_rv_report_live_type = 2131297239;
    public static final int live_tv_report_cancel = 2131297394;
    public static final int live_tv_report_live_pic = 2131297395;
    public static final int live_tv_report_live_reason = 2131297396;
    public static final int live_tv_report_live_title = 2131297397;
    public static final int live_tv_report_live_type = 2131297398;
    /**
     * live_tv_report_submit (2131297399) and live_tv_report_type (2131297401) leave 2131297400
     * unused in this class.
     */
    public static final int live_tv_report_submit = 2131297399;
    public static final int live_tv_report_type = 2131297401;
    public static final int ll_ControlsFrame = 2131297479;
    public static final int ll_comment_more = 2131297480;
    public static final int ll_comment_you = 2131297481;
    public static final int ll_container = 2131297482;
    public static final int ll_control = 2131297483;
    /**
     * ll_dynamic_header is 2131297485, two above ll_control, and ll_see_you at 2131297491 likewise
     * skips a value after ll_loading.
     */
    public static final int ll_dynamic_header = 2131297485;
    public static final int ll_dynamic_notify_input = 2131297486;
    public static final int ll_filter = 2131297487;
    public static final int ll_friend = 2131297488;
    public static final int ll_loading = 2131297489;
    public static final int ll_see_you = 2131297491;
    /**
     * The mine_ ids are widely spaced, from 2131297892 to 2131298173, so none can be derived from
     * another.
     */
    public static final int mine_iv_avatar = 2131297892;
    public static final int mine_iv_country = 2131297903;
    public static final int mine_layout_avatar = 2131297974;
    public static final int mine_layout_pic = 2131298010;
    public static final int mine_layout_user_relation_status = 2131298031;
    public static final int mine_living_state = 2131298035;
    public static final int mine_rv_label = 2131298055;
    public static final int mine_tv_user_name_gender = 2131298173;
    public static final int nestedScrollView = 2131298238;
    public static final int player_container = 2131298285;
    /**
     * recycler through recycler_content take 2131298314 to 2131298317 consecutively, and
     * recycler_filter skips to 2131298319.
     */
    public static final int recycler = 2131298314;
    public static final int recycler_comment = 2131298315;
    public static final int recycler_comment_child = 2131298316;
    public static final int recycler_content = 2131298317;
    public static final int recycler_filter = 2131298319;
    public static final int rl_dynamic_download = 2131298327;
    public static final int rl_dynamic_post = 2131298328;
    public static final int roundedImage = 2131298336;
    public static final int rp_view = 2131298338;
    public static final int scrollView = 2131298349;
    public static final int seeker = 2131298364;
    public static final int send_gift_tv = 2131298370;
    public static final int texture_view = 2131298475;
    public static final int time = 2131298477;
    public static final int title_tv = 2131298485;
    /**
     * The tv_ ids run from 2131298506 to 2131298550 with several gaps, for example
     * tv_content_count at 2131298519 followed by tv_gift_count at 2131298527.
     */
    public static final int tv_album = 2131298506;
    public static final int tv_and_reply = 2131298507;
    public static final int tv_camera = 2131298509;
    public static final int tv_cancel = 2131298510;
    public static final int tv_child_comment = 2131298513;
    public static final int tv_child_reply = 2131298514;
    public static final int tv_comment = 2131298515;
    public static final int tv_comment_more = 2131298516;
    public static final int tv_comment_status = 2131298517;
    public static final int tv_content = 2131298518;
    public static final int tv_content_count = 2131298519;
    public static final int tv_gift_count = 2131298527;
    public static final int tv_like_count = 2131298529;
    public static final int tv_line_sex = 2131298530;
    public static final int tv_load = 2131298531;
    public static final int tv_msg_count = 2131298533;
    public static final int tv_name = 2131298534;
    public static final int tv_pro = 2131298536;
    public static final int tv_reply = 2131298538;
    public static final int tv_reply_name = 2131298539;
    public static final int tv_see_status = 2131298542;
    public static final int tv_submit = 2131298544;
    public static final int tv_time = 2131298545;
    public static final int tv_title = 2131298546;
    public static final int tv_uid = 2131298548;
    public static final int tv_user_name = 2131298549;
    public static final int tv_video_time = 2131298550;
    /**
     * video_play_exitBtn and video_play_full are adjacent (2131298574, 2131298575), but video_view
     * jumps to 2131298578.
     */
    public static final int video_play_exitBtn = 2131298574;
    public static final int video_play_full = 2131298575;
    public static final int video_view = 2131298578;
    public static final int view_page = 2131298585;
    public static final int view_red_point = 2131298586;
    /**
     * view_user_status at 2131298592 is the highest id in this class.
     */
    public static final int view_user_status = 2131298592;

    /**
     * The private constructor blocks instantiation; reading one of these constants does not even
     * initialize the class, because javac substitutes the literal value at the use site.
     */
    private R$id() {}
}
