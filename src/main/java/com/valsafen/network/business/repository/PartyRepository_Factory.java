package com.valsafen.network.business.repository;

import javax.inject.Provider;

import com.valsafen.network.business.service.PartyService;

import dagger.internal.Factory;

public final class PartyRepository_Factory implements Factory<PartyRepository> {
  private final Provider<PartyService> partyServiceProvider;

  public PartyRepository_Factory(Provider<PartyService> partyServiceProvider) {
    this.partyServiceProvider = partyServiceProvider;
  }

  /**
   * Queries the provider each time, so callers get a new PartyRepository per call. This throws
   * ClassCastException unless a PartyService comes back.
   */
  @Override
  public PartyRepository get() {
    return newInstance(partyServiceProvider.get());
  }

  public static PartyRepository_Factory create(Provider<PartyService> partyServiceProvider) {
    return new PartyRepository_Factory(partyServiceProvider);
  }

  public static PartyRepository newInstance(PartyService partyService) {
    return new PartyRepository(partyService);
  }
}
