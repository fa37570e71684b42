package com.valsafen.network.business.repository;

import javax.inject.Provider;

import com.valsafen.network.business.service.ChatRoomService;

import dagger.internal.Factory;

public final class ChatRoomRepository_Factory implements Factory<ChatRoomRepository> {
  private final Provider<ChatRoomService> chatRoomServiceProvider;

  public ChatRoomRepository_Factory(Provider<ChatRoomService> chatRoomServiceProvider) {
    this.chatRoomServiceProvider = chatRoomServiceProvider;
  }

  /**
   * Each call queries the provider and returns a fresh ChatRoomRepository. If the provider yields
   * anything other than a ChatRoomService, this throws ClassCastException.
   */
  @Override
  public ChatRoomRepository get() {
    return newInstance(chatRoomServiceProvider.get());
  }

  public static ChatRoomRepository_Factory create(Provider<ChatRoomService> chatRoomServiceProvider) {
    return new ChatRoomRepository_Factory(chatRoomServiceProvider);
  }

  public static ChatRoomRepository newInstance(ChatRoomService chatRoomService) {
    return new ChatRoomRepository(chatRoomService);
  }
}
