/*
 * Bridges the comment-filter dialog to the fragment's view model: the selected filterType goes to
 * changeDynamicComment with the post's dynamicId and the list position captured at construction.
 */
package com.ixsafen.dynamic

import com.ixsafen.dynamic.dialog.DynamicPostCommentDialog
import com.valsafen.network.business.entity.dynamic.DynamicListBean

class CommentToggleCallback(
    private val fragment: DynamicListFragment,
    private val bean: DynamicListBean,
    private val position: Int
) : DynamicPostCommentDialog.OnFilterSelectedListener {

    override fun onFilterSelected(
        dialogType: Int,
        filterType: Int,
        content: String
    ) {
        fragment.dynamicViewModel
            .changeDynamicComment(bean.dynamicId, filterType, position)
    }
}
