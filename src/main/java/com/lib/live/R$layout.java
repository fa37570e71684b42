/*
 * Int constants naming ten layouts, ascending with name order and all distinct; the private
 * constructor leaves the class as a static holder only.
 */
package com.lib.live;

public final class R$layout {

	private R$layout() {}
	public static final int live_dialog_beauty = 2131492996;
	/**
	 * The two beauty dialog layouts are separate constants with adjacent values.
	 */
	public static final int live_dialog_beauty_new = 2131492997;
	public static final int live_dialog_fans_club = 2131493001;
	public static final int live_dialog_fans_club_edit = 2131493002;
	public static final int live_fragment_basic_beauty = 2131493036;
	public static final int live_fragment_sticker = 2131493040;
	public static final int live_item_sticker = 2131493066;
	public static final int live_layer_room_gift_float = 2131493077;
	public static final int live_layout_beauty_item = 2131493082;
	public static final int live_layout_room_float_gift = 2131493088;
}
