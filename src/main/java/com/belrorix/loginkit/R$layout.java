/*
 * Integer id for the login button layout resource; the class cannot be instantiated.
 */
package com.belrorix.loginkit;

public final class R$layout {
    public static final int snap_connect_login_button = 2131493366;

    private R$layout() {
    }
}
