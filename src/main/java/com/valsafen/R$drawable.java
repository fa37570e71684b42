/*
 * Holds integer resource identifiers for two drawable resources used by name.
 */
package com.valsafen;

public final class R$drawable {
    public static int bg_splash = 2131165329;
    public static int shape_splash_jump_btn_bg = 2131167366;

    private R$drawable() {}
}
