/*
 * Single-method interface that receives a FamilyMemberSearchActivity for injection.
 */
package com.valsafen.mine.view;

public interface FamilyMemberSearchInjector {
  void injectFamilyMemberSearchActivity(FamilyMemberSearchActivity familyMemberSearchActivity);
}
