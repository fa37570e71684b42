/*
 * Renders the host's music library rows with load-more support, choosing the status icon from
 * whether the track can be requested and whether the current user is the room host. Tracks that
 * cannot be requested show the check image. Viewers get the add image on statusIcon. For the host,
 * the row shows downloaded, downloading with progress, or add, the same way the local-add list
 * does.
 */
package app.liveroom.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.liveroom.R
import com.valsafen.liveroom.manager.MusicListManager
import com.valsafen.liveroom.widget.DownLoadRoundProgressView
import com.valsafen.network.business.entity.chatroom.MusicListInfo
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import app.liveroom.binding.SongStationRecentItemBinding
import app.user.UserSession
import view.adapter.BaseBindingAdapter

/**
 * 主持人曲库适配器
 */
class MusicStatusAdapter : BaseBindingAdapter<MusicListInfo, SongStationRecentItemBinding>(), LoadMoreModule {
    fun convertItem(holder: VBViewHolder<SongStationRecentItemBinding>, info: MusicListInfo) {
        val binding = holder.vb

        binding.songNameText.text = info.musicName
        val liveIvStatus = holder.getView<ImageView>(R.id.live_iv_status)
        val downLoadProgress =
            holder.getView<DownLoadRoundProgressView>(R.id.room_down_load_progress)

        //加载是否可请求出来，根据这个，与当前的角色来判断本条数据是否可以下载
        if (!info.isBoolCanReq) {
            //不能请求
            binding.statusIcon.setImageResource(R.drawable.room_img_music_check)
            downLoadProgress.visibility = View.GONE
            liveIvStatus.visibility = View.VISIBLE
        } else {
            //可以请求 判断是否是主持人
            if (LiveRoomCacheInfo.getRoomInfo()
                    ?.hostUid != UserSession.getUserInfo()?.uid
            ) {
                // Viewers get only the add image on statusIcon, and the host-only download states
                // below are not evaluated.
                binding.statusIcon.setImageResource(R.drawable.room_img_music_isadd)
            } else {
                // A track counts as downloaded if its flag is set or MusicListManager holds it for
                // this uid string.
                if (info.isDownload || MusicListManager.containsMusic(
                        info,
                        UserSession.getUserInfo()?.uid.toString()
                    )
                ) {
                    liveIvStatus.setImageResource(R.drawable.room_img_music_isadd)
                    downLoadProgress.visibility = View.GONE
                    liveIvStatus.visibility = View.VISIBLE
                } else {
                    if (info.isDownloading) {
                        downLoadProgress.visibility = View.VISIBLE
                        downLoadProgress.setProgress(info.downloadProgress)
                        liveIvStatus.visibility = View.GONE
                    } else {
                        downLoadProgress.visibility = View.GONE
                        liveIvStatus.visibility = View.VISIBLE
                        liveIvStatus.setImageResource(R.drawable.room_img_music_isadd)
                    }
                }
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): SongStationRecentItemBinding {
        return SongStationRecentItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<SongStationRecentItemBinding>, item: MusicListInfo) {
        convertItem(holder, item)
    }
}
