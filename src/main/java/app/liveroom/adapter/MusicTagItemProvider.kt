/*
 * Binds one music tag chip, showing the tag text and a highlight background only while the tag is
 * checked.
 */
package app.liveroom.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.liveroom.binding.RoomItemMusicTagBinding
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.liveroom.R
import com.valsafen.network.business.entity.chatroom.MusicTagInfo
import view.adapter.BaseBindingAdapter

class MusicTagItemProvider : BaseBindingAdapter<MusicTagInfo, RoomItemMusicTagBinding>() {
    override fun convert(viewHolder: VBViewHolder<RoomItemMusicTagBinding>, musicTagInfo: MusicTagInfo) {
        val textView = viewHolder.getView<TextView>(R.id.room_tv_tag)
        textView.text = musicTagInfo.value
        // Both branches set the background, so a recycled chip never keeps the highlight of the
        // tag it showed before. Setting null removes the background entirely rather than restoring
        // a layout default.
        if (musicTagInfo.checked) {
            textView.background = ContextCompat.getDrawable(
                textView.context,
                R.drawable.live_shape_music_tag
            )
        } else {
            textView.background = null
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RoomItemMusicTagBinding {
        return RoomItemMusicTagBinding.inflate(inflater, parent, false)

    }
}
