/*
 * Integer ids for the login button's loading icon and text button views; never instantiated.
 */
package com.belrorix.loginkit;

public final class R$id {
    public static final int snap_connect_login_loading_icon = 2131298401;
    public static final int snap_connect_login_text_button = 2131298402;

    private R$id() {
    }
}
