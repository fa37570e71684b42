package com.valsafen.network.business.repository;

import provider.RongImManager;

import com.valsafen.network.business.service.ChatRoomService;

import factory.DynamicCommentAdapter;

public final class SongStationRepository_Factory implements DynamicCommentAdapter {
  private final RongImManager chatRoomServiceProvider;

  public SongStationRepository_Factory(RongImManager chatRoomServiceProvider) {
    this.chatRoomServiceProvider = chatRoomServiceProvider;
  }

  /**
   * Shares ChatRoomService with ChatRoomRepository_Factory rather than using a service of its own.
   * The provider is queried every call, and a new SongStationRepository is returned each time.
   */
  @Override
  public SongStationRepository get() {
    return newInstance((ChatRoomService) chatRoomServiceProvider.get());
  }

  public static SongStationRepository_Factory create(RongImManager chatRoomServiceProvider) {
    return new SongStationRepository_Factory(chatRoomServiceProvider);
  }

  public static SongStationRepository newInstance(ChatRoomService chatRoomService) {
    return new SongStationRepository(chatRoomService);
  }
}
