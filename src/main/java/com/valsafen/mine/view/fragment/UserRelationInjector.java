/*
 * This is the type that Hilt_UserRelationFragment.inject casts its component to before injecting
 * the fragment.
 */
package com.valsafen.mine.view.fragment;

public interface UserRelationInjector {
    void injectUserRelationFragment(UserRelationFragment fragment);
}
