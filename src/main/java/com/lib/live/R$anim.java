/*
 * Int constants naming four animation resources; a private constructor stops instances of the
 * holder.
 */
package com.lib.live;

public final class R$anim {

	private R$anim() {}
	public static final int live_down_rotate = 2130772006;
	public static final int live_gift_combo_click = 2130772007;
	public static final int live_gift_in = 2130772008;
	public static final int live_gift_out = 2130772009;
}
