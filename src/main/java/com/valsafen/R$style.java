/*
 * Holds integer resource identifiers for the app's style and theme resources, one field per name.
 */
package com.valsafen;

public final class R$style {
    public static int EditTextStyle = 2131886369;
    public static int TextViewStyle = 2131886615;
    public static int Theme_ValsaFen = 2131886644;
    public static int login_SplashPageTheme = 2131887225;

    private R$style() {}
}
