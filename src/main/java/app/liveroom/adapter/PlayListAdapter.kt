/*
 * Lists the song-request playlist with load-more support, and each row shows its 1-based position,
 * song name, requester and avatar. convertItem first hides every optional control, then applies
 * the playing style, and finally reveals management controls only when the signed-in uid equals
 * currentUid. For that user, the play button icon follows MusicPlayerManager.playState.
 */
package app.liveroom.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.module.LoadMoreModule
import app.liveroom.binding.LiveItemSongStationPlayListBinding
import app.user.UserSession
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.liveroom.R
import com.valsafen.liveroom.manager.MusicPlayerManager
import com.valsafen.network.business.entity.chatroom.MusicListInfo
import view.adapter.BaseBindingAdapter

/**
 *  歌曲点播 播放列表清单适配器
 */
class PlayListAdapter(currentUid: Int) :
    BaseBindingAdapter<MusicListInfo, LiveItemSongStationPlayListBinding>(), LoadMoreModule {
    /**
     * This uid is compared against the signed-in user to decide whether management controls
     * appear; init sets it from the constructor argument.
     */
    var currentUid: Int
    fun convertItem(holder: VBViewHolder<LiveItemSongStationPlayListBinding>, item: MusicListInfo) {
        val binding = holder.vb
        val tvSongName = binding.tvSongName
        // The number is getItemPosition(item) plus one, so the third item shows "3" followed by
        // three spaces and the name.
        tvSongName.setText((getItemPosition(item) + 1).toString() + "   " + item.musicName)
        binding.tvUsername.setText(item.nickName)
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context).load(item.avatar).circleCrop()
                .placeholder(com.valsafen.base.R.drawable.base_icon_placeholder_avatar)
                .into(binding.ivUserAvatar)
        }
        // All optional controls are hidden before any branch runs, so a recycled row never keeps
        // controls from its previous item; the branches below only turn them back on.
        binding.ivPlaying.setVisibility(View.GONE)
        val ivCheck = binding.ivCheck
        ivCheck.visibility = View.GONE
        binding.ivTop.setVisibility(View.GONE)
        binding.ivRemove.setVisibility(View.GONE)


        //可复用的，半透明背景播放状态
        val ll_container =
            holder.getView<LinearLayout>(R.id.room_ll_container)
        val liveTvSongName = holder.getView<TextView>(R.id.live_tv_song_name)
        //播放特效图
        val musicCheck = holder.getView<ImageView>(R.id.room_img_music_check)
        val liveIvPlaying = holder.getView<ImageView>(R.id.live_iv_playing)
        if (item.isBoolPlaying) {
            ll_container.setBackgroundResource(R.drawable.shape_song_station_play_list_check)
            liveTvSongName.setTextColor(Color.parseColor("#FF00BD"))
            if (ContextUtils.isActivityAlive(context)) {
                Glide.with(context).asGif()
                    .load(R.drawable.room_icon_music_playing)
                    .into(musicCheck)
            }
        } else {
            ll_container.background = null
            liveTvSongName.setTextColor(Color.parseColor("#FFFFFF"))
            musicCheck.visibility = View.INVISIBLE
        }
        val userInfo = UserSession.getUserInfo()
        // A missing user or a different uid skips this block, leaving the controls hidden and the
        // play icon unchanged.
        if (userInfo != null && currentUid == userInfo.uid) {
            //如果是房主 有管理权限
            if (item.isBoolPlaying) {
                //正在播放的歌曲状态
                binding.ivPlaying.visibility = View.VISIBLE
                // The check control is hidden when the playing song is the only one in data: a
                // size of 1 gives GONE, and a size of 3 gives VISIBLE.
                ivCheck.visibility =
                    if (data.size == 1) View.GONE else View.VISIBLE
                musicCheck.visibility = View.VISIBLE
                musicCheck.visibility = View.VISIBLE
            } else {
                musicCheck.visibility = View.INVISIBLE
                //如果是主持人 普通状态非播放状态
                binding.ivTop.setVisibility(View.VISIBLE)
                binding.ivRemove.setVisibility(View.VISIBLE)
            }
            // A playState equal to 1 shows the pause icon, and any other value shows the play
            // icon.
            if (MusicPlayerManager.playState == 1) {
                liveIvPlaying.setImageResource(R.drawable.room_icon_music_pause)
            } else {
                liveIvPlaying.setImageResource(R.drawable.room_icon_music_play_check)
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): LiveItemSongStationPlayListBinding {
        return LiveItemSongStationPlayListBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<LiveItemSongStationPlayListBinding>, item: MusicListInfo) {
        convertItem(holder, item)
    }

    init {
        this.currentUid = currentUid
    }
}
