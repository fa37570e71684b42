package com.ixsafen.call.viewmodel;

public abstract class PartyViewModelResolver implements kf.c_2 {
    public static String getPartyViewModel() {
        // The cast throws ClassCastException when the result is not a String. A null result is
        // returned as null.
        return (String) kf.b_2.c(PartyViewModelClassName.getClassName());
    }
}
