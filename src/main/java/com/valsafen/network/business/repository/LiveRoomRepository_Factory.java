package com.valsafen.network.business.repository;

import javax.inject.Provider;

import com.valsafen.network.business.service.LiveRoomService;

import dagger.internal.Factory;

public final class LiveRoomRepository_Factory implements Factory<LiveRoomRepository> {
  private final Provider<LiveRoomService> liveRoomServiceProvider;

  public LiveRoomRepository_Factory(Provider<LiveRoomService> liveRoomServiceProvider) {
    this.liveRoomServiceProvider = liveRoomServiceProvider;
  }

  /**
   * Every call fetches from the provider and constructs a separate LiveRoomRepository. This
   * throws ClassCastException if the provided object is not a LiveRoomService.
   */
  @Override
  public LiveRoomRepository get() {
    return newInstance(liveRoomServiceProvider.get());
  }

  public static LiveRoomRepository_Factory create(Provider<LiveRoomService> liveRoomServiceProvider) {
    return new LiveRoomRepository_Factory(liveRoomServiceProvider);
  }

  public static LiveRoomRepository newInstance(LiveRoomService liveService) {
    return new LiveRoomRepository(liveService);
  }
}
