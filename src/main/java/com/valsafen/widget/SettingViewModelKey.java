package com.valsafen.widget;

import kf.b_2;

public abstract class SettingViewModelKey implements kf.c_2  {

    /**
     * Passes the class name through b_2.c and casts the result to String.
     */
    public static String getSettingViewModel() {
        return (String) b_2.c(com.valsafen.widget.SettingViewModelName.getClassName());
    }
}
