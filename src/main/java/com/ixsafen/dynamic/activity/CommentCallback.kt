package com.ixsafen.dynamic.activity

import com.ixsafen.dynamic.dialog.DynamicPostCommentDialog

class CommentCallback(var activity: DynamicDetailActivity) : DynamicPostCommentDialog.OnFilterSelectedListener {

    override fun onFilterSelected(type: Int, status: Int, content: String) {
        // Only status is forwarded, and the last argument is always 0.
        activity.dynamicViewModel.changeDynamicComment(activity.dynamicId, status, 0)
    }

}
