/*
 * When an image in a ThreeGridLayout is tapped, opens the photo preview with the tapped list and
 * position, the activity's gridShareImg view and the info's uid as a string.
 */
package com.ixsafen.dynamic.activity

import com.ixsafen.dynamic.util.PhotoPreviewHelper
import com.ixsafen.dynamic.widget.ThreeGridLayout
import com.valsafen.network.business.entity.dynamic.DynamicUserInfo

class ImageClickListener(var layout: ThreeGridLayout,var activity: DynamicDetailActivity,var info: DynamicUserInfo) : ThreeGridLayout.OnItemClickListener {
    override fun onItemClick(list: List<String>, position: Int) {
        PhotoPreviewHelper.getInstance(layout.context).showPreview(activity.viewBinding.gridShareImg, list, position, info.uid.toString())
    }
}
