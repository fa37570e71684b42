/*
 * Holds the two launcher icon ids; the values 2131689473 and 2131689474 between them belong to
 * neither.
 */
package com.ixsafen.dynamic;

public final class R$mipmap {
    public static final int ic_launcher = 2131689472;
    public static final int ic_launcher_round = 2131689475;

    private R$mipmap() {}
}
