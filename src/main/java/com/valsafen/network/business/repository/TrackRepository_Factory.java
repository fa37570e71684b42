package com.valsafen.network.business.repository;

import provider.RongImManager;

import com.valsafen.network.business.service.TrackService;

import factory.DynamicCommentAdapter;

public final class TrackRepository_Factory implements DynamicCommentAdapter {
  private final RongImManager trackServiceProvider;

  public TrackRepository_Factory(RongImManager trackServiceProvider) {
    this.trackServiceProvider = trackServiceProvider;
  }

  /**
   * Resolves the provider on every call and returns a fresh TrackRepository. The cast throws
   * ClassCastException if the provided value is not a TrackService.
   */
  @Override
  public TrackRepository get() {
    return newInstance((TrackService) trackServiceProvider.get());
  }

  public static TrackRepository_Factory create(RongImManager trackServiceProvider) {
    return new TrackRepository_Factory(trackServiceProvider);
  }

  public static TrackRepository newInstance(TrackService trackService) {
    return new TrackRepository(trackService);
  }
}
