/*
 * Holds the integer resource identifier of the push module's launcher icon.
 */
package com.valsafen.push;

public final class R$mipmap {
    public static int push_icon_launcher = 2131623940;

    private R$mipmap() {
    }
}
