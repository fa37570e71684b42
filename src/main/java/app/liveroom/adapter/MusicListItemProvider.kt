/*
 * Binds one song row whose look depends on a private mode, set through setMode and starting at 1.
 * Mode 1 reflects playback by marking the playing song and swapping a play or pause icon. Modes 2
 * and 3 instead show whether the song is already held, checked through isDownload or
 * MusicListManager for the current user, and mode 2 also shows download progress. In every mode a
 * playing row gets a tinted background and a highlighted name.
 */
package app.liveroom.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.liveroom.binding.RoomItemMusicSearchBinding
import app.user.UserSession
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.liveroom.R
import com.valsafen.liveroom.manager.MusicListManager
import com.valsafen.liveroom.widget.DownLoadRoundProgressView
import com.valsafen.network.business.entity.chatroom.MusicListInfo
import view.adapter.BaseBindingAdapter

class MusicListItemProvider : BaseBindingAdapter<MusicListInfo, RoomItemMusicSearchBinding>() {
    /**
     * Mode values other than 1, 2 and 3 leave everything except the song name as the row last
     * showed it.
     */
    private var mode = 1
    override fun convert(viewHolder: VBViewHolder<RoomItemMusicSearchBinding>, item: MusicListInfo) {
        val containerLayout = viewHolder.getView<LinearLayout>(R.id.room_ll_container)
        val musicName = viewHolder.getView<TextView>(R.id.room_tv_music_name)
        val playingImg = viewHolder.getView<ImageView>(R.id.room_img_music_playing)
        val playStatus = viewHolder.getView<ImageView>(R.id.room_img_play_status)
        val downloadProgress = viewHolder.getView<DownLoadRoundProgressView>(R.id.room_down_load_progress)
        musicName.text = item.musicName
        if (mode == 1){
            if (item.isPlaying){
                // #20FFFFFF is white at alpha 0x20, about 12% opacity, which gives a faint
                // highlight; the non-playing branch uses alpha 00, which is fully transparent.
                containerLayout.setBackgroundColor(Color.parseColor("#20FFFFFF"))
                musicName.setTextColor(Color.parseColor("#FF00BD"))
                playingImg.visibility = View.VISIBLE
                Glide.with(context).asGif().load(R.drawable.room_icon_music_playing).into(playingImg)
                // playStatus 1 shows the pause icon and keeps the animated indicator visible. Any
                // other status shows the play icon and hides the indicator with INVISIBLE, so the
                // row keeps its width.
                if (item.playStatus == 1){
                    playStatus.setImageResource(R.drawable.room_icon_music_pause)
                    playingImg.visibility = View.VISIBLE
                }else {
                    playStatus.setImageResource(R.drawable.room_icon_music_play_check)
                    playingImg.visibility = View.INVISIBLE
                }
            }else {
                containerLayout.setBackgroundColor(Color.parseColor("#00FFFFFF"))
                musicName.setTextColor(Color.parseColor("#FFFFFF"))
                playingImg.visibility = View.INVISIBLE
                playStatus.setImageResource(R.drawable.room_icon_music_play)
            }
        }else if (mode == 2){
            // The uid is passed as a string. With no logged-in user, the safe call yields null,
            // and toString turns it into the text null.
            if (item.isDownload || MusicListManager.containsMusic(item, UserSession.getUserInfo()?.uid.toString())){
                playStatus.setImageResource(R.drawable.room_img_music_check)
                downloadProgress.visibility = View.GONE
                playStatus.visibility = View.VISIBLE
            }else {
                // While the song is downloading, the progress view takes the place of the status
                // icon; otherwise the add icon is shown.
                if (item.isDownloading){
                    downloadProgress.visibility = View.VISIBLE
                    downloadProgress.setProgress(item.downloadProgress)
                    playStatus.visibility = View.GONE
                }else {
                    downloadProgress.visibility = View.GONE
                    playStatus.visibility = View.VISIBLE
                    playStatus.setImageResource(R.drawable.room_img_music_isadd)
                }
            }
            if (item.isPlaying){
                containerLayout.setBackgroundColor(Color.parseColor("#20FFFFFF"))
                musicName.setTextColor(Color.parseColor("#FF00BD"))
                playingImg.visibility = View.VISIBLE
            }else {
                containerLayout.setBackgroundColor(Color.parseColor("#00FFFFFF"))
                musicName.setTextColor(Color.parseColor("#FFFFFF"))
                playingImg.visibility = View.INVISIBLE
            }
        }else if (mode == 3){
            // Mode 3 only swaps the status icon. It never touches the progress view or the status
            // icon's visibility.
            if (item.isDownload || MusicListManager.containsMusic(item, UserSession.getUserInfo()?.uid.toString())){
                playStatus.setImageResource(R.drawable.room_img_music_check)
            }else {
                playStatus.setImageResource(R.drawable.room_img_music_isadd)
            }
            if (item.isPlaying){
                containerLayout.setBackgroundColor(Color.parseColor("#20FFFFFF"))
                musicName.setTextColor(Color.parseColor("#FF00BD"))
                playingImg.visibility = View.VISIBLE
            }else {
                containerLayout.setBackgroundColor(Color.parseColor("#00FFFFFF"))
                musicName.setTextColor(Color.parseColor("#FFFFFF"))
                playingImg.visibility = View.INVISIBLE
            }
        }

    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RoomItemMusicSearchBinding {
        return RoomItemMusicSearchBinding.inflate(inflater, parent, false)

    }

    /**
     * Changing the mode does not rebind rows already on screen. They pick up the new mode only
     * when they are bound again, for example after a notify call.
     */
    fun setMode(mode: Int) {
        this.mode = mode
    }
}
