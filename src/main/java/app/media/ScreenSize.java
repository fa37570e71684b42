package app.media;

import com.blankj.utilcode.util.e0_2;

public abstract class ScreenSize {
    /*
    获取屏幕高度
     */
    public static final int getScreenHeight(){
        // Pixel height from the current display metrics, read fresh on every call.
        return e0_2.a().getResources().getDisplayMetrics().heightPixels;
    }
    /*
    获取屏幕宽度
     */
    public static final int getScreenWidth(){
        return e0_2.a().getResources().getDisplayMetrics().widthPixels;
    }
}
