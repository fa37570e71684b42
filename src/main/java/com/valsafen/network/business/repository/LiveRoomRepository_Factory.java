package com.valsafen.network.business.repository;

import provider.RongImManager;

import com.valsafen.network.business.service.LiveRoomService;

import factory.DynamicCommentAdapter;

public final class LiveRoomRepository_Factory implements DynamicCommentAdapter {
  private final RongImManager liveRoomServiceProvider;

  public LiveRoomRepository_Factory(RongImManager liveRoomServiceProvider) {
    this.liveRoomServiceProvider = liveRoomServiceProvider;
  }

  /**
   * Every call fetches from the provider and constructs a separate LiveRoomRepository. The cast
   * throws ClassCastException if the provided object is not a LiveRoomService.
   */
  @Override
  public LiveRoomRepository get() {
    return newInstance((LiveRoomService) liveRoomServiceProvider.get());
  }

  public static LiveRoomRepository_Factory create(RongImManager liveRoomServiceProvider) {
    return new LiveRoomRepository_Factory(liveRoomServiceProvider);
  }

  public static LiveRoomRepository newInstance(LiveRoomService liveService) {
    return new LiveRoomRepository(liveService);
  }
}
