/*
 * Integer ids for the login button's dimension resources: height, icon padding, start and end
 * padding, text size and spinner size; the private constructor blocks instances.
 */
package com.belrorix.loginkit;

public final class R$dimen {
    public static final int snap_connect_login_button_height = 2131165839;
    public static final int snap_connect_login_button_icon_padding = 2131165840;
    public static final int snap_connect_login_button_padding_end = 2131165841;
    public static final int snap_connect_login_button_padding_start = 2131165842;
    public static final int snap_connect_login_button_text_size = 2131165843;
    public static final int snap_connect_login_spinner_size = 2131165844;

    private R$dimen() {
    }
}
