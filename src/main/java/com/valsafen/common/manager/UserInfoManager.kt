/*
 * Keeps the last user id and the current user in default preferences; the user is also cached in
 * memory, loaded from its stored JSON on first read and written through on every assignment.
 */
package com.valsafen.common.manager

import app.json.MCJsonUtil
import app.json.toJsonString
import com.valsafen.common.model.MineUserInfo
import com.valsafen.common.utils.PrefsHelper

object UserInfoManager {
    var lastUserId: Int
        get() = PrefsHelper.getDefault().getInt("last_user_id", 0)
        set(id) = PrefsHelper.getDefault().putInt("last_user_id", id)

    var currentUser: MineUserInfo? = null
        get() {
            if (field == null) field =
                MCJsonUtil.fromJsonClass(PrefsHelper.getDefault().getString("user_info"), MineUserInfo::class.java)
            return field
        }
        set(user) {
            field = user
            PrefsHelper.getDefault().putString("user_info", user.toJsonString())
        }
}
