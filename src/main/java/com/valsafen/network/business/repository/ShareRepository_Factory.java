package com.valsafen.network.business.repository;

import javax.inject.Provider;

import com.valsafen.network.business.service.ShareService;

import dagger.internal.Factory;

public final class ShareRepository_Factory implements Factory<ShareRepository> {
  private final Provider<ShareService> shareServiceProvider;

  public ShareRepository_Factory(Provider<ShareService> shareServiceProvider) {
    this.shareServiceProvider = shareServiceProvider;
  }

  /**
   * Each call asks the provider and returns a separate ShareRepository. If the provider does not
   * yield a ShareService, this throws ClassCastException.
   */
  @Override
  public ShareRepository get() {
    return newInstance(shareServiceProvider.get());
  }

  public static ShareRepository_Factory create(Provider<ShareService> shareServiceProvider) {
    return new ShareRepository_Factory(shareServiceProvider);
  }

  public static ShareRepository newInstance(ShareService shareService) {
    return new ShareRepository(shareService);
  }
}
