package com.lib.live;

/**
 * Resolves the key of the fans club view model.
 */
public abstract class FansClubViewModelLookup implements kf.c_2 {

    public static String getName() {
        // The cast throws ClassCastException if the lookup returns a non-String value.
        return (String) kf.b_2.c(FansClubViewModelName.getName());
    }

}
