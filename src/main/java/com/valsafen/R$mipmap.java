/*
 * Holds integer resource identifiers for the launcher icon images, one public static field per
 * icon name.
 */
package com.valsafen;

public final class R$mipmap {
    public static int ic_launcher = 2131623936;
    public static int ic_launcher_background = 2131623937;
    public static int ic_launcher_foreground = 2131623938;
    public static int ic_launcher_round = 2131623939;

    private R$mipmap() {}
}
