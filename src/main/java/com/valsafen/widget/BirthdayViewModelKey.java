package com.valsafen.widget;

import kf.b_2;

public abstract class BirthdayViewModelKey implements kf.c_2  {

    public static String getBirthdayViewModel() {
        // Passes the class name through b_2.c and casts the result to String.
        return (String) b_2.c(com.valsafen.widget.BirthdayViewModelName.getClassName());
    }
}
