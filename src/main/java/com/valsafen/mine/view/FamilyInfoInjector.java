/*
 * Single-method interface that receives a FamilyInfoActivity for injection.
 */
package com.valsafen.mine.view;

public interface FamilyInfoInjector {
  void injectFamilyInfoActivity(FamilyInfoActivity familyInfoActivity);
}
