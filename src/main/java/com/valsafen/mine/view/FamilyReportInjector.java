/*
 * Single-method interface that receives a FamilyReportActivity for injection.
 */
package com.valsafen.mine.view;

public interface FamilyReportInjector {
  void injectFamilyReportActivity(FamilyReportActivity familyReportActivity);
}
