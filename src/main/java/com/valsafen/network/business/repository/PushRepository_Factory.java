package com.valsafen.network.business.repository;

import javax.inject.Provider;

import com.valsafen.network.business.service.PushService;

import dagger.internal.Factory;

public final class PushRepository_Factory implements Factory<PushRepository> {
  private final Provider<PushService> pushServiceProvider;

  public PushRepository_Factory(Provider<PushService> pushServiceProvider) {
    this.pushServiceProvider = pushServiceProvider;
  }

  /**
   * Every call resolves the provider and creates a new PushRepository. A value that is not a
   * PushService fails with ClassCastException.
   */
  @Override
  public PushRepository get() {
    return newInstance(pushServiceProvider.get());
  }

  public static PushRepository_Factory create(Provider<PushService> pushServiceProvider) {
    return new PushRepository_Factory(pushServiceProvider);
  }

  public static PushRepository newInstance(PushService pushService) {
    return new PushRepository(pushService);
  }
}
