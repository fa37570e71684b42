/*
 * Single-method interface that receives a FamilySetActivity for injection.
 */
package com.valsafen.mine.view;

public interface FamilySetInjector {
  void injectFamilySetActivity(FamilySetActivity familySetActivity);
}
