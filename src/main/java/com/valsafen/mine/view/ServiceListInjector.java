/*
 * Single-method interface that receives a ServiceListActivity for injection.
 */
package com.valsafen.mine.view;

public interface ServiceListInjector {
  void injectServiceListActivity(ServiceListActivity serviceListActivity);
}
