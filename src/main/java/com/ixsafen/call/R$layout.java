/*
 * Maps each layout name to an int identifier through one public static field per name. The values
 * rise with name order, from 2131427388 to 2131427983, and are all distinct. The fields are not
 * final, so they are read at run time, and the private constructor blocks instantiation.
 */
package com.ixsafen.call;

public final class R$layout {
    public static int call_acitivity_result = 2131427388;
    public static int call_activity_on_the_line = 2131427389;
    public static int call_float_window = 2131427390;
    public static int call_fragment_tab = 2131427391;
    public static int call_item_call_user = 2131427392;
    public static int call_item_tab_country = 2131427393;
    public static int call_layout_tab_header = 2131427394;
    /**
     * The party_ layouts begin at 2131427975, far above the last call_ value of 2131427394.
     */
    public static int party_activity_country_host = 2131427975;
    public static int party_fragment_country = 2131427976;
    public static int party_fragment_discover = 2131427977;
    public static int party_fragment_tab = 2131427978;
    public static int party_item_country = 2131427979;
    public static int party_item_liveroom_living = 2131427980;
    public static int party_item_recommend_top_room = 2131427981;
    public static int party_item_room_tag = 2131427982;
    public static int party_layout_discover_header = 2131427983;

    private R$layout() {}
}
