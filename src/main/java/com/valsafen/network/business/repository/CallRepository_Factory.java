package com.valsafen.network.business.repository;

import provider.RongImManager;

import com.valsafen.network.business.service.CallService;

import factory.DynamicCommentAdapter;

public final class CallRepository_Factory implements DynamicCommentAdapter {
  private final RongImManager callServiceProvider;

  public CallRepository_Factory(RongImManager callServiceProvider) {
    this.callServiceProvider = callServiceProvider;
  }

  /**
   * Asks the provider on every call and builds a new CallRepository each time. A non-CallService
   * result fails the cast with ClassCastException.
   */
  @Override
  public CallRepository get() {
    return newInstance((CallService) callServiceProvider.get());
  }

  public static CallRepository_Factory create(RongImManager callServiceProvider) {
    return new CallRepository_Factory(callServiceProvider);
  }

  public static CallRepository newInstance(CallService callService) {
    return new CallRepository(callService);
  }
}
