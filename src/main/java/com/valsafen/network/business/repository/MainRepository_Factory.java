package com.valsafen.network.business.repository;

import provider.RongImManager;

import com.valsafen.network.business.service.MainService;

import factory.DynamicCommentAdapter;

public final class MainRepository_Factory implements DynamicCommentAdapter {
  private final RongImManager mainServiceProvider;

  public MainRepository_Factory(RongImManager mainServiceProvider) {
    this.mainServiceProvider = mainServiceProvider;
  }

  /**
   * Returns a new MainRepository per call, built from the provider's value. A non-MainService
   * result throws ClassCastException at the cast.
   */
  @Override
  public MainRepository get() {
    return newInstance((MainService) mainServiceProvider.get());
  }

  public static MainRepository_Factory create(RongImManager mainServiceProvider) {
    return new MainRepository_Factory(mainServiceProvider);
  }

  public static MainRepository newInstance(MainService mainService) {
    return new MainRepository(mainService);
  }
}
