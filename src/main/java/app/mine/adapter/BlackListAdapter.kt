/*
 * Binds blocked-user rows with a circular avatar and a nickname; the avatar load is skipped when
 * the activity is no longer alive.
 */
package app.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.R
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.mine.BlackInfo
import mine.binding.BlacklistItemBinding
import view.adapter.BaseBindingAdapter
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop

class BlackListAdapter: BaseBindingAdapter<BlackInfo, BlacklistItemBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): BlacklistItemBinding {
        return BlacklistItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<BlacklistItemBinding>, item: BlackInfo) {
        if (ContextUtils.isActivityAlive(context)) {
            // CenterCrop runs before CircleCrop, so a non-square avatar is first cropped to fill a
            // square and then masked to a circle. The common avatar placeholder shows until the
            // image arrives.
            Glide.with(context).load(item.avatar)
                .transform(CenterCrop(), CircleCrop())
                .placeholder(R.drawable.common_icon_placeholder_avatar)
                .into(holder.vb.ivAvatar)
        }
        holder.vb.tvNickName.text = item.nickName
    }
}
