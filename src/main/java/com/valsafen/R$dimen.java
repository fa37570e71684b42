/*
 * Holds the integer resource identifier of the app's single dimension resource.
 */
package com.valsafen;

public final class R$dimen {
    public static int fab_margin = 2131099831;

    private R$dimen() {}
}
