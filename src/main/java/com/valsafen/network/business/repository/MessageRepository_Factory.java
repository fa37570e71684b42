package com.valsafen.network.business.repository;

import javax.inject.Provider;

import com.valsafen.network.business.service.MessageService;

import dagger.internal.Factory;

public final class MessageRepository_Factory implements Factory<MessageRepository> {
  private final Provider<MessageService> messageServiceProvider;

  public MessageRepository_Factory(Provider<MessageService> messageServiceProvider) {
    this.messageServiceProvider = messageServiceProvider;
  }

  /**
   * Each call pulls from the provider and returns a distinct MessageRepository. If that value is
   * not a MessageService, this throws ClassCastException.
   */
  @Override
  public MessageRepository get() {
    return newInstance(messageServiceProvider.get());
  }

  public static MessageRepository_Factory create(Provider<MessageService> messageServiceProvider) {
    return new MessageRepository_Factory(messageServiceProvider);
  }

  public static MessageRepository newInstance(MessageService messageService) {
    return new MessageRepository(messageService);
  }
}
