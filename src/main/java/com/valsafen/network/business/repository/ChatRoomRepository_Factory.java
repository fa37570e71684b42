package com.valsafen.network.business.repository;

import provider.RongImManager;

import com.valsafen.network.business.service.ChatRoomService;

import factory.DynamicCommentAdapter;

public final class ChatRoomRepository_Factory implements DynamicCommentAdapter {
  private final RongImManager chatRoomServiceProvider;

  public ChatRoomRepository_Factory(RongImManager chatRoomServiceProvider) {
    this.chatRoomServiceProvider = chatRoomServiceProvider;
  }

  /**
   * Each call queries the provider and returns a fresh ChatRoomRepository. If the provider yields
   * anything other than a ChatRoomService, the cast throws ClassCastException.
   */
  @Override
  public ChatRoomRepository get() {
    return newInstance((ChatRoomService) chatRoomServiceProvider.get());
  }

  public static ChatRoomRepository_Factory create(RongImManager chatRoomServiceProvider) {
    return new ChatRoomRepository_Factory(chatRoomServiceProvider);
  }

  public static ChatRoomRepository newInstance(ChatRoomService chatRoomService) {
    return new ChatRoomRepository(chatRoomService);
  }
}
