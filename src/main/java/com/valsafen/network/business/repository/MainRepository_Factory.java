/*
 * Dagger factory that produces MainRepository objects from a MainService provider. It can be
 * reached through the create and get pair, or directly through newInstance with a service in hand.
 */
package com.valsafen.network.business.repository;

import javax.inject.Provider;

import com.valsafen.network.business.service.MainService;

import dagger.internal.Factory;

public final class MainRepository_Factory implements Factory<MainRepository> {
  private final Provider<MainService> mainServiceProvider;

  public MainRepository_Factory(Provider<MainService> mainServiceProvider) {
    this.mainServiceProvider = mainServiceProvider;
  }

  /**
   * Returns a new MainRepository per call, built from the provider's value. A non-MainService
   * result throws ClassCastException.
   */
  @Override
  public MainRepository get() {
    return newInstance(mainServiceProvider.get());
  }

  /**
   * Only stores the provider; no MainService is requested until get is called on the returned
   * factory.
   */
  public static MainRepository_Factory create(Provider<MainService> mainServiceProvider) {
    return new MainRepository_Factory(mainServiceProvider);
  }

  /**
   * Shared by get and outside callers, so constructor changes to MainRepository need updating only
   * here.
   */
  public static MainRepository newInstance(MainService mainService) {
    return new MainRepository(mainService);
  }
}
