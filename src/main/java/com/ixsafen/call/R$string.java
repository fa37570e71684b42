/*
 * Maps each string name to an int identifier through one public static field per name, in a class
 * that cannot be instantiated. Values rise with name order and are all distinct. Because the
 * fields are not final, the compiler does not inline them, and a write to any field changes what
 * later readers get.
 */
package com.ixsafen.call;

public final class R$string {
    public static int call_all = 2131820601;
    public static int call_audio_close = 2131820602;
    public static int call_audio_open = 2131820603;
    public static int call_callinig = 2131820604;
    public static int call_connecting = 2131820605;
    public static int call_data = 2131820606;
    public static int call_diamonds = 2131820607;
    public static int call_duration = 2131820608;
    public static int call_fee = 2131820609;
    public static int call_need_float_permission = 2131820610;
    /**
     * call_other_hangup is 2131820612, which skips 2131820611, so these values cannot be derived
     * by counting from call_all.
     */
    public static int call_other_hangup = 2131820612;
    public static int call_other_no_response = 2131820613;
    public static int call_other_refuse = 2131820614;
    public static int call_their_net_is_bad = 2131820615;
    public static int call_txt = 2131820616;
    public static int call_waiting = 2131820617;
    public static int call_your_net_is_bad = 2131820620;
    /**
     * The party_ strings start at 2131822443 and run consecutively to 2131822446.
     */
    public static int party_tag_recommend = 2131822443;
    public static int party_type_country = 2131822444;
    public static int party_type_discovery = 2131822445;
    public static int party_type_follow = 2131822446;

    private R$string() {}
}
