/*
 * Single-method interface that receives a FamilyNewMembersActivity for injection.
 */
package com.valsafen.mine.view;

public interface FamilyNewMembersInjector {
  void injectFamilyNewMembersActivity(FamilyNewMembersActivity familyNewMembersActivity);
}
