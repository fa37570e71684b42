package com.valsafen.network.business.repository;

import javax.inject.Provider;

import com.valsafen.network.business.service.DynamicService;

import dagger.internal.Factory;

public final class DynamicRepository_Factory implements Factory<DynamicRepository> {
  private final Provider<DynamicService> dynamicServiceProvider;

  public DynamicRepository_Factory(Provider<DynamicService> dynamicServiceProvider) {
    this.dynamicServiceProvider = dynamicServiceProvider;
  }

  /**
   * Resolves the provider per call, so every DynamicRepository is a new instance. A result that is
   * not a DynamicService throws ClassCastException.
   */
  @Override
  public DynamicRepository get() {
    return newInstance(dynamicServiceProvider.get());
  }

  public static DynamicRepository_Factory create(Provider<DynamicService> dynamicServiceProvider) {
    return new DynamicRepository_Factory(dynamicServiceProvider);
  }

  public static DynamicRepository newInstance(DynamicService dynamicService) {
    return new DynamicRepository(dynamicService);
  }
}
