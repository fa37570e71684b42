/*
 * Single-method interface that receives a FamilyAdminsEditActivity for injection.
 */
package com.valsafen.mine.view;

public interface FamilyAdminsEditInjector {
  void injectFamilyAdminsEditActivity(FamilyAdminsEditActivity familyAdminsEditActivity);
}
