/*
 * Binds the songs in the music dialog's list and marks the current song with a tinted background,
 * highlight text and an animated GIF. The play/pause button image follows playStatus for the
 * current song only. Rows that are not current are reset to a transparent background and the plain
 * play icon, so recycled views carry no leftover highlight.
 */
package app.liveroom.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.liveroom.binding.MusicListItemBinding
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.liveroom.R
import com.valsafen.network.business.entity.chatroom.MusicListInfo
import view.adapter.BaseBindingAdapter

/**
 * 音乐弹框里面正在播放的列表
 */
class MusicPlayingAdapter : BaseBindingAdapter<MusicListInfo, MusicListItemBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): MusicListItemBinding =
        MusicListItemBinding.inflate(inflater, parent, false)

    override fun convert(holder: VBViewHolder<MusicListItemBinding>, info: MusicListInfo) = with(holder) {
        val containerLayout = getView<LinearLayout>(R.id.room_ll_container)
        val musicNameText = getView<TextView>(R.id.room_tv_music_name)
        val checkIcon = getView<ImageView>(R.id.room_img_music_check)
        val playPauseIcon = getView<ImageView>(R.id.room_img_play_status)

        musicNameText.text = info.musicName

        // The GIF is loaded on every bind of the current row, even when it will be hidden again
        // just below for a paused song.
        if (info.isPlaying) {
            containerLayout.setBackgroundColor(Color.parseColor("#20FFFFFF"))
            musicNameText.setTextColor(Color.parseColor("#FF00BD"))
            Glide.with(context)
                .asGif()
                .load(R.drawable.room_icon_music_playing)
                .into(checkIcon)
            checkIcon.visibility = View.VISIBLE

            // playStatus 1 shows the pause button and keeps the GIF running. Any other value shows
            // the play button and hides the GIF, so a paused song is marked only by its background
            // and text color.
            when (info.playStatus) {
                1 -> { // 正在播放
                    playPauseIcon.setImageResource(R.drawable.room_icon_music_pause)
                    checkIcon.visibility = View.VISIBLE
                }
                else -> { // 暂停
                    playPauseIcon.setImageResource(R.drawable.room_icon_music_play_check)
                    checkIcon.visibility = View.INVISIBLE
                }
            }
        } else {
            // A fully transparent background is set rather than left unset, which clears the
            // highlight a recycled row may still carry.
            containerLayout.setBackgroundColor(Color.parseColor("#00FFFFFF"))
            musicNameText.setTextColor(Color.parseColor("#FFFFFF"))
            checkIcon.visibility = View.INVISIBLE
            playPauseIcon.setImageResource(R.drawable.room_icon_music_play)
        }
    }
}
