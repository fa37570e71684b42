package com.ixsafen.call.viewmodel;

public abstract class CallViewModelResolver implements kf.c_2 {
    public static String getCallViewModel() {
        // The cast throws ClassCastException when the result is not a String. A null result is
        // returned as null.
        return (String) kf.b_2.c(CallViewModelClassName.getClassName());
    }
}
