/*
 * Maps drawable names to int IDs as static constants, read directly wherever a drawable ID is
 * passed; the class holds nothing else and cannot be instantiated.
 */
package com.lib.live;

public final class R$drawable {

	/**
	 * Private, so the constants are reached only through the class name and never through an
	 * instance.
	 */
	private R$drawable() {}
	/**
	 * Each field is a constant variable, so Java copies its value into every class that reads it
	 * at compile time; changing a value needs those callers recompiled.
	 */
	public static final int call_icon_coin = 2131230880;
	public static final int call_icon_connect = 2131230881;
	public static final int call_icon_diamond = 2131230882;
	/**
	 * Values rise with the alphabetical order of names but skip integers, as between
	 * call_icon_diamond and call_icon_hangup, so no value can be inferred from a neighbour.
	 */
	public static final int call_icon_hangup = 2131230885;
	public static final int live_bg_float_lucky = 2131231121;
	public static final int live_bg_high_gift = 2131231124;
	public static final int live_fans_club_back = 2131231170;
	public static final int live_fans_club_cancel_bg = 2131231171;
	public static final int live_fans_club_confirm_bg = 2131231172;
	public static final int live_fans_club_dialog_edit_content_bg = 2131231173;
	public static final int live_fans_club_dialog_edit_top_bg = 2131231174;
	public static final int live_fans_club_dialog_top_bg = 2131231175;
	public static final int live_fans_club_diamond = 2131231176;
	public static final int live_fans_club_edit = 2131231177;
	public static final int live_fans_club_enter_room_tip = 2131231178;
	public static final int live_fans_club_gift = 2131231179;
	public static final int live_fans_club_identifiers = 2131231181;
	public static final int live_fans_club_invite_btn = 2131231182;
	public static final int live_fans_club_more = 2131231185;
	public static final int live_fans_club_next_level_bg = 2131231186;
	public static final int live_fans_club_permission_left = 2131231187;
	public static final int live_fans_club_permission_right = 2131231188;
	public static final int live_fans_club_progress_bg = 2131231189;
	public static final int live_fans_club_progress_drawable = 2131231190;
	public static final int live_fans_club_user_right = 2131231192;
	public static final int live_icon_sticker_down = 2131231323;
	public static final int live_icon_sticker_downing = 2131231324;
	public static final int live_icon_sticker_none = 2131231325;
	public static final int live_layer_beauty_progress = 2131231348;
	public static final int live_selector_bg_beauty_percent = 2131231359;
	public static final int live_selector_bg_beauty_percent_txt = 2131231360;
	public static final int live_shape_beauty_item_selected = 2131231372;
	public static final int live_shape_bg_room_small_gift = 2131231401;
	public static final int live_shape_fans_club_dialog_bg = 2131231411;
	public static final int live_shape_fans_club_user_head_bg = 2131231412;
	public static final int live_shape_sticker_selected = 2131231421;
	public static final int live_shape_sticker_shadow = 2131231422;
	/**
	 * No two constants here share a value, so each one can serve as a distinct case label in a
	 * switch.
	 */
	public static final int live_shape_thumb_beauty = 2131231426;
}
