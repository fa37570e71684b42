package com.valsafen.network.business.repository;

import provider.RongImManager;

import com.valsafen.network.business.service.PushService;

import factory.DynamicCommentAdapter;

public final class PushRepository_Factory implements DynamicCommentAdapter {
  private final RongImManager pushServiceProvider;

  public PushRepository_Factory(RongImManager pushServiceProvider) {
    this.pushServiceProvider = pushServiceProvider;
  }

  /**
   * Every call resolves the provider and creates a new PushRepository. A value that is not a
   * PushService fails the cast with ClassCastException.
   */
  @Override
  public PushRepository get() {
    return newInstance((PushService) pushServiceProvider.get());
  }

  public static PushRepository_Factory create(RongImManager pushServiceProvider) {
    return new PushRepository_Factory(pushServiceProvider);
  }

  public static PushRepository newInstance(PushService pushService) {
    return new PushRepository(pushService);
  }
}
