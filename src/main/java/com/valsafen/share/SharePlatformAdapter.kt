/*
 * Shows SharePlatform items as rows inflated from SharePlatformItemBinding, each with the item's
 * icon and name. The base adapter creates rows through createBinding, inflated without attaching
 * to the parent, and binds them through convert, which hands off to bindItem.
 */
package com.valsafen.share

import android.view.LayoutInflater
import android.view.ViewGroup
import view.adapter.BaseBindingAdapter
import com.valsafen.base.widget.VBViewHolder
import databinding.SharePlatformItemBinding

class SharePlatformAdapter : BaseBindingAdapter<SharePlatform, SharePlatformItemBinding>() {

    override fun createBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
    ): SharePlatformItemBinding {
        return SharePlatformItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<SharePlatformItemBinding>, item: SharePlatform) {
        bindItem(holder, item)
    }

    /**
     * Casts vb2 without a check, so the holder must hold a SharePlatformItemBinding.
     */
    fun bindItem(holder: VBViewHolder<*>, item: SharePlatform) {
        (holder.vb2 as SharePlatformItemBinding).icon.setImageResource(item.appIcon)
        (holder.vb2 as SharePlatformItemBinding).title.setText(item.appName)
    }
}
