/*
 * Returns the display's current pixel height and width from the application's resources, which
 * follow the current orientation.
 */
package app.media;

import com.blankj.utilcode.util.Utils;

public abstract class ScreenSize {
    /*
    获取屏幕高度
     */
    public static final int getScreenHeight(){
        return Utils.getApp().getResources().getDisplayMetrics().heightPixels;
    }
    /*
    获取屏幕宽度
     */
    public static final int getScreenWidth(){
        return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
    }
}
