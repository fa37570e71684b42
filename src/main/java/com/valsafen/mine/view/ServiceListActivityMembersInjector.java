package com.valsafen.mine.view;


import app.mine.adapter.ServiceAdapter;

import javax.inject.Provider;

public final class ServiceListActivityMembersInjector {
  public final Provider<ServiceAdapter> adapterProvider;

  public ServiceListActivityMembersInjector(Provider<ServiceAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  /**
   * Static so no instance of this class is needed; replaces any adapter already assigned.
   */
  public static void injectAdapter(ServiceListActivity instance, ServiceAdapter adapter) {
    instance.adapter = adapter;
  }
}
