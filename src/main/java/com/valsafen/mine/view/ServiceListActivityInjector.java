/*
 * One-method contract for injecting dependencies into a ServiceListActivity instance.
 */
package com.valsafen.mine.view;

public interface ServiceListActivityInjector {
  void inject(ServiceListActivity serviceListActivity);
}
