package com.valsafen.mine.view;

import app.mine.adapter.ServiceProvider;

// Assigns the injected adapter field of the activity.
public abstract class ServiceListFieldInjector {
  /**
   * Overwrites the adapter field on every call; a null instance throws.
   */
  public static void injectRepository(ServiceListActivity instance, ServiceProvider repository) {
    instance.adapter = repository;
  }
}
