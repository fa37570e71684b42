/*
 * Gives SearchViewModel's fully qualified class name, which SearchViewModelQualifier provides
 * null-checked.
 */
package com.valsafen.main.viewmodel;

public abstract class SearchViewModelName {
  public static String getName() {
    return "com.valsafen.main.viewmodel.SearchViewModel";
  }
}
