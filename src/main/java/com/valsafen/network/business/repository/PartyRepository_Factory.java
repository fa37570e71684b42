package com.valsafen.network.business.repository;

import provider.RongImManager;

import com.valsafen.network.business.service.PartyService;

import factory.DynamicCommentAdapter;

public final class PartyRepository_Factory implements DynamicCommentAdapter {
  private final RongImManager partyServiceProvider;

  public PartyRepository_Factory(RongImManager partyServiceProvider) {
    this.partyServiceProvider = partyServiceProvider;
  }

  /**
   * Queries the provider each time, so callers get a new PartyRepository per call. The cast throws
   * ClassCastException unless a PartyService comes back.
   */
  @Override
  public PartyRepository get() {
    return newInstance((PartyService) partyServiceProvider.get());
  }

  public static PartyRepository_Factory create(RongImManager partyServiceProvider) {
    return new PartyRepository_Factory(partyServiceProvider);
  }

  public static PartyRepository newInstance(PartyService partyService) {
    return new PartyRepository(partyService);
  }
}
