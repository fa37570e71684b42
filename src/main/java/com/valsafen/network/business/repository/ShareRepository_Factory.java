package com.valsafen.network.business.repository;

import provider.RongImManager;

import com.valsafen.network.business.service.ShareService;

import factory.DynamicCommentAdapter;

public final class ShareRepository_Factory implements DynamicCommentAdapter {
  private final RongImManager shareServiceProvider;

  public ShareRepository_Factory(RongImManager shareServiceProvider) {
    this.shareServiceProvider = shareServiceProvider;
  }

  /**
   * Each call asks the provider and returns a separate ShareRepository. If the provider does not
   * yield a ShareService, the cast throws ClassCastException.
   */
  @Override
  public ShareRepository get() {
    return newInstance((ShareService) shareServiceProvider.get());
  }

  public static ShareRepository_Factory create(RongImManager shareServiceProvider) {
    return new ShareRepository_Factory(shareServiceProvider);
  }

  public static ShareRepository newInstance(ShareService shareService) {
    return new ShareRepository(shareService);
  }
}
