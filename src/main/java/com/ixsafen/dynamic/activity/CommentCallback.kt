package com.ixsafen.dynamic.activity

import com.ixsafen.dynamic.dialog.DynamicPostCommentDialog

class CommentCallback(var activity: DynamicDetailActivity) : DynamicPostCommentDialog.OnFilterSelectedListener {

    override fun onFilterSelected(para1: Int, para2: Int, content: String) {
        // Only the second argument is forwarded, and the last argument is always 0.
        activity.dynamicViewModel.changeDynamicComment(activity.dynamicId, para2, 0)
    }

}
