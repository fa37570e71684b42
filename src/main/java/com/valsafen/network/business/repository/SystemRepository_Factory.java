package com.valsafen.network.business.repository;

import javax.inject.Provider;

import com.valsafen.network.business.service.SystemService;

import dagger.internal.Factory;

public final class SystemRepository_Factory implements Factory<SystemRepository> {
  private final Provider<SystemService> systemServiceProvider;

  public SystemRepository_Factory(Provider<SystemService> systemServiceProvider) {
    this.systemServiceProvider = systemServiceProvider;
  }

  /**
   * Each call fetches from the provider and builds a new SystemRepository. A result that is not a
   * SystemService throws ClassCastException.
   */
  @Override
  public SystemRepository get() {
    return newInstance(systemServiceProvider.get());
  }

  public static SystemRepository_Factory create(Provider<SystemService> systemServiceProvider) {
    return new SystemRepository_Factory(systemServiceProvider);
  }

  public static SystemRepository newInstance(SystemService systemService) {
    return new SystemRepository(systemService);
  }
}
