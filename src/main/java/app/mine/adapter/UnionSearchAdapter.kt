/*
 * Binds union search results. Each row shows the union's name, ID and circular logo alongside its
 * user's nickname, UID and circular avatar, and both images load through Glide with the same
 * placeholder.
 */
package app.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import view.adapter.BaseBindingAdapter
import mine.binding.AgencySearchItemBinding
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.mine.R
import com.valsafen.network.business.entity.mine.UnionSearchInfo
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
class UnionSearchAdapter() : BaseBindingAdapter<UnionSearchInfo, AgencySearchItemBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): AgencySearchItemBinding {
        return AgencySearchItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<AgencySearchItemBinding>, item: UnionSearchInfo) {
        holder.vb.apply {
            name.text = item.unionName
            uid.text = "ID:${item.unionId}"
            // Each image load is guarded separately by the activity-alive check. The text fields
            // are set regardless, so a row still shows its names and IDs when image loading is
            // skipped.
            if (ContextUtils.isActivityAlive(context)) {
                Glide.with(context).load(item.logo).transform(CenterCrop(), CircleCrop()).placeholder(R.drawable.mine_icon_album_placeholder).into(avatar)
            }
            userName.text = item.nickName
            userUid.text = "UID:${item.uid}"
            if (ContextUtils.isActivityAlive(context)) {
                Glide.with(context).load(item.avatar).transform(CenterCrop(), CircleCrop()).placeholder(R.drawable.mine_icon_album_placeholder).into(userAvatar)
            }
        }
    }
}
