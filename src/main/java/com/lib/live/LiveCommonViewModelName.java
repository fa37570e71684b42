package com.lib.live;

/**
 * Supplies the class name of the common live view model as its key.
 */
public  abstract  class LiveCommonViewModelName {

    /**
     * Must match the view model's fully qualified class name exactly, since it serves as the key.
     */
    public static String getName() {
        return "com.lib.live.LiveCommonViewModel";
    }
}
