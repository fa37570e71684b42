/*
 * Int constants naming string resources; callers read them statically, as the private constructor
 * forbids instances.
 */
package com.lib.live;

public final class R$string {

	private R$string() {}
	/**
	 * Three call_ entries come first and the live_ ones follow, all in ascending alphabetical
	 * order with gaps between values.
	 */
	public static final int call_other_cancel = 2131886143;
	public static final int call_you_can_get = 2131886150;
	public static final int call_you_need_pay = 2131886151;
	/**
	 * Constants must be referenced exactly as spelled here, including live_close_camere and
	 * live_open_camere.
	 */
	public static final int live_close_camere = 2131886362;
	public static final int live_close_mic = 2131886366;
	public static final int live_fans_club = 2131886391;
	public static final int live_fans_club_cancel = 2131886392;
	public static final int live_fans_club_confirm = 2131886393;
	/**
	 * live_fans_club_fan_Identifiers mixes case, and Java names are case sensitive, so references
	 * must match it exactly.
	 */
	public static final int live_fans_club_fan_Identifiers = 2131886394;
	public static final int live_fans_club_fan_enter_room_tip = 2131886395;
	public static final int live_fans_club_fan_gift = 2131886396;
	public static final int live_fans_club_fan_group_permissions = 2131886397;
	public static final int live_fans_club_invite_join = 2131886398;
	public static final int live_fans_club_joined_price = 2131886402;
	public static final int live_fans_club_joined_price_hint = 2131886403;
	public static final int live_fans_club_rename = 2131886405;
	public static final int live_fans_club_rename_hint = 2131886406;
	public static final int live_fans_club_user = 2131886408;
	public static final int live_host_network_poor = 2131886429;
	public static final int live_message_send_what = 2131886449;
	public static final int live_my_network_poor = 2131886482;
	public static final int live_network_poor = 2131886483;
	public static final int live_none = 2131886486;
	public static final int live_open_camere = 2131886489;
	/**
	 * Every value is distinct and a compile-time constant, so any of these may appear as a switch
	 * case label.
	 */
	public static final int live_open_mic = 2131886490;
}
