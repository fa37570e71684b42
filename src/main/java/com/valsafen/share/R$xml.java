/*
 * Holds the resource identifier of the share module's file path XML.
 */
package com.valsafen.share;

public final class R$xml {
    public static int share_file_path = 2132017158;

    private R$xml() {
    }
}
