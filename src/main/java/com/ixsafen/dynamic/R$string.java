/*
 * Maps each string resource name to its int id, in ascending value order. The constants are
 * compile-time ints, so they can be used as switch labels, and any class that reads one keeps the
 * copied value until it is itself recompiled. A string id is an int like every other resource id
 * here, so passing an R$drawable constant where a string id is expected still compiles.
 */
package com.ixsafen.dynamic;

public final class R$string {
    /**
     * app_name at 2131886108 stands far below the dynamic_ block, which starts at 2131886257.
     */
    public static final int app_name = 2131886108;
    /**
     * From here to dynamic_video_download_wait the 78 ids are consecutive, 2131886257 to
     * 2131886334, one per line; code should still refer to each by name, because a number copied
     * elsewhere stops matching once this list changes.
     */
    public static final int dynamic_all_at_me = 2131886257;
    public static final int dynamic_all_comments = 2131886258;
    public static final int dynamic_all_gifts = 2131886259;
    public static final int dynamic_all_likes = 2131886260;
    public static final int dynamic_all_notifications = 2131886261;
    public static final int dynamic_avatar_violation = 2131886262;
    public static final int dynamic_cancel = 2131886263;
    public static final int dynamic_comment = 2131886264;
    public static final int dynamic_comment_add_success = 2131886265;
    public static final int dynamic_comment_count = 2131886266;
    public static final int dynamic_comment_fold = 2131886267;
    public static final int dynamic_comment_hint = 2131886268;
    public static final int dynamic_delete_content = 2131886269;
    public static final int dynamic_detail_comment_reply = 2131886270;
    public static final int dynamic_detail_please_enter_content = 2131886271;
    public static final int dynamic_downloading = 2131886272;
    public static final int dynamic_dynamic_reward_gift_success = 2131886273;
    public static final int dynamic_failed_to_create_a_file = 2131886274;
    public static final int dynamic_failed_to_save_the_image = 2131886275;
    /**
     * The five dynamic_filter_ ids run from 2131886276 to 2131886280; a table of them should name
     * each constant rather than add an index to dynamic_filter_all.
     */
    public static final int dynamic_filter_all = 2131886276;
    public static final int dynamic_filter_fans = 2131886277;
    public static final int dynamic_filter_my_friend = 2131886278;
    public static final int dynamic_filter_my_friend_and_fans = 2131886279;
    public static final int dynamic_filter_only_me = 2131886280;
    public static final int dynamic_gift_dialog_hint = 2131886281;
    public static final int dynamic_gift_diamond = 2131886282;
    public static final int dynamic_hours_ago = 2131886283;
    public static final int dynamic_just_now = 2131886284;
    public static final int dynamic_liked_your_comment = 2131886285;
    public static final int dynamic_liked_your_moment = 2131886286;
    public static final int dynamic_list_context_close = 2131886287;
    public static final int dynamic_list_context_open = 2131886288;
    /**
     * dynamic_mintus_ago is spelled this way in the declaration, so references must use that exact
     * spelling.
     */
    public static final int dynamic_mintus_ago = 2131886289;
    public static final int dynamic_new_post = 2131886290;
    public static final int dynamic_nickname_violation = 2131886291;
    public static final int dynamic_notify_at_you = 2131886292;
    /**
     * dynamic_post_Successfully has an upper-case S; Java names are case-sensitive, so
     * dynamic_post_successfully would not compile.
     */
    public static final int dynamic_post_Successfully = 2131886293;
    public static final int dynamic_post_album = 2131886294;
    public static final int dynamic_post_all = 2131886295;
    public static final int dynamic_post_back = 2131886296;
    public static final int dynamic_post_being_reviewed = 2131886297;
    public static final int dynamic_post_camera = 2131886298;
    public static final int dynamic_post_cancel = 2131886299;
    public static final int dynamic_post_content_hint = 2131886300;
    public static final int dynamic_post_detail = 2131886301;
    public static final int dynamic_post_failed = 2131886302;
    public static final int dynamic_post_failed_content = 2131886303;
    /**
     * dynamic_post_firend is the declared spelling and must be used as written.
     */
    public static final int dynamic_post_firend = 2131886304;
    public static final int dynamic_post_is_being_processed = 2131886305;
    public static final int dynamic_post_who_can_comment_you_post = 2131886306;
    public static final int dynamic_post_who_can_see_you_post = 2131886307;
    public static final int dynamic_reply = 2131886308;
    public static final int dynamic_reply_success = 2131886309;
    /**
     * The dynamic_report_ ids are consecutive, 2131886310 to 2131886318, and follow name order, so
     * dynamic_report_other sits between dynamic_report_input_hint and dynamic_report_porn.
     */
    public static final int dynamic_report_break_law = 2131886310;
    public static final int dynamic_report_desc = 2131886311;
    public static final int dynamic_report_dynamic = 2131886312;
    public static final int dynamic_report_image = 2131886313;
    public static final int dynamic_report_input_hint = 2131886314;
    public static final int dynamic_report_other = 2131886315;
    public static final int dynamic_report_porn = 2131886316;
    public static final int dynamic_report_success = 2131886317;
    public static final int dynamic_report_type = 2131886318;
    public static final int dynamic_search = 2131886319;
    public static final int dynamic_select_friend_confirm = 2131886320;
    public static final int dynamic_select_friend_confirm_num = 2131886321;
    public static final int dynamic_select_friend_null = 2131886322;
    public static final int dynamic_send_a_gift = 2131886323;
    public static final int dynamic_send_gift = 2131886324;
    public static final int dynamic_status_modify_success = 2131886325;
    public static final int dynamic_the_pic_has_been_saved_to_the_album = 2131886326;
    /**
     * dynamic_type_Trend also keeps an upper-case letter, while its neighbours dynamic_type_all
     * and dynamic_type_follow are lower case.
     */
    public static final int dynamic_type_Trend = 2131886327;
    public static final int dynamic_type_all = 2131886328;
    public static final int dynamic_type_follow = 2131886329;
    /**
     * dynamic_uploading (2131886330) and dynamic_uploading_be_reviewed (2131886331) are distinct
     * ids despite the shared prefix.
     */
    public static final int dynamic_uploading = 2131886330;
    public static final int dynamic_uploading_be_reviewed = 2131886331;
    public static final int dynamic_video_download_failed = 2131886332;
    public static final int dynamic_video_download_success = 2131886333;
    public static final int dynamic_video_download_wait = 2131886334;

    /**
     * The constructor is private, so no instance exists and the class holds no per-object state.
     */
    private R$string() {}
}
