/*
 * Renders rows for adding music from the local list, each showing a download state and a playing
 * highlight. convertItem picks one of three states: already downloaded (the flag is set, or
 * MusicListManager already holds the track for the current user), downloading with a round
 * progress view, or not yet added. It then applies the playing style separately. Every branch sets
 * both visibilities, so recycled rows do not keep a stale state.
 */
package app.liveroom.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.liveroom.R
import com.valsafen.liveroom.manager.MusicListManager
import com.valsafen.liveroom.widget.DownLoadRoundProgressView
import com.valsafen.network.business.entity.chatroom.MusicListInfo
import app.liveroom.binding.MusicAddLocalBinding
import app.user.UserSession
import view.adapter.BaseBindingAdapter

/**
 * 从本地添加
 */
class MusicDownloadAdapter : BaseBindingAdapter<MusicListInfo, MusicAddLocalBinding>() {
    fun convertItem(holder: VBViewHolder<MusicAddLocalBinding>, info: MusicListInfo) {
        //  加载可复用布局里面
        val ll_container =
            holder.getView<LinearLayout>(R.id.room_ll_container)
        val tv_music_name =
            holder.getView<TextView>(R.id.room_tv_music_name)
        val musicCheck = holder.getView<ImageView>(R.id.room_img_music_check)
        val musicPlay = holder.getView<ImageView>(R.id.room_img_play_status)
        val downLoadProgress =
            holder.getView<DownLoadRoundProgressView>(R.id.room_down_load_progress)
        tv_music_name.text = info.musicName
        // The uid is turned into a string after a safe call, so with no signed-in user the text
        // "null" is passed to containsMusic.
        if (info.isDownload || MusicListManager.containsMusic(
                info,
                UserSession.getUserInfo()?.uid.toString()
            )
        ) {
            //歌曲已下载
            musicPlay.setImageResource(R.drawable.room_img_music_check)
            downLoadProgress.visibility = View.GONE
            musicPlay.visibility = View.VISIBLE
        } else {
            // The ring shows info.downloadProgress as it was at the last bind, and it changes only
            // when this row is bound again.
            if (info.isDownloading) {
                downLoadProgress.visibility = View.VISIBLE
                downLoadProgress.setProgress(info.downloadProgress)
                musicPlay.visibility = View.GONE
            } else {
                downLoadProgress.visibility = View.GONE
                musicPlay.visibility = View.VISIBLE
                musicPlay.setImageResource(R.drawable.room_img_music_isadd)
            }
        }

        //播放特效图
        if (info.isPlaying) {
            ll_container.setBackgroundColor(Color.parseColor("#20FFFFFF"))
            tv_music_name.setTextColor(Color.parseColor("#FF00BD"))
            musicCheck.visibility = View.VISIBLE
            Glide.with(musicCheck.context).asGif()
                .load(R.drawable.room_icon_music_playing)
                .into(musicCheck)
        } else {
            ll_container.setBackgroundColor(Color.parseColor("#00FFFFFF"))
            tv_music_name.setTextColor(Color.parseColor("#FFFFFF"))
            musicCheck.visibility = View.INVISIBLE
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): MusicAddLocalBinding {
        return MusicAddLocalBinding.inflate(
            inflater,
            parent,
            false
        )
    }

    override fun convert(holder: VBViewHolder<MusicAddLocalBinding>, item: MusicListInfo) {
        convertItem(holder, item)
    }
}
