/*
 * Supplies the fully qualified class name of the dynamic view model as a constant string.
 */
package com.ixsafen.dynamic.vm;

public abstract class DynamicViewModelClassName {
  public static String getDynamicViewModelClassName() {
    return "com.ixsafen.dynamic.vm.DynamicViewModel";
  }
}
