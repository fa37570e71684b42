/*
 * Holds integer resource identifiers for the app's string resources, one public static field per
 * name. They cover the app name, module names and service configuration values. Code looks these
 * strings up by id instead of by name, and the private constructor blocks instances.
 */
package com.valsafen;

public final class R$string {
    public static int app_name = 2131820574;
    public static int com_google_firebase_crashlytics_mapping_file_id = 2131820625;
    public static int default_web_client_id = 2131820726;
    public static int facebook_app_id = 2131820868;
    public static int facebook_client_token = 2131820869;
    public static int fb_login_protocol_scheme = 2131820870;
    public static int game_module = 2131820872;
    public static int game_module_bs = 2131820873;
    public static int gcm_defaultSenderId = 2131820874;
    public static int google_api_key = 2131820875;
    public static int google_app_id = 2131820876;
    public static int google_crash_reporting_api_key = 2131820877;
    public static int google_storage_bucket = 2131820878;
    public static int jump_splash = 2131820883;
    public static int project_id = 2131822479;

    private R$string() {}
}
