package com.valsafen.network.business.repository;

import provider.RongImManager;

import com.valsafen.network.business.service.LoginService;

import factory.DynamicCommentAdapter;

public final class LoginRepository_Factory implements DynamicCommentAdapter {
  private final RongImManager loginServiceProvider;

  public LoginRepository_Factory(RongImManager loginServiceProvider) {
    this.loginServiceProvider = loginServiceProvider;
  }

  /**
   * The provider is consulted on each call, yielding a new LoginRepository every time. A result
   * that is not a LoginService fails with ClassCastException.
   */
  @Override
  public LoginRepository get() {
    return newInstance((LoginService) loginServiceProvider.get());
  }

  public static LoginRepository_Factory create(RongImManager loginServiceProvider) {
    return new LoginRepository_Factory(loginServiceProvider);
  }

  public static LoginRepository newInstance(LoginService loginService) {
    return new LoginRepository(loginService);
  }
}
