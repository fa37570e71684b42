/*
 * Single-method interface that receives a FamilyDailyStarActivity for injection.
 */
package com.valsafen.mine.view;

public interface FamilyDailyStarInjector {
  void injectFamilyDailyStarActivity(FamilyDailyStarActivity familyDailyStarActivity);
}
