/*
 * Dagger factory that turns a PayService provider into PayRepository objects, through get or
 * directly through newInstance.
 */
package com.valsafen.network.business.repository;

import javax.inject.Provider;

import com.valsafen.network.business.service.PayService;

import dagger.internal.Factory;

public final class PayRepository_Factory implements Factory<PayRepository> {
  private final Provider<PayService> payServiceProvider;

  public PayRepository_Factory(Provider<PayService> payServiceProvider) {
    this.payServiceProvider = payServiceProvider;
  }

  @Override
  public PayRepository get() {
    return newInstance(payServiceProvider.get());
  }

  /**
   * Just wraps the provider; no PayService is fetched until get runs, and each get then builds a
   * new repository.
   */
  public static PayRepository_Factory create(Provider<PayService> payServiceProvider) {
    return new PayRepository_Factory(payServiceProvider);
  }

  public static PayRepository newInstance(PayService payService) {
    return new PayRepository(payService);
  }
}
