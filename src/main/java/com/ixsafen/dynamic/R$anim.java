/*
 * Holds four animation resource ids as int constants, which javac copies into every class that
 * reads them.
 */
package com.ixsafen.dynamic;

public final class R$anim {
    public static final int anim_skill_image_detail_enter = 2130771980;
    public static final int anim_skill_image_detail_exit = 2130771981;
    public static final int mn_browser_enter_anim = 2130772013;
    public static final int mn_browser_exit_anim = 2130772014;

    private R$anim() {}
}
