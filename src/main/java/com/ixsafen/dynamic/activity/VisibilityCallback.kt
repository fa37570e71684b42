package com.ixsafen.dynamic.activity

import com.ixsafen.dynamic.dialog.DynamicPostCommentDialog

class VisibilityCallback(var activity: DynamicDetailActivity) : DynamicPostCommentDialog.OnFilterSelectedListener {

    override fun onFilterSelected(type: Int, status: Int, content: String) {
        // Only status is forwarded, and the last argument is always 0.
        activity.dynamicViewModel.changeDynamicVisible(activity.dynamicId, status, 0)
    }

}
