/*
 * Shows SharePlatform items as rows inflated from SharePlatformTwoItemBinding, a second row layout
 * for the same data, with the item's icon and name. Rows are created through createBinding,
 * inflated without attaching to the parent, and bound through convert, which calls bindItem.
 */
package com.valsafen.share

import android.view.LayoutInflater
import android.view.ViewGroup
import view.adapter.BaseBindingAdapter
import com.valsafen.base.widget.VBViewHolder
import databinding.SharePlatformTwoItemBinding

class SharePlatformAdapterTwo : BaseBindingAdapter<SharePlatform, SharePlatformTwoItemBinding>() {

    override fun createBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
    ): SharePlatformTwoItemBinding {
        return SharePlatformTwoItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<SharePlatformTwoItemBinding>, item: SharePlatform) {
        bindItem(holder, item)
    }

    /**
     * Casts vb2 without a check, so the holder must hold a SharePlatformTwoItemBinding.
     */
    fun bindItem(holder: VBViewHolder<*>, item: SharePlatform) {
        (holder.vb2 as SharePlatformTwoItemBinding).icon.setImageResource(item.appIcon)
        (holder.vb2 as SharePlatformTwoItemBinding).title.setText(item.appName)
    }
}
