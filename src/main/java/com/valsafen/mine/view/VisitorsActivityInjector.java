/*
 * One-method contract for injecting dependencies into a VisitorsActivity instance.
 */
package com.valsafen.mine.view;

public interface VisitorsActivityInjector {
  void inject(VisitorsActivity visitorsActivity);
}
