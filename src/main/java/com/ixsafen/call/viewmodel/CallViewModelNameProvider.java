package com.ixsafen.call.viewmodel;

import provider.Provider;

import lookup.ClassLookup;

public final class CallViewModelNameProvider implements Provider {
  public static String getCallViewModelName() {
    // Resolution runs on every call; nothing here caches the result.
    return ClassLookup.resolve(CallViewModelClassName.getClassName());
  }

  @Override
  public String get() {
    return getCallViewModelName();
  }
}
