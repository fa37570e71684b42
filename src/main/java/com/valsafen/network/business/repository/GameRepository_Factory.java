/*
 * Dagger factory that makes GameRepository objects from a GameService provider, either through get
 * or through the static newInstance for callers that already hold a service.
 */
package com.valsafen.network.business.repository;

import javax.inject.Provider;

import com.valsafen.network.business.service.GameService;

import dagger.internal.Factory;

public final class GameRepository_Factory implements Factory<GameRepository> {
  private final Provider<GameService> gameServiceProvider;

  public GameRepository_Factory(Provider<GameService> gameServiceProvider) {
    this.gameServiceProvider = gameServiceProvider;
  }

  /**
   * Asks the provider again on every call, so each result is a new GameRepository.
   */
  @Override
  public GameRepository get() {
    return newInstance(gameServiceProvider.get());
  }

  public static GameRepository_Factory create(Provider<GameService> gameServiceProvider) {
    return new GameRepository_Factory(gameServiceProvider);
  }

  public static GameRepository newInstance(GameService gameService) {
    return new GameRepository(gameService);
  }
}
