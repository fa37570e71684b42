package com.valsafen.network.business.repository;

import provider.RongImManager;

import com.valsafen.network.business.service.GameService;

import factory.DynamicCommentAdapter;

public final class GameRepository_Factory implements DynamicCommentAdapter {
  private final RongImManager gameServiceProvider;

  public GameRepository_Factory(RongImManager gameServiceProvider) {
    this.gameServiceProvider = gameServiceProvider;
  }

  /**
   * Queries the provider on every call and wraps the result in a new GameRepository. A
   * non-GameService value throws ClassCastException.
   */
  @Override
  public GameRepository get() {
    return newInstance((GameService) gameServiceProvider.get());
  }

  public static GameRepository_Factory create(RongImManager gameServiceProvider) {
    return new GameRepository_Factory(gameServiceProvider);
  }

  public static GameRepository newInstance(GameService gameService) {
    return new GameRepository(gameService);
  }
}
