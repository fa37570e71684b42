/*
 * Integer resource IDs for the base module's fade and bottom-slide animations.
 */
package com.valsafen.base;

public final class R$anim {

    public static int base_fade_in = 2130771982;

    public static int base_fade_out = 2130771983;

    public static int base_slide_in_from_bottom = 2130771984;

    public static int base_slide_out_to_bottom = 2130771985;

    /**
     * The private constructor blocks instantiation; only the static fields are used.
     */
    private R$anim() {
    }
}
