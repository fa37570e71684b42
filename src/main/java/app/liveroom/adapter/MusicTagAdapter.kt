/*
 * Shows hot music tags under the search filter, each with a selected background and an optional
 * count badge, bound through convertItem.
 */
package app.liveroom.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.liveroom.R
import com.valsafen.network.business.entity.chatroom.MusicTagInfo
import app.liveroom.binding.RoomItemMusicTagBinding
import view.adapter.BaseBindingAdapter

/**
 * 搜索筛选框下面热门标签Adapter
 */
class MusicTagAdapter : BaseBindingAdapter<MusicTagInfo, RoomItemMusicTagBinding>() {
    fun convertItem(holder: VBViewHolder<RoomItemMusicTagBinding>, item: MusicTagInfo) {
        val tag = holder.getView<TextView>(R.id.room_tv_tag)
        val tvCount = holder.getView<TextView>(R.id.room_tv_count)
        tag.text = item.value

        //默认 未选中，item背景
        if (item.checked) {
            tag.background = ContextCompat.getDrawable(tag.context, R.drawable.live_shape_music_tag)
        } else {
            tag.background = null
        }

        //数量
        if (item.count != 0) {
            tvCount.text = if (item.count > 99) "99" else item.count.toString()
            tvCount.visibility = View.VISIBLE
        } else {
            tvCount.visibility = View.GONE
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): RoomItemMusicTagBinding {
        return RoomItemMusicTagBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<RoomItemMusicTagBinding>, item: MusicTagInfo) {
        convertItem(holder, item)
    }
}
