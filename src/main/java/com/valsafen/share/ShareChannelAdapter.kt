/*
 * Binds share-channel rows: createViewBinding inflates each row's binding, and convert fills it
 * with a SharePlatform's icon and name.
 */
package com.valsafen.share

import android.view.LayoutInflater
import android.view.ViewGroup
import view.adapter.BaseBindingAdapter
import com.valsafen.base.widget.VBViewHolder
import databinding.ItemShareChannelBinding

class ShareChannelAdapter : BaseBindingAdapter<SharePlatform, ItemShareChannelBinding>() {
    override fun convert(holder: VBViewHolder<ItemShareChannelBinding>, item: SharePlatform) {
        holder.vb.channelIcon.setImageResource(item.appIcon)
        holder.vb.channelName.text = item.appName
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemShareChannelBinding {
        // Passing false keeps the row unattached, leaving the parent to attach it later, while
        // parent still supplies layout params.
        return ItemShareChannelBinding.inflate(inflater, parent, false)
    }
}
