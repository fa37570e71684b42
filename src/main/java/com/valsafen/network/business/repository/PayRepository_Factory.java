package com.valsafen.network.business.repository;

import provider.RongImManager;

import com.valsafen.network.business.service.PayService;

import factory.DynamicCommentAdapter;

public final class PayRepository_Factory implements DynamicCommentAdapter {
  private final RongImManager payServiceProvider;

  public PayRepository_Factory(RongImManager payServiceProvider) {
    this.payServiceProvider = payServiceProvider;
  }

  /**
   * Builds a fresh PayRepository on each call from the provider's value. A result that is not a
   * PayService throws ClassCastException.
   */
  @Override
  public PayRepository get() {
    return newInstance((PayService) payServiceProvider.get());
  }

  public static PayRepository_Factory create(RongImManager payServiceProvider) {
    return new PayRepository_Factory(payServiceProvider);
  }

  public static PayRepository newInstance(PayService payService) {
    return new PayRepository(payService);
  }
}
