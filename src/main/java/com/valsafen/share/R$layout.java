/*
 * Holds integer resource identifiers for the share module's six layouts. dialog_dynamic_share sits
 * apart numerically from the five consecutive share_ prefixed layouts.
 */
package com.valsafen.share;

public final class R$layout {
    public static int dialog_dynamic_share = 2131427443;
    public static int share_dialog_bottom_share_componet = 2131428077;
    public static int share_fragment_contact_list = 2131428078;
    public static int share_item_contact = 2131428079;
    public static int share_item_dynamic_platform = 2131428080;
    public static int share_item_platform = 2131428081;

    private R$layout() {
    }
}
