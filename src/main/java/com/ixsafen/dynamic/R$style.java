/*
 * Holds a single theme style id as a compile-time int constant.
 */
package com.ixsafen.dynamic;

public final class R$style {
    public static final int Theme_MeetCha = 2131952222;

    private R$style() {}
}
