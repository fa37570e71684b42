/*
 * Single-method interface that receives a FamilySearchActivity for injection.
 */
package com.valsafen.mine.view;

public interface FamilySearchInjector {
  void injectFamilySearchActivity(FamilySearchActivity familySearchActivity);
}
