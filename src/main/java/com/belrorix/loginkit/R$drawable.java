/*
 * Integer ids for the login button's background and ghost drawables; never instantiated.
 */
package com.belrorix.loginkit;

public final class R$drawable {
    public static final int snap_connect_login_button_background = 2131231991;
    public static final int snap_connect_login_button_ghost = 2131231992;

    private R$drawable() {
    }
}
