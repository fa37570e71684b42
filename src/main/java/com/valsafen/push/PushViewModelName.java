package com.valsafen.push;

/**
 * The name is a literal, so renaming or moving the class does not update it.
 */
public abstract class PushViewModelName {
   // key under which the view model is registered
   public static String getClassName() {
      return "com.valsafen.push.PushViewModel";
   }
}
