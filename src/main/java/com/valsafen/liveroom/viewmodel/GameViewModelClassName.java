/*
 * Supplies the fixed, fully qualified class name of GameViewModel as a string.
 */
package com.valsafen.liveroom.viewmodel;

public abstract class GameViewModelClassName {
    public static String getClassName() {
        return "com.valsafen.liveroom.viewmodel.GameViewModel";
    }
}
