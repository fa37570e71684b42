package com.valsafen.share;

/**
 * The name is a literal, so renaming or moving the class does not update it.
 */
public abstract class ShareViewModelName {
   // key under which the view model is registered
   public static String getClassName() {
      return "com.valsafen.share.ShareViewModel";
   }
}
