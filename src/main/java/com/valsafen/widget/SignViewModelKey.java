package com.valsafen.widget;

import kf.b_2;

public abstract class SignViewModelKey implements kf.c_2  {

    public static String getSignViewModel() {
        // Passes the class name through b_2.c and casts the result to String.
        return (String) b_2.c(com.valsafen.widget.SignViewModelName.getClassName());
    }
}
