/*
 * Style and theme resource IDs for full-screen, bottom and center dialogs, the base app theme, a
 * transparent theme and bottom and center animation styles.
 */
package com.valsafen.base;

public final class R$style {

    /**
     * Use it where a style resource ID is expected, such as DialogFragment.setStyle or a Dialog
     * theme argument.
     */
    public static int FullScreenDialog = 2131886370;

    public static int base_AppBaseTheme = 2131887207;

    public static int base_BottomFragmentStyle = 2131887208;

    public static int base_CenterFragmentStyle = 2131887209;

    public static int base_DialogFragmentStyle = 2131887210;

    public static int base_Theme_Transparent = 2131887211;

    public static int base_bottom_anim = 2131887212;

    public static int base_center_anim = 2131887213;

    private R$style() {
    }
}
