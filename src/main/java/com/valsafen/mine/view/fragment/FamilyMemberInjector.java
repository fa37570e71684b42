/*
 * One-method interface whose implementer receives a FamilyMemberFragment to inject its members.
 */
package com.valsafen.mine.view.fragment;

public interface FamilyMemberInjector {
    void injectFamilyMemberFragment(FamilyMemberFragment fragment);
}
