package com.valsafen.network.business.repository;

import provider.RongImManager;

import com.valsafen.network.business.service.GiftService;

import factory.DynamicCommentAdapter;

public final class GiftRepository_Factory implements DynamicCommentAdapter {
  private final RongImManager giftServiceProvider;

  public GiftRepository_Factory(RongImManager giftServiceProvider) {
    this.giftServiceProvider = giftServiceProvider;
  }

  /**
   * Builds a new GiftRepository per call from the provider's current value. The cast throws
   * ClassCastException unless that value is a GiftService.
   */
  @Override
  public GiftRepository get() {
    return newInstance((GiftService) giftServiceProvider.get());
  }

  public static GiftRepository_Factory create(RongImManager giftServiceProvider) {
    return new GiftRepository_Factory(giftServiceProvider);
  }

  public static GiftRepository newInstance(GiftService giftService) {
    return new GiftRepository(giftService);
  }
}
