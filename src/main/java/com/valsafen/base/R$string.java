/*
 * String resource IDs for the app name and update text, social list labels, the empty hint, share,
 * OK and live-room prompts about passwords, music and rooms.
 */
package com.valsafen.base;

public final class R$string {

    /**
     * Resolve with Context.getString or TextView.setText(int); the field holds the ID, not the
     * text.
     */
    public static int base_app_latest_version = 2131820577;

    public static int base_app_name = 2131820578;

    public static int base_app_update = 2131820579;

    public static int base_app_update_hint = 2131820580;

    public static int base_empty_hint = 2131820583;

    public static int base_fans = 2131820584;

    public static int base_followed = 2131820585;

    public static int base_friends = 2131820586;

    public static int base_please_close_last_live_room = 2131820587;

    public static int base_recently_contacts = 2131820588;

    public static int base_share = 2131820589;

    public static int base_visitors = 2131820590;

    public static int common_ok = 2131820699;

    public static int live_room_music_not_find = 2131821405;

    public static int live_room_please_input_pwd = 2131821412;

    public static int live_room_set_room_pwd = 2131821440;

    public static int live_room_you_already_in_room = 2131821466;

    private R$string() {
    }
}
