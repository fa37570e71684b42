package com.lib.live;

/**
 * Supplies the class name of the fans club view model as its key.
 */
public  abstract  class FansClubViewModelName {

    public static String getName() {
        // Must match the view model's fully qualified class name exactly, since it serves as the
        // key.
        return "com.lib.live.FansClubViewModel";
    }
}
