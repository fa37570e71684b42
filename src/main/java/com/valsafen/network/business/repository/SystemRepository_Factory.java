package com.valsafen.network.business.repository;

import provider.RongImManager;

import com.valsafen.network.business.service.SystemService;

import factory.DynamicCommentAdapter;

public final class SystemRepository_Factory implements DynamicCommentAdapter {
  private final RongImManager systemServiceProvider;

  public SystemRepository_Factory(RongImManager systemServiceProvider) {
    this.systemServiceProvider = systemServiceProvider;
  }

  /**
   * Each call fetches from the provider and builds a new SystemRepository. A result that is not a
   * SystemService throws ClassCastException at the cast.
   */
  @Override
  public SystemRepository get() {
    return newInstance((SystemService) systemServiceProvider.get());
  }

  public static SystemRepository_Factory create(RongImManager systemServiceProvider) {
    return new SystemRepository_Factory(systemServiceProvider);
  }

  public static SystemRepository newInstance(SystemService systemService) {
    return new SystemRepository(systemService);
  }
}
