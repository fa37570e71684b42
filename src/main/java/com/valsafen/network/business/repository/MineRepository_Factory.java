package com.valsafen.network.business.repository;

import provider.RongImManager;

import com.valsafen.network.business.service.MineService;

import factory.DynamicCommentAdapter;

public final class MineRepository_Factory implements DynamicCommentAdapter {
  private final RongImManager mineServiceProvider;

  public MineRepository_Factory(RongImManager mineServiceProvider) {
    this.mineServiceProvider = mineServiceProvider;
  }

  /**
   * Fetches from the provider on every call and wraps it in a new MineRepository. A
   * non-MineService value throws ClassCastException.
   */
  @Override
  public MineRepository get() {
    return newInstance((MineService) mineServiceProvider.get());
  }

  public static MineRepository_Factory create(RongImManager mineServiceProvider) {
    return new MineRepository_Factory(mineServiceProvider);
  }

  public static MineRepository newInstance(MineService mineService) {
    return new MineRepository(mineService);
  }
}
