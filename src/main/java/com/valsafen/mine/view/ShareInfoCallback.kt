/*
 * Receives a loaded user profile and opens a share dialog for it. invoke copies the avatar,
 * nickname and uid into a ShareUserInfo. showShareDialog then joins the app config's personal H5
 * page with the two encrypted strings into a share link and shows ShareDialogFragment on the
 * activity's fragment manager.
 */
package com.valsafen.mine.view

import app.user.AppConfigManager
import com.valsafen.im.service.model.ShareUserInfo
import com.valsafen.network.business.entity.mine.UserDetailsInfo
import com.valsafen.share.ShareDialogFragment

class ShareInfoCallback(
    private val userEncryptData: String,
    private val cpEncryptData: String,
    private val activity: UserDetailsActivity
) : Function1<UserDetailsInfo, Unit> {

    override fun invoke(userDetailInfo: UserDetailsInfo) {
        // 构建 ShareUserInfo
        val shareUserInfo = ShareUserInfo(
            headerUrl = userDetailInfo.avatar,
            nickName = userDetailInfo.nickName,
            uid = userDetailInfo.uid.toString()
        )
        showShareDialog(
            shareUserInfo,
            userEncryptData,
            cpEncryptData,
        )
    }

    private fun showShareDialog(shareUserInfo: ShareUserInfo, userEncryptData: String, cpEncryptData: String) {
        // When no config info is available, no dialog is shown.
        AppConfigManager.getConfigInfo()?.let {
            val h5Url = it.h5Management.personal
            // For example, personal "P", userEncryptData "U" and cpEncryptData "C" give
            // "P?v=U&cpInfo=C".
            val shareUrl = "$h5Url?v=$userEncryptData&cpInfo=$cpEncryptData"

            // 使用 ShareDialogFragment 显示分享弹窗
            val shareDialogFragment = ShareDialogFragment.newInstance(
                targetId = shareUserInfo.uid!!.toInt(),
                shareType = 1,
                router = "profile", // 来源
                sharePath = shareUrl
            )
            // showNow commits the dialog synchronously, so it is attached before this call
            // returns.
            shareDialogFragment.showNow(activity.supportFragmentManager, "ShareDialogFragment")
        }
    }
}
