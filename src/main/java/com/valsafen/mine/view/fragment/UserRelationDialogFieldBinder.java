/*
 * Static helper that stores the given UserRelationAdapter2 in a UserRelationDialogFragment's
 * userRelationAdapter field, replacing any earlier value.
 */
package com.valsafen.mine.view.fragment;

import app.mine.adapter.UserRelationAdapter2;

public abstract class UserRelationDialogFieldBinder {

    public static void bindDialogField(UserRelationDialogFragment owner, UserRelationAdapter2 field) {
        owner.userRelationAdapter = field;
    }
}
