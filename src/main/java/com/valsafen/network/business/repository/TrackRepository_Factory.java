package com.valsafen.network.business.repository;

import javax.inject.Provider;

import com.valsafen.network.business.service.TrackService;

import dagger.internal.Factory;

public final class TrackRepository_Factory implements Factory<TrackRepository> {
  private final Provider<TrackService> trackServiceProvider;

  public TrackRepository_Factory(Provider<TrackService> trackServiceProvider) {
    this.trackServiceProvider = trackServiceProvider;
  }

  /**
   * Resolves the provider on every call and returns a fresh TrackRepository. This throws
   * ClassCastException if the provided value is not a TrackService.
   */
  @Override
  public TrackRepository get() {
    return newInstance(trackServiceProvider.get());
  }

  public static TrackRepository_Factory create(Provider<TrackService> trackServiceProvider) {
    return new TrackRepository_Factory(trackServiceProvider);
  }

  public static TrackRepository newInstance(TrackService trackService) {
    return new TrackRepository(trackService);
  }
}
