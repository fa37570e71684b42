/*
 * Holds int identifiers for the mine_ color entries as public static final fields, with values
 * rising by one in the same alphabetical order as the names, from 2131100263 to 2131100333. Most
 * fields get their value where they are declared. Ten are declared without one and are filled in
 * by the static block, which the language runs once when the class is first initialized. The class
 * has no methods; callers only read R$color.name.
 */
package com.valsafen.mine;

/**
 * Final, so no subclass can add or hide identifiers; every value is reached through the static
 * fields alone.
 */
public final class R$color {
    /**
     * Final and set from a constant expression, so Java treats it as a compile-time constant:
     * callers get 2131100263 copied into their own code when they are compiled, and a changed
     * value reaches them only after they are recompiled.
     */
    public static final int mine_color_003FDE = 2131100263;
    public static final int mine_color_004086F9 = 2131100264;
    public static final int mine_color_0050D6FF = 2131100265;
    public static final int mine_color_0D000000 = 2131100266;
    public static final int mine_color_111333 = 2131100267;
    public static final int mine_color_1A212453 = 2131100268;
    public static final int mine_color_1A2A5A = 2131100269;
    /**
     * A blank final with no initializer, so it is not a compile-time constant: readers load it at
     * run time, and it cannot be a switch case label. The static block must assign it exactly
     * once. It gets 2131100270, between its neighbours 2131100269 and 2131100271.
     */
    public static final int mine_color_202040;
    public static final int mine_color_212453 = 2131100271;
    public static final int mine_color_222042 = 2131100272;
    public static final int mine_color_23265C = 2131100273;
    public static final int mine_color_2361FF = 2131100274;
    public static final int mine_color_292B47 = 2131100275;
    public static final int mine_color_2BA1F6 = 2131100276;
    public static final int mine_color_333333;
    public static final int mine_color_336F7DC0 = 2131100278;
    public static final int mine_color_3B94D7 = 2131100279;
    public static final int mine_color_3E0B0B = 2131100280;
    public static final int mine_color_4086F9 = 2131100281;
    public static final int mine_color_4D6F7DC0 = 2131100282;
    public static final int mine_color_4DFADB53 = 2131100283;
    public static final int mine_color_50D6FF = 2131100284;
    public static final int mine_color_53A2FF;
    public static final int mine_color_5AD8FE = 2131100286;
    public static final int mine_color_666666 = 2131100287;
    public static final int mine_color_6F33FF = 2131100288;
    public static final int mine_color_6F7DC0 = 2131100289;
    public static final int mine_color_702361FF = 2131100290;
    public static final int mine_color_764FFC = 2131100291;
    public static final int mine_color_802361FF = 2131100292;
    public static final int mine_color_80333333;
    public static final int mine_color_8050D6FF = 2131100294;
    public static final int mine_color_80EEEEEE;
    public static final int mine_color_80F16200 = 2131100296;
    public static final int mine_color_80FF3C5D = 2131100297;
    public static final int mine_color_80FFB84F = 2131100298;
    public static final int mine_color_80FFFFFF;
    public static final int mine_color_87C4FF = 2131100300;
    public static final int mine_color_87FFC9 = 2131100301;
    public static final int mine_color_888888 = 2131100302;
    public static final int mine_color_90E6FF = 2131100303;
    public static final int mine_color_9477FF = 2131100304;
    public static final int mine_color_999999;
    public static final int mine_color_9C00FF = 2131100306;
    public static final int mine_color_BF000000 = 2131100307;
    public static final int mine_color_CCCCCC = 2131100308;
    public static final int mine_color_D36700 = 2131100309;
    public static final int mine_color_D700AD = 2131100310;
    public static final int mine_color_D706B0 = 2131100311;
    public static final int mine_color_D8173D = 2131100312;
    public static final int mine_color_DF6C00;
    public static final int mine_color_E39BFF = 2131100314;
    public static final int mine_color_E6E6FE = 2131100315;
    public static final int mine_color_E759FF = 2131100316;
    public static final int mine_color_EEEEEE;
    public static final int mine_color_EF7100 = 2131100318;
    public static final int mine_color_F16200 = 2131100319;
    public static final int mine_color_F5E55C = 2131100320;
    public static final int mine_color_F5F5F5 = 2131100321;
    public static final int mine_color_F9E3A1 = 2131100322;
    public static final int mine_color_FADB53;
    public static final int mine_color_FF3C5D = 2131100324;
    public static final int mine_color_FF84CA = 2131100325;
    public static final int mine_color_FF8F00 = 2131100326;
    public static final int mine_color_FFABF7 = 2131100327;
    public static final int mine_color_FFB84F = 2131100328;
    public static final int mine_color_FFC868 = 2131100329;
    public static final int mine_color_FFD572 = 2131100330;
    public static final int mine_color_FFD600 = 2131100331;
    public static final int mine_color_FFDC7D = 2131100332;
    /**
     * Last of the 71 fields, ending 70 above the first value: 2131100263 + 70 = 2131100333.
     */
    public static final int mine_color_FFE400 = 2131100333;

    /**
     * Private and empty so no instance can be made; every member is static.
     */
    private R$color() {
    }

    static {
        // Assigns the ten blank finals. Each value fills the gap its field's place leaves in the
        // sequence: mine_color_333333 sits between 2131100276 and 2131100278, so it gets
        // 2131100277. Dropping any line here stops the class from compiling, because a blank final
        // static field must be definitely assigned in the static initializer.
        mine_color_202040 = 2131100270;
        mine_color_333333 = 2131100277;
        mine_color_53A2FF = 2131100285;
        mine_color_80333333 = 2131100293;
        mine_color_80EEEEEE = 2131100295;
        mine_color_80FFFFFF = 2131100299;
        mine_color_999999 = 2131100305;
        mine_color_DF6C00 = 2131100313;
        mine_color_EEEEEE = 2131100317;
        mine_color_FADB53 = 2131100323;
    }
}
