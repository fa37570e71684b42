/*
 * One-method interface whose implementer receives a FamilyMemberListFragment to inject its
 * members.
 */
package com.valsafen.mine.view.fragment;

public interface FamilyMemberListInjector {
    void injectFamilyMemberListFragment(FamilyMemberListFragment fragment);
}
