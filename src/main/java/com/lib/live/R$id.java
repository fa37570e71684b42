/*
 * Holds int IDs keyed by view names as static constants; the class has no state, and its private
 * constructor blocks instances.
 */
package com.lib.live;

public final class R$id {

	/**
	 * With no instance possible, every constant is read as R$id.name.
	 */
	private R$id() {}
	/**
	 * fans_club_img_avatar through fans_club_img_avatar3 hold four consecutive values; only their
	 * names tie them together, not any arithmetic on the values.
	 */
	public static final int fans_club_img_avatar = 2131296727;
	public static final int fans_club_img_avatar1 = 2131296728;
	public static final int fans_club_img_avatar2 = 2131296729;
	public static final int fans_club_img_avatar3 = 2131296730;
	public static final int fans_club_img_back = 2131296731;
	public static final int fans_club_img_edit = 2131296732;
	public static final int fans_club_img_more = 2131296733;
	public static final int fans_club_level_tag = 2131296734;
	/**
	 * The value between fans_club_level_tag and this constant is skipped; gaps like this recur, so
	 * the values do not form a dense range.
	 */
	public static final int fans_club_ll_invite_join = 2131296736;
	public static final int fans_club_ll_join_fans_club = 2131296737;
	public static final int fans_club_name = 2131296738;
	public static final int fans_club_progress = 2131296739;
	public static final int fans_club_tv_all_user = 2131296740;
	public static final int fans_club_tv_cancel = 2131296741;
	public static final int fans_club_tv_confirm = 2131296742;
	public static final int fans_club_tv_invite = 2131296743;
	public static final int fans_club_tv_next_level = 2131296745;
	/**
	 * Constants starting with live_ begin after a jump from the fans_club_ block, keeping the
	 * overall order both alphabetical and ascending.
	 */
	public static final int live_cl_gift_info = 2131296918;
	public static final int live_gfl1 = 2131296981;
	public static final int live_gfl2 = 2131296982;
	public static final int live_iv_beauty_type = 2131297003;
	public static final int live_iv_gift_icon = 2131297021;
	public static final int live_iv_gift_sent_avatar = 2131297025;
	public static final int live_iv_sticker_item_down = 2131297130;
	public static final int live_iv_sticker_item_icon = 2131297131;
	public static final int live_iv_sticker_item_selected = 2131297132;
	public static final int live_ll_beauty_red = 2131297167;
	public static final int live_ll_beauty_sharpen = 2131297168;
	public static final int live_ll_beauty_smooth = 2131297169;
	public static final int live_ll_beauty_white = 2131297170;
	public static final int live_ll_lucky_win = 2131297179;
	/**
	 * As constant variables these values are inlined into readers at compile time, so editing one
	 * needs every user rebuilt.
	 */
	public static final int live_rv_beauty = 2131297221;
	public static final int live_rv_beauty_sticker = 2131297222;
	public static final int live_seekbar_beauty = 2131297254;
	public static final int live_tab_beauty = 2131297258;
	public static final int live_tv_beauty_reset = 2131297277;
	public static final int live_tv_beauty_selected = 2131297278;
	public static final int live_tv_beauty_type = 2131297279;
	public static final int live_tv_beauty_value = 2131297280;
	public static final int live_tv_gift_name = 2131297309;
	public static final int live_tv_gift_sent_count = 2131297314;
	public static final int live_tv_gift_sent_name = 2131297315;
	public static final int live_tv_lucky_win_amount = 2131297339;
	public static final int live_tv_sticker_item_name = 2131297415;
	/**
	 * This is the largest value in the class; all values are distinct, which lets them serve as
	 * switch case labels.
	 */
	public static final int live_vp_beauty = 2131297460;
}
