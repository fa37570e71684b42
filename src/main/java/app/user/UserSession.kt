/*
 * Persists the signed-in user's session in the default PrefsHelper store: login flag, profile,
 * token and last user id, each under its own key. Only userInfo is cached in memory after its
 * first read or write, so later reads skip JSON parsing. The other properties hit storage on every
 * access. Setting rongToken to an empty string also clears the login flag. The functions at the
 * end expose the same properties under Java-visible names.
 */
package app.user

import com.valsafen.common.model.MineUserInfo
import com.valsafen.common.utils.PrefsHelper
import app.json.MCJsonUtil

/**
 * @Description user info
 */
object UserSession {
    var isLoggedIn: Boolean
        get() = PrefsHelper.getDefault().getBoolean("user_status", false)
        set(status) {
            PrefsHelper.getDefault().putBoolean("user_status", status)
        }

    var userInfo: MineUserInfo?
        get() {
            // The cache is filled only by a non-null result, so a missing or unparsable entry is
            // re-read on each call.
            if (_userInfo != null) return _userInfo
            val json = PrefsHelper.getDefault().getString("user_info")
            _userInfo = MCJsonUtil.fromJsonClass(json, MineUserInfo::class.java)
            return _userInfo
        }
        set(mUserInfo) {
            _userInfo = mUserInfo
            PrefsHelper.getDefault().putString("user_info", MCJsonUtil.toJson(mUserInfo))
        }

    var rongToken: String
        get() {
            return PrefsHelper.getDefault().getString("rong_token", "") ?: ""
        }
        set(token) {
            PrefsHelper.getDefault().putString("rong_token", token)
            if (token == "") {
                isLoggedIn = false
            }
        }

    /** 暂存最后一次登录的用户id */
    var lastUserId: Int
        get() = PrefsHelper.getDefault().getInt("last_user_id", 0)
        set(id) {
            PrefsHelper.getDefault().putInt("last_user_id", id)
        }

    private var _userInfo: MineUserInfo? = null

    // The same values under the function names most callers use.
    @JvmName("isLoggedInFn") fun isLoggedIn() = isLoggedIn
    fun needsLogin() = isLoggedIn
    @JvmName("getUserInfoFn") fun getUserInfo() = userInfo
    @JvmName("setUserInfoFn") fun setUserInfo(info: MineUserInfo?) { userInfo = info }
    @JvmName("setLoggedInFn") fun setLoggedIn(status: Boolean) { isLoggedIn = status }
    @JvmName("setRongTokenFn") fun setRongToken(token: String) { rongToken = token }
    @JvmName("setLastUserIdFn") fun setLastUserId(id: Int) { lastUserId = id }
    @JvmName("getLastUserIdFn") fun getLastUserId() = lastUserId

}
