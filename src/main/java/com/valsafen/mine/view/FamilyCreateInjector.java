/*
 * Single-method interface that receives a FamilyCreateActivity for injection.
 */
package com.valsafen.mine.view;

public interface FamilyCreateInjector {
  void injectFamilyCreateActivity(FamilyCreateActivity familyCreateActivity);
}
