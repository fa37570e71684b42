/*
 * This is the type that Hilt_UserRelationDialogFragment.inject casts its component to before
 * injecting the fragment.
 */
package com.valsafen.mine.view.fragment;

public interface UserRelationDialogInjector {
    void injectUserRelationDialogFragment(UserRelationDialogFragment fragment);
}
