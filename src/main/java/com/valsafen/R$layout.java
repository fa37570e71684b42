/*
 * Holds the integer resource identifier of the single layout resource listed here.
 */
package com.valsafen;

public final class R$layout {
    public static int activity_splash = 2131427366;

    private R$layout() {}
}
