/*
 * Names each layout resource by an int in the form of Android's R.layout class. Code passes one to
 * Activity.setContentView or LayoutInflater.inflate to build a view tree. The views inside that
 * tree are then reached through the R$id constants.
 */
package com.valsafen.message;

public final class R$layout {
    /**
     * The 44 entries climb by one from 2131493156 to 2131493199, that is 2131493156 plus 43, in
     * the same order as their names.
     */
    public static final int message_activity_friend_list = 2131493156;
    public static final int message_activity_official_notice = 2131493157;
    public static final int message_activity_p2p_chat = 2131493158;
    public static final int message_activity_report = 2131493159;
    public static final int message_activity_system_notice = 2131493160;
    public static final int message_activity_union_msg = 2131493161;
    public static final int message_cs_float_hint_view = 2131493162;
    /**
     * message_cs_item_viewtype_voice, value 2131493163, is spelled without the underscores of the
     * message_item_view_type_ names further down. A search on that prefix misses it, so code
     * choosing a row layout by message type has to name it on its own.
     */
    public static final int message_cs_item_viewtype_voice = 2131493163;
    public static final int message_cs_layout_chat_bottom_input = 2131493164;
    public static final int message_dialog_chat_detail = 2131493165;
    public static final int message_dialog_operate_msg = 2131493166;
    public static final int message_dialog_operate_person = 2131493167;
    public static final int message_dialog_voice = 2131493168;
    public static final int message_fragment_chat = 2131493169;
    public static final int message_fragment_chat_list = 2131493170;
    public static final int message_item_chat_list = 2131493171;
    public static final int message_item_chat_message = 2131493172;
    public static final int message_item_conversation = 2131493173;
    public static final int message_item_emoji = 2131493174;
    public static final int message_item_fans_club = 2131493175;
    public static final int message_item_friend = 2131493176;
    public static final int message_item_message_time = 2131493177;
    public static final int message_item_official_notice = 2131493178;
    public static final int message_item_report_pic_reason = 2131493179;
    public static final int message_item_report_reason = 2131493180;
    public static final int message_item_share_game = 2131493181;
    public static final int message_item_share_live_room_message = 2131493182;
    public static final int message_item_system_notice = 2131493183;
    public static final int message_item_union = 2131493184;
    public static final int message_item_view_type_big_emoji = 2131493185;
    public static final int message_item_view_type_call = 2131493186;
    public static final int message_item_view_type_delete_last_msg = 2131493187;
    public static final int message_item_view_type_gift = 2131493188;
    public static final int message_item_view_type_image = 2131493189;
    public static final int message_item_view_type_image_gif = 2131493190;
    public static final int message_item_view_type_notification = 2131493191;
    public static final int message_item_view_type_share_business_card = 2131493192;
    public static final int message_item_view_type_share_live_room = 2131493193;
    public static final int message_item_view_type_text = 2131493194;
    public static final int message_layout_chat_bottom_input_voice = 2131493195;
    public static final int message_layout_chat_voice_record = 2131493196;
    public static final int message_layout_follow_view = 2131493197;
    public static final int message_layout_msg_operate_pop = 2131493198;
    public static final int message_layout_notice_view = 2131493199;

    /**
     * The private constructor blocks instantiation; the class holds only static ints.
     */
    private R$layout() {
    }
}
