/*
 * Dispatches a click in the share dialog, keyed by entryId, to an action on the DynamicListBean at
 * position. The action is a call on dynamicViewModel or the share view model, a child dialog
 * hosted in the fragment's childFragmentManager, a router call or a download. Every branch, except
 * the early return for id 11, then dismisses the share dialog; unmatched ids only dismiss it.
 */
package com.ixsafen.dynamic

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.ixsafen.dynamic.dialog.DynamicPostCommentDialog
import com.ixsafen.dynamic.dialog.DynamicReportDialog
import com.valsafen.base.widget.McDialog
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.dynamic.DynamicListBean
import com.valsafen.network.business.entity.dynamic.ShareInfoBean
import com.valsafen.share.DynamicShareDialog
import com.valsafen.share.ShareViewModel
import app.nav.DynamicRouter

/**
 * 分享弹窗菜单点击分发。
 */
class ShareMenuListener(
    private val fragment: DynamicListFragment,
    private val bean: DynamicListBean,
    private val position: Int,
    private val shareDialog: DynamicShareDialog,
) : DynamicShareDialog.ShareListener {

    override fun onShare(entryId: Int) {
        when (entryId) {
            // Ids 0 to 3 call dynamicEventShare only for posts whose eventType is 1; for other
            // posts, these ids just dismiss the dialog.
            0, 1, 2, 3 -> {
                if (bean.eventType == 1) {
                    fragment.shareViewModelOf()
                        .dynamicEventShare(bean.dynamicId, 1)
                }
            }

            // Ids 4 and 9 run the same action, passing the post's current isTopping along with its
            // id.
            4, 9 -> {
                fragment.dynamicViewModel.dynamicTop(bean.dynamicId, bean.isTopping)
            }

            5 -> {
                // Dialog type 0 opens with the current dynamicVisible value, and the user's choice
                // reaches changeDynamicVisible through CommentVisibilityCallback for this
                // position.
                val commentDialog = DynamicPostCommentDialog.newInstance(0, bean.dynamicVisible)
                commentDialog.setListener(
                    CommentVisibilityCallback(fragment, bean, position)
                )
                commentDialog.show(fragment.childFragmentManager, "DynamicPostCommentDialog")
            }

            6 -> {
                // Dialog type 1 opens with the current dynamicCommentLimit, and the choice reaches
                // changeDynamicComment through CommentToggleCallback.
                val commentDialog = DynamicPostCommentDialog.newInstance(1, bean.dynamicCommentLimit)
                commentDialog.setListener(
                    CommentToggleCallback(fragment, bean, position)
                )
                commentDialog.show(fragment.childFragmentManager, "DynamicPostCommentDialog")
            }

            7 -> {
                // Deletion waits for the confirm button, so dynamicDel runs only after the user
                // confirms. showNow attaches the dialog synchronously before the share dialog is
                // dismissed below.
                val deleteDialog = McDialog()
                deleteDialog.setContent(ContextUtils.getAppString(R.string.dynamic_delete_content))
                deleteDialog.setFirstButton(
                    ContextUtils.getAppString(com.valsafen.common.R.string.common_confirm),
                    onDeleteConfirmed(fragment, bean, position)
                )
                deleteDialog.showNow(fragment.childFragmentManager, "dynamicDelDialog")
            }

            8 -> {
                // The report dialog receives the post id converted to Int and the author's uid.
                DynamicReportDialog.newInstance(bean.dynamicId.toInt(), bean.info.uid)
                    .show(fragment.childFragmentManager, "DynamicReportDialog")
            }

            10 -> {
                // Origin fields describe the forwarded post; when forwardInfo or its info is null,
                // all four are empty strings.
                val originId: String?
                val originNickName: String
                val originContent: String?
                val originThumbnail: String?

                val forwardDynamicInfo = bean.forwardInfo?.info
                if (forwardDynamicInfo == null) {
                    originId = ""
                    originNickName = ""
                    originContent = ""
                    originThumbnail = ""
                } else {
                    originId = forwardDynamicInfo.dynamicId
                    // 原始动态用户昵称
                    originNickName = forwardDynamicInfo.info?.nickName ?: ""
                    originContent = forwardDynamicInfo.dynamicContent
                    val mediaList = forwardDynamicInfo.dynamicMedia
                    // The thumbnail is videoFirstPin when it is not blank, otherwise the first
                    // media entry. With no media it stays empty even if videoFirstPin is set. For
                    // example, media [a, b] with a blank pin gives a, and media [a] with pin p
                    // gives p.
                    originThumbnail = if (mediaList != null && mediaList.isNotEmpty()) {
                        if (!forwardDynamicInfo.videoFirstPin.isNullOrBlank()) forwardDynamicInfo.videoFirstPin
                        else mediaList[0]
                    } else {
                        ""
                    }
                }

                val shareInfo =
                    ShareInfoBean(
                        bean.dynamicId,
                        bean.info.avatar,
                        bean.info.nickName,
                        bean.dynamicType,
                        bean.dynamicContent,
                        bean.dynamicMedia,
                        bean.width.toDouble(),
                        bean.height.toDouble(),
                        bean.videoFirstPin,
                        originId,
                        originNickName,
                        originContent,
                        originThumbnail
                    )
                // The assembled ShareInfoBean is passed, with 1, to
                // DynamicRouter.openDynamicFriendSelectWithInfo.
                DynamicRouter.openDynamicFriendSelectWithInfo(1, shareInfo)
            }

            11 -> {
                // Posts with eventType 1 show a toast instead of downloading, and the return skips
                // dismissAllowingStateLoss, so the share dialog stays open.
                if (bean.eventType == 1) {
                    ToastUtils.showShort(fragment.getString(R.string.dynamic_can_not_download))
                    return
                }
                fragment.downloadVideo(bean)
            }

            12 -> {
                // Passes true and the position so the view model can act on this row.
                fragment.dynamicViewModel.dynamicHide(bean.dynamicId, true, position)
            }

            13 -> {
                // Hands the whole bean to checkFroward with 1.
                fragment.dynamicViewModel.checkFroward(1, bean)
            }

            else -> {}
        }
        // dismissAllowingStateLoss avoids an IllegalStateException when the fragment state has
        // already been saved.
        shareDialog.dismissAllowingStateLoss()
    }

    companion object {
        /**
         * Builds the confirm-button listener, capturing fragment, bean and position so the delete
         * runs on click with the values from when the menu was opened.
         */
        private fun onDeleteConfirmed(
            fragment: DynamicListFragment,
            bean: DynamicListBean,
            position: Int
        ) =
            View.OnClickListener {
                fragment.dynamicViewModel.dynamicDel(bean.dynamicId, position)
            }
    }
}
