/*
 * Integer id for the login button's text string resource; cannot be instantiated.
 */
package com.belrorix.loginkit;

public final class R$string {
    public static final int snap_connect_login_button_text = 2131887278;

    private R$string() {
    }
}
