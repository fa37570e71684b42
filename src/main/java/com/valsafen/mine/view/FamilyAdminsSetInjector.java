/*
 * Single-method interface that receives a FamilyAdminsSetActivity for injection.
 */
package com.valsafen.mine.view;

public interface FamilyAdminsSetInjector {
  void injectFamilyAdminsSetActivity(FamilyAdminsSetActivity familyAdminsSetActivity);
}
