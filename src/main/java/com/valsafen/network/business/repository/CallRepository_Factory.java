package com.valsafen.network.business.repository;

import javax.inject.Provider;

import com.valsafen.network.business.service.CallService;

import dagger.internal.Factory;

public final class CallRepository_Factory implements Factory<CallRepository> {
  private final Provider<CallService> callServiceProvider;

  public CallRepository_Factory(Provider<CallService> callServiceProvider) {
    this.callServiceProvider = callServiceProvider;
  }

  /**
   * Asks the provider on every call and builds a new CallRepository each time. A non-CallService
   * result fails with ClassCastException.
   */
  @Override
  public CallRepository get() {
    return newInstance(callServiceProvider.get());
  }

  public static CallRepository_Factory create(Provider<CallService> callServiceProvider) {
    return new CallRepository_Factory(callServiceProvider);
  }

  public static CallRepository newInstance(CallService callService) {
    return new CallRepository(callService);
  }
}
