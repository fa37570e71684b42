/*
 * Resource IDs for the base text-size dimensions, one per size suffix.
 */
package com.valsafen.base;

public final class R$dimen {

    /**
     * An ID, not a size; resolve it with Resources.getDimension or getDimensionPixelSize before
     * applying it to text.
     */
    public static int base_text_size10 = 2131099730;

    public static int base_text_size11 = 2131099731;

    public static int base_text_size12 = 2131099732;

    public static int base_text_size13 = 2131099733;

    public static int base_text_size14 = 2131099734;

    public static int base_text_size16 = 2131099735;

    public static int base_text_size18 = 2131099736;

    public static int base_text_size20 = 2131099737;

    private R$dimen() {
    }
}
