/*
 * Supplies the fixed, fully qualified class name of SongStationViewModel as a string.
 */
package com.valsafen.liveroom.viewmodel;

public abstract class SongStationViewModelClassName {
    public static String getClassName() {
        return "com.valsafen.liveroom.viewmodel.SongStationViewModel";
    }
}
