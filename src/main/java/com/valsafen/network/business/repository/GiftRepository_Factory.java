package com.valsafen.network.business.repository;

import javax.inject.Provider;

import com.valsafen.network.business.service.GiftService;

import dagger.internal.Factory;

public final class GiftRepository_Factory implements Factory<GiftRepository> {
  private final Provider<GiftService> giftServiceProvider;

  public GiftRepository_Factory(Provider<GiftService> giftServiceProvider) {
    this.giftServiceProvider = giftServiceProvider;
  }

  /**
   * Builds a new GiftRepository per call from the provider's current value. This throws
   * ClassCastException unless that value is a GiftService.
   */
  @Override
  public GiftRepository get() {
    return newInstance(giftServiceProvider.get());
  }

  public static GiftRepository_Factory create(Provider<GiftService> giftServiceProvider) {
    return new GiftRepository_Factory(giftServiceProvider);
  }

  public static GiftRepository newInstance(GiftService giftService) {
    return new GiftRepository(giftService);
  }
}
