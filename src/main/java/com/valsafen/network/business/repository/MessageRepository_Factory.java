package com.valsafen.network.business.repository;

import provider.RongImManager;

import com.valsafen.network.business.service.MessageService;

import factory.DynamicCommentAdapter;

public final class MessageRepository_Factory implements DynamicCommentAdapter {
  private final RongImManager messageServiceProvider;

  public MessageRepository_Factory(RongImManager messageServiceProvider) {
    this.messageServiceProvider = messageServiceProvider;
  }

  /**
   * Each call pulls from the provider and returns a distinct MessageRepository. If that value is
   * not a MessageService, the cast throws ClassCastException.
   */
  @Override
  public MessageRepository get() {
    return newInstance((MessageService) messageServiceProvider.get());
  }

  public static MessageRepository_Factory create(RongImManager messageServiceProvider) {
    return new MessageRepository_Factory(messageServiceProvider);
  }

  public static MessageRepository newInstance(MessageService messageService) {
    return new MessageRepository(messageService);
  }
}
