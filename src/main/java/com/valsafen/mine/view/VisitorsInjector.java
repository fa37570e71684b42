/*
 * Hilt_VisitorsActivity casts its generated component to this type to inject itself.
 */
package com.valsafen.mine.view;

public interface VisitorsInjector {
  void injectVisitorsActivity(VisitorsActivity visitorsActivity);
}
