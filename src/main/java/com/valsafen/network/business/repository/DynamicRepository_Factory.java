package com.valsafen.network.business.repository;

import provider.RongImManager;

import com.valsafen.network.business.service.DynamicService;

import factory.DynamicCommentAdapter;

public final class DynamicRepository_Factory implements DynamicCommentAdapter {
  private final RongImManager dynamicServiceProvider;

  public DynamicRepository_Factory(RongImManager dynamicServiceProvider) {
    this.dynamicServiceProvider = dynamicServiceProvider;
  }

  /**
   * Resolves the provider per call, so every DynamicRepository is a new instance. A result that is
   * not a DynamicService throws ClassCastException at the cast.
   */
  @Override
  public DynamicRepository get() {
    return newInstance((DynamicService) dynamicServiceProvider.get());
  }

  public static DynamicRepository_Factory create(RongImManager dynamicServiceProvider) {
    return new DynamicRepository_Factory(dynamicServiceProvider);
  }

  public static DynamicRepository newInstance(DynamicService dynamicService) {
    return new DynamicRepository(dynamicService);
  }
}
