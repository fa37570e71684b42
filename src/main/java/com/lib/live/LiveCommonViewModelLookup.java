package com.lib.live;

/**
 * Resolves the key of the common live view model.
 */
public abstract class LiveCommonViewModelLookup implements kf.c_2 {

    public static String getName() {
        // The cast throws ClassCastException if the lookup returns a non-String value.
        return (String) kf.b_2.c(LiveCommonViewModelName.getName());
    }

}
