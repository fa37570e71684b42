/*
 * Holds integer resource identifiers for three view ids, looked up by name.
 */
package com.valsafen;

public final class R$id {
    public static int layout_jump_page = 2131231541;
    public static int login_iv_splash = 2131232615;
    public static int tv_countdown_time = 2131234248;

    private R$id() {}
}
