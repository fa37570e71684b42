/*
 * Gives RoomViewModel's fully qualified class name, which RoomViewModelQualifier provides
 * null-checked.
 */
package com.valsafen.main.viewmodel;

public abstract class RoomViewModelName {
  public static String getName() {
    return "com.valsafen.main.viewmodel.RoomViewModel";
  }
}
