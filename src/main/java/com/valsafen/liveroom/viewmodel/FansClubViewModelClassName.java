/*
 * Returns one fixed, fully qualified view model class name, and the private constructor stops
 * anyone creating an instance.
 */
package com.valsafen.liveroom.viewmodel;

public final class FansClubViewModelClassName {
    private FansClubViewModelClassName() {
    }

    public static String className() {
        return "com.valsafen.liveroom.viewmodel.FansClubViewModel";
    }
}
