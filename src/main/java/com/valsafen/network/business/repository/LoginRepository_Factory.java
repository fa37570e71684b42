/*
 * Dagger factory that turns a LoginService provider into LoginRepository objects. create wraps the
 * provider, and get builds a repository from it on demand.
 */
package com.valsafen.network.business.repository;

import javax.inject.Provider;

import com.valsafen.network.business.service.LoginService;

import dagger.internal.Factory;

public final class LoginRepository_Factory implements Factory<LoginRepository> {
  private final Provider<LoginService> loginServiceProvider;

  public LoginRepository_Factory(Provider<LoginService> loginServiceProvider) {
    this.loginServiceProvider = loginServiceProvider;
  }

  @Override
  public LoginRepository get() {
    return newInstance(loginServiceProvider.get());
  }

  public static LoginRepository_Factory create(Provider<LoginService> loginServiceProvider) {
    return new LoginRepository_Factory(loginServiceProvider);
  }

  /**
   * Bypasses the provider entirely and wraps the given service straight away, for callers that
   * already hold a LoginService.
   */
  public static LoginRepository newInstance(LoginService loginService) {
    return new LoginRepository(loginService);
  }
}
