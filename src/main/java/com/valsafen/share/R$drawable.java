/*
 * Holds integer resource identifiers for the share module's drawables, one public static int per
 * resource. Code resolves a drawable by passing the matching field, not a hard-coded number.
 */
package com.valsafen.share;

public final class R$drawable {
    /**
     * The icon_dynamic_share_ entries run consecutively in name order, from cancel_top through
     * who_can_see, fourteen values in all.
     */
    public static int icon_dynamic_share_cancel_top = 2131165612;
    public static int icon_dynamic_share_delete = 2131165613;
    public static int icon_dynamic_share_download = 2131165614;
    public static int icon_dynamic_share_facebook = 2131165615;
    public static int icon_dynamic_share_friend = 2131165616;
    public static int icon_dynamic_share_hide = 2131165617;
    public static int icon_dynamic_share_moment = 2131165618;
    public static int icon_dynamic_share_msg = 2131165619;
    public static int icon_dynamic_share_other = 2131165620;
    public static int icon_dynamic_share_report = 2131165621;
    public static int icon_dynamic_share_top = 2131165622;
    public static int icon_dynamic_share_whatsapp = 2131165623;
    public static int icon_dynamic_share_who_can_comment = 2131165624;
    public static int icon_dynamic_share_who_can_see = 2131165625;
    /**
     * The share_ entries form a second consecutive run of ten values, separate from the dynamic
     * share icons above.
     */
    public static int share_ic_launcher = 2131167367;
    public static int share_icon_checked = 2131167368;
    public static int share_icon_facebook = 2131167369;
    public static int share_icon_messager = 2131167370;
    public static int share_icon_more = 2131167371;
    public static int share_icon_search = 2131167372;
    public static int share_icon_uncheck = 2131167373;
    public static int share_icon_whatsapp = 2131167374;
    public static int share_shape_bg_search = 2131167375;
    public static int share_shape_tab_indicator = 2131167376;

    private R$drawable() {
    }
}
