/*
 * Lists int ids for this module's drawable resources in the form of Android's R.drawable class,
 * covering icons, shapes, backgrounds and numbered voice entries. Code reads a constant and passes
 * it to a drawable lookup such as Context.getDrawable or ImageView.setImageResource. A number only
 * has meaning against the resource table packaged with the app. An id that table lacks makes
 * Resources.getDrawable throw Resources.NotFoundException.
 */
package com.valsafen.message;

public final class R$drawable {
    /**
     * These are compile-time constants that Java copies into each reading class, so a class
     * compiled against an earlier number keeps that number until it is compiled again.
     */
    public static final int message_anim_left_voice = 2131231564;
    public static final int message_anim_right_voice = 2131231565;
    /**
     * The run skips 2131231566: message_anim_right_voice is 2131231565 and this entry is
     * 2131231567. Because of that skip, no id here can be found by adding a position to the first
     * value.
     */
    public static final int message_chat_iv_bg = 2131231567;
    public static final int message_chat_unread_count_bg = 2131231568;
    public static final int message_circle_avata = 2131231569;
    public static final int message_cs_float_btn_bg = 2131231570;
    public static final int message_cs_hint_bg = 2131231571;
    public static final int message_cs_input_bg = 2131231572;
    public static final int message_cs_net_error_bg = 2131231573;
    public static final int message_divider_line_grey = 2131231574;
    /**
     * The message_icon_ entries from here to message_icon_warn take 2131231575 through 2131231608,
     * one integer each, so 34 names hold 34 numbers.
     */
    public static final int message_icon_add = 2131231575;
    public static final int message_icon_add_photo = 2131231576;
    public static final int message_icon_business_card_left_arrow = 2131231577;
    public static final int message_icon_business_card_right_arrow = 2131231578;
    public static final int message_icon_circle_close = 2131231579;
    public static final int message_icon_close = 2131231580;
    public static final int message_icon_cs_camera = 2131231581;
    public static final int message_icon_cs_emoji = 2131231582;
    public static final int message_icon_cs_gift = 2131231583;
    public static final int message_icon_cs_pic = 2131231584;
    public static final int message_icon_cs_send = 2131231585;
    public static final int message_icon_cs_voice = 2131231586;
    public static final int message_icon_default_male_avatar = 2131231587;
    public static final int message_icon_follow_add = 2131231588;
    public static final int message_icon_game_enter = 2131231589;
    public static final int message_icon_loading = 2131231590;
    public static final int message_icon_more = 2131231591;
    public static final int message_icon_notice_right_arrow = 2131231592;
    public static final int message_icon_official = 2131231593;
    public static final int message_icon_share_fish = 2131231594;
    public static final int message_icon_start_video_call = 2131231595;
    public static final int message_icon_sys_notice = 2131231596;
    public static final int message_icon_union_entrance = 2131231597;
    public static final int message_icon_video_call = 2131231598;
    public static final int message_icon_voice_delete = 2131231599;
    public static final int message_icon_voice_dialog_pause = 2131231600;
    public static final int message_icon_voice_dialog_play = 2131231601;
    public static final int message_icon_voice_left_arrow = 2131231602;
    public static final int message_icon_voice_msg_pause = 2131231603;
    public static final int message_icon_voice_pause = 2131231604;
    public static final int message_icon_voice_play = 2131231605;
    public static final int message_icon_voice_record = 2131231606;
    public static final int message_icon_voice_right_arrow = 2131231607;
    public static final int message_icon_warn = 2131231608;
    /**
     * The two message_list_msg_ ids are neighbours, 2131231609 and 2131231610, but nothing in this
     * class ties a send state to either. Code that picks one must name the constant it wants.
     */
    public static final int message_list_msg_send_failure = 2131231609;
    public static final int message_list_msg_sending = 2131231610;
    public static final int message_notice_bg = 2131231611;
    public static final int message_p2p_chat_list_bg = 2131231612;
    public static final int message_p2p_chat_top_bg = 2131231613;
    public static final int message_progress_sending_style = 2131231614;
    public static final int message_rc_ic_def_msg_portrait = 2131231615;
    public static final int message_reason_selected = 2131231616;
    public static final int message_reason_unselected = 2131231617;
    public static final int message_red_dot_bg = 2131231618;
    public static final int message_selector_reason = 2131231619;
    public static final int message_shape_agree_bg = 2131231620;
    public static final int message_shape_cancel_bg = 2131231621;
    public static final int message_shape_cs_msg_left_bg = 2131231622;
    public static final int message_shape_cs_msg_right_bg = 2131231623;
    public static final int message_shape_devider = 2131231624;
    public static final int message_shape_gift_left_bg = 2131231625;
    public static final int message_shape_gift_right_bg = 2131231626;
    public static final int message_shape_msg_bg = 2131231627;
    public static final int message_shape_msg_operate_pop_bg = 2131231628;
    public static final int message_shape_report_edit_bg = 2131231629;
    public static final int message_shape_up_bg = 2131231630;
    public static final int message_shape_voice_dialog_up_bg = 2131231631;
    public static final int message_sys_notice_avatar_bg = 2131231632;
    public static final int message_sys_notice_content_bg = 2131231633;
    public static final int message_union_bright_btn_bg = 2131231634;
    public static final int message_union_dark_btn_bg = 2131231635;
    /**
     * The numbered entries are separate ids that happen to be adjacent: play1 is 2131231636 and
     * play2 is 2131231637. The receive and send groups start from different values, 2131231636 and
     * 2131231639, so a frame number can only be turned into an id by naming its constant.
     */
    public static final int message_voice_receive_play1 = 2131231636;
    public static final int message_voice_receive_play2 = 2131231637;
    public static final int message_voice_receive_play3 = 2131231638;
    public static final int message_voice_send_play1 = 2131231639;
    public static final int message_voice_send_play2 = 2131231640;
    public static final int message_voice_send_play3 = 2131231641;

    /**
     * The private constructor blocks instantiation; the class holds only static data.
     */
    private R$drawable() {
    }
}
