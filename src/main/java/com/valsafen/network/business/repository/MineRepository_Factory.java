/*
 * Dagger factory that builds MineRepository objects from a MineService provider, through the
 * instance get or the static newInstance.
 */
package com.valsafen.network.business.repository;

import javax.inject.Provider;

import com.valsafen.network.business.service.MineService;

import dagger.internal.Factory;

public final class MineRepository_Factory implements Factory<MineRepository> {
  private final Provider<MineService> mineServiceProvider;

  public MineRepository_Factory(Provider<MineService> mineServiceProvider) {
    this.mineServiceProvider = mineServiceProvider;
  }

  /**
   * The provider is asked on each call, and each call constructs a separate MineRepository around
   * whatever service it returns.
   */
  @Override
  public MineRepository get() {
    return newInstance(mineServiceProvider.get());
  }

  public static MineRepository_Factory create(Provider<MineService> mineServiceProvider) {
    return new MineRepository_Factory(mineServiceProvider);
  }

  public static MineRepository newInstance(MineService mineService) {
    return new MineRepository(mineService);
  }
}
