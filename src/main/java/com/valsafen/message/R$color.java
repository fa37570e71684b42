/*
 * Holds int ids for this module's color resources in the form of Android's R.color class, which
 * callers read statically and pass to lookups such as Context.getColor. Nothing here runs; the
 * class only carries numbers.
 */
package com.valsafen.message;

public final class R$color {
    /**
     * Each value is a compile-time constant, so Java copies the number into any class that reads
     * it; the 20 entries take the unbroken run 2131100243 to 2131100262.
     */
    public static final int message_color_111333 = 2131100243;
    public static final int message_color_1A2A5A = 2131100244;
    public static final int message_color_202040 = 2131100245;
    public static final int message_color_212453 = 2131100246;
    public static final int message_color_2566ff = 2131100247;
    public static final int message_color_262628 = 2131100248;
    public static final int message_color_2BA1F6 = 2131100249;
    public static final int message_color_333333 = 2131100250;
    public static final int message_color_373C84 = 2131100251;
    public static final int message_color_4086F9 = 2131100252;
    public static final int message_color_53A2FF = 2131100253;
    public static final int message_color_666666 = 2131100254;
    public static final int message_color_6f7dc0 = 2131100255;
    public static final int message_color_7EA6FF = 2131100256;
    public static final int message_color_999999 = 2131100257;
    public static final int message_color_AFB2BF = 2131100258;
    public static final int message_color_CCCCCC = 2131100259;
    public static final int message_color_EEEEEE = 2131100260;
    public static final int message_color_FF3C5D = 2131100261;
    public static final int message_selector_reason_text_color = 2131100262;

    /**
     * Private so no instance can be made; every member is static.
     */
    private R$color() {
    }
}
