/*
 * Holds int identifiers for color resources, one public static field per name. There are 24
 * fields, listed in ASCII name order, with consecutive values from 2131035144 to 2131035167. No
 * field is final, so other classes read each value at run time; none can serve as a switch case
 * label.
 */
package com.valsafen.widget;

public final class R$color {
    
    public static int widget_color_05C4FF = 2131035144;
    
    public static int widget_color_111333 = 2131035145;
    
    public static int widget_color_202040 = 2131035146;
    
    public static int widget_color_212453 = 2131035147;
    
    public static int widget_color_2361FF = 2131035148;
    
    public static int widget_color_2566ff = 2131035149;
    
    public static int widget_color_262628 = 2131035150;
    
    public static int widget_color_2BA1F6 = 2131035151;
    
    public static int widget_color_30FFFFFF = 2131035152;
    
    public static int widget_color_333333 = 2131035153;
    
    public static int widget_color_373C84 = 2131035154;
    
    public static int widget_color_50D6FF = 2131035155;
    
    public static int widget_color_53A2FF = 2131035156;
    
    public static int widget_color_5ac2f9 = 2131035157;
    
    public static int widget_color_666666 = 2131035158;
    
    public static int widget_color_6f7dc0 = 2131035159;
    
    public static int widget_color_999999 = 2131035160;
    
    public static int widget_color_AFB2BF = 2131035161;
    
    public static int widget_color_CCCCCC = 2131035162;
    
    public static int widget_color_EEEEEE = 2131035163;
    
    public static int widget_color_F5F5F5 = 2131035164;
    
    public static int widget_color_FF3C5D = 2131035165;
    
    public static int widget_color_FFD000 = 2131035166;
    
    /**
     * Comes after widget_color_FFD000 because lowercase letters sort after uppercase in ASCII, and
     * it holds the highest value, 2131035167.
     */
    public static int widget_color_f8d247 = 2131035167;

    /**
     * Private, so other classes cannot create instances; all access goes through the static
     * fields.
     */
    private R$color() {
    }
}
