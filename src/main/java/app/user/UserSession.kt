package app.user

import com.valsafen.common.model.MineUserInfo
import com.valsafen.common.utils.PrefsHelper
import json.JsonParser
import json.JsonUtils

/**
 * @Description user info
 */
object UserSession {
    var isLoggedIn: Boolean
        get() = PrefsHelper.getCache().getBoolean("user_status", false)
        set(status) {
            PrefsHelper.getCache().putBoolean("user_status", status)
        }

    var userInfo: MineUserInfo?
        get() {
            // After the first read, the value is served from memory. If parsing yields null, the
            // next read tries prefs again.
            if (_userInfo != null) return _userInfo
            val json = PrefsHelper.getCache().getString("user_info")
            _userInfo = JsonParser.fromJson(json, MineUserInfo::class.java)
            return _userInfo
        }
        set(mUserInfo) {
            // Keeps the memory copy and the stored JSON in step.
            _userInfo = mUserInfo
            PrefsHelper.getCache().putString("user_info", JsonUtils.toJson(mUserInfo))
        }

    var rongToken: String
        get() {
            return PrefsHelper.getCache().getString("rong_token", "")
        }
        set(token) {
            PrefsHelper.getCache().putString("rong_token", token)
            // An empty token also marks the user as logged out. Any other value leaves isLoggedIn
            // unchanged.
            if (token == "") {
                isLoggedIn = false
            }
        }

    /** 暂存最后一次登录的用户id */
    var lastUserId: Int
        get() = PrefsHelper.getCache().getInt("last_user_id", 0)
        set(id) {
            PrefsHelper.getCache().putInt("last_user_id", id)
        }

    private var _userInfo: MineUserInfo? = null

}
