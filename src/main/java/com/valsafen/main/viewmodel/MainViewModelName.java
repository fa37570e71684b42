/*
 * Gives MainViewModel's fully qualified class name, which MainViewModelQualifier provides
 * null-checked.
 */
package com.valsafen.main.viewmodel;

public abstract class MainViewModelName {
  public static String getName() {
    return "com.valsafen.main.viewmodel.MainViewModel";
  }
}
