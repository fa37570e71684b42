/*
 * Maps each layout resource name to its int id, in ascending value order, as compile-time
 * constants that javac copies into reading classes.
 */
package com.ixsafen.dynamic;

public final class R$layout {
    /**
     * The five activity_ ids are consecutive, 2131492892 to 2131492896.
     */
    public static final int activity_dynamic_detail = 2131492892;
    public static final int activity_dynamic_friend_select = 2131492893;
    public static final int activity_dynamic_notify = 2131492894;
    public static final int activity_dynamic_post = 2131492895;
    public static final int activity_dynamic_video_play = 2131492896;
    public static final int dialog_dynamic_add_img = 2131492963;
    public static final int dialog_dynamic_gift = 2131492964;
    public static final int dialog_dynamic_post_comment = 2131492965;
    /**
     * dialog_report_dynamic is 2131492967, skipping 2131492966 after dialog_dynamic_post_comment.
     */
    public static final int dialog_report_dynamic = 2131492967;
    public static final int fragment_dynamic_list = 2131492976;
    public static final int fragment_dynamic_tab = 2131492977;
    /**
     * item_dynamic_comment through item_three_grid take every value from 2131492979 to 2131492988.
     */
    public static final int item_dynamic_comment = 2131492979;
    public static final int item_dynamic_comment_child = 2131492980;
    public static final int item_dynamic_friend_select = 2131492981;
    public static final int item_dynamic_list = 2131492982;
    public static final int item_dynamic_notify = 2131492983;
    public static final int item_dynamic_notify_filter = 2131492984;
    public static final int item_dynamic_post_add_img = 2131492985;
    public static final int item_report_pic = 2131492986;
    public static final int item_report_reason = 2131492987;
    public static final int item_three_grid = 2131492988;
    public static final int layout_dynamic_view_player = 2131492990;
    public static final int layout_photo_view = 2131492991;
    /**
     * view_dynamic_chat_input jumps to 2131493380, far above layout_photo_view at 2131492991; the
     * view_ ids then run consecutively to 2131493385.
     */
    public static final int view_dynamic_chat_input = 2131493380;
    public static final int view_dynamic_friend_select = 2131493381;
    public static final int view_dynamic_upload_float = 2131493382;
    public static final int view_img_water = 2131493383;
    public static final int view_report_buttons = 2131493384;
    public static final int view_three_grid = 2131493385;

    /**
     * Private so the class cannot be instantiated.
     */
    private R$layout() {}
}
