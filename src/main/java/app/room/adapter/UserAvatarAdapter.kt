/*
 * Shows each User as a circular avatar with the base placeholder, with no name or other fields.
 */
package app.room.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import view.adapter.BaseBindingAdapter
import app.util.isContextAlive
import com.bumptech.glide.Glide
import com.valsafen.base.R
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.network.business.entity.User
import live.binding.OnlineAudienceItemBinding

class UserAvatarAdapter : BaseBindingAdapter<User, OnlineAudienceItemBinding>() {
    override fun convert(
        holder: VBViewHolder<OnlineAudienceItemBinding>,
        item: User
    ) {
        // Glide is started only while the context is alive, so binding after the screen has
        // finished leaves the view unchanged.
        if (isContextAlive(context)) {
            Glide.with(context).load(item.avatar)
                .circleCrop()
                .placeholder(R.drawable.base_icon_placeholder_avatar)
                .into(holder.vb.avatar)
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater, parent: ViewGroup
    ): OnlineAudienceItemBinding {
        return OnlineAudienceItemBinding.inflate(inflater, parent, false)
    }
}
