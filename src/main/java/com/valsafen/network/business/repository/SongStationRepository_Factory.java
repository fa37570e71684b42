/*
 * Dagger factory that builds SongStationRepository objects from a ChatRoomService provider, the
 * same service type that ChatRoomRepository_Factory takes, not a service of its own.
 */
package com.valsafen.network.business.repository;

import javax.inject.Provider;

import com.valsafen.network.business.service.ChatRoomService;

import dagger.internal.Factory;

public final class SongStationRepository_Factory implements Factory<SongStationRepository> {
  private final Provider<ChatRoomService> chatRoomServiceProvider;

  public SongStationRepository_Factory(Provider<ChatRoomService> chatRoomServiceProvider) {
    this.chatRoomServiceProvider = chatRoomServiceProvider;
  }

  /**
   * Every call takes a service from the provider and wraps it in a new SongStationRepository;
   * whether repeated calls share one ChatRoomService depends on how the provider is scoped.
   */
  @Override
  public SongStationRepository get() {
    return newInstance(chatRoomServiceProvider.get());
  }

  public static SongStationRepository_Factory create(Provider<ChatRoomService> chatRoomServiceProvider) {
    return new SongStationRepository_Factory(chatRoomServiceProvider);
  }

  public static SongStationRepository newInstance(ChatRoomService chatRoomService) {
    return new SongStationRepository(chatRoomService);
  }
}
