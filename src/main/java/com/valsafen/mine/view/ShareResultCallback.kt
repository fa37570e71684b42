/*
 * Handles the family share dialog's choice of target. Only target id 10 acts, and only when the
 * activity's detail is loaded: it builds a ShareInfoBean from the family id, a localized line
 * carrying the current user's name, and the family icon and name. It then opens friend selection
 * with that bean and closes the dialog, while other ids do nothing here.
 */
package com.valsafen.mine.view

import com.valsafen.mine.R
import com.valsafen.network.business.entity.dynamic.ShareInfoBean
import com.valsafen.share.FamilyShareDialog
import app.nav.DynamicRouter
import app.user.UserSession

class ShareResultCallback(
    private val activity: FamilyInfoActivity,
    private val dialog: FamilyShareDialog
) : FamilyShareDialog.ShareCallback {

    override fun onShareTargetSelected(targetId: Int) {
        if (targetId == 10 && activity.familyDetailInfo != null) {
            val shareInfo = ShareInfoBean(
                activity.familyId.toString(),
                activity.getString(
                    R.string.mine_share_family_for_u,
                    UserSession.getUserInfo()?.userName
                ),
                activity.familyDetailInfo!!.familyInfo.familyIcon,
                activity.familyDetailInfo!!.familyInfo.familyName
            )
            // dismissAllowingStateLoss avoids the exception a normal dismiss throws after the
            // host's state has been saved.
            DynamicRouter.openDynamicFriendSelectWithInfo(2, shareInfo)
            dialog.dismissAllowingStateLoss()
        }
    }
}
