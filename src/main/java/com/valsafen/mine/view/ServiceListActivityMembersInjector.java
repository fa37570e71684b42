/*
 * Holds a ServiceProvider provider and a static setter that stores a given ServiceProvider in a
 * ServiceListActivity's adapter field.
 */
package com.valsafen.mine.view;


import app.mine.adapter.ServiceProvider;

import javax.inject.Provider;

public final class ServiceListActivityMembersInjector {
  public final Provider<ServiceProvider> adapterProvider;

  public ServiceListActivityMembersInjector(Provider<ServiceProvider> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  /**
   * Repeated calls replace the earlier value. A null instance throws NullPointerException.
   */
  public static void injectAdapter(ServiceListActivity instance, ServiceProvider adapter) {
    instance.adapter = adapter;
  }
}
