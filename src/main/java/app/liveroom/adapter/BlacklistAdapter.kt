/*
 * Binds each blacklist entry into an inflated item view: createBinding inflates the row without
 * attaching it to the parent, and convert hands every row to convertItem, which fills in avatar,
 * nickname and ID.
 */
package app.liveroom.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.base.R
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.mine.BlackInfo
import app.liveroom.binding.BlacklistItemBinding
import view.adapter.BaseBindingAdapter

/**
 * 黑名单列表
 */
class BlacklistAdapter : BaseBindingAdapter<BlackInfo, BlacklistItemBinding>() {
    fun convertItem(holder: VBViewHolder<BlacklistItemBinding>, item: BlackInfo) {
        val binding = holder.vb
        // 设置头像
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context).load(item.avatar)
                .circleCrop()
                .placeholder(R.drawable.base_icon_placeholder_avatar)
                .into(binding.ivAvatar)
        }
        binding.tvNickname.text = item.nickName
        binding.tvId.text = "ID:" + item.uid
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BlacklistItemBinding {
        return BlacklistItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<BlacklistItemBinding>, item: BlackInfo) {
        convertItem(holder, item)
    }
}
