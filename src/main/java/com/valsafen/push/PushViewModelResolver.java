package com.valsafen.push;

import provision.NullChecks;
import provision.ValueFactory;

public abstract class PushViewModelResolver implements ValueFactory {
   /**
    * getClassName returns a literal, so this null check never throws.
    */
   public static String resolve() {
      return (String)NullChecks.checkNotNull(PushViewModelName.getClassName());
   }
}
