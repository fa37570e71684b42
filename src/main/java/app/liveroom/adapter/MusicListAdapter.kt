/*
 * Binds a pageable list of songs, each with the song name, the user's nickname and a round avatar.
 * LoadMoreModule lets the list take appended pages. Each bind fully resets the two text fields,
 * while the avatar is loaded asynchronously through Glide.
 */
package app.liveroom.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.liveroom.binding.SongStationListenedBinding
import com.bumptech.glide.Glide
import com.valsafen.base.R
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.chatroom.MusicListInfo
import com.chad.library.adapter.base.module.LoadMoreModule
import view.adapter.BaseBindingAdapter

class MusicListAdapter : BaseBindingAdapter<MusicListInfo, SongStationListenedBinding>() , LoadMoreModule {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): SongStationListenedBinding =
        SongStationListenedBinding.inflate(inflater, parent, false)

    override fun convert(holder: VBViewHolder<SongStationListenedBinding>, item: MusicListInfo) = with(holder.vb) {
        liveTvSongName.text = item.musicName
        liveTvUsername.text = item.nickName
        // Glide.with refuses to start a load for a destroyed activity, so the load is skipped then
        // and the avatar view keeps whatever it last showed.
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context)
                .load(item.avatar)
                .circleCrop()
                .placeholder(R.drawable.base_icon_placeholder_avatar)
                .into(liveIvUserAvatar)
        }
    }

}
