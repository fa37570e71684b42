/*
 * Holds integer resource identifiers for the share module's strings. The values skip some numbers,
 * such as between share_cannel and share_fail, so they cannot be worked out from neighbouring
 * entries.
 */
package com.valsafen.share;

public final class R$string {
    public static int share_app_content = 2131822575;
    public static int share_app_name = 2131822576;
    public static int share_cannel = 2131822577;
    public static int share_fail = 2131822579;
    public static int share_max_count = 2131822581;
    public static int share_moment_content = 2131822582;
    public static int share_more = 2131822583;
    public static int share_online_user = 2131822584;
    public static int share_search_hint = 2131822586;
    public static int share_share = 2131822587;
    public static int share_success = 2131822588;

    private R$string() {
    }
}
