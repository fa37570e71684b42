/*
 * Binds one row of a song list owned by the user whose uid is passed to the constructor. Each row
 * numbers the song by its position and shows the requester's name and avatar. The delete and
 * download controls are first made visible, then hidden again unless the logged-in user is that
 * owner. For the owner, the row shows either a download progress ring or the check icon.
 */
package app.liveroom.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.liveroom.binding.SongStationUserWantBinding
import app.user.UserSession
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.liveroom.R
import com.valsafen.liveroom.manager.MusicListManager
import com.valsafen.liveroom.widget.DownLoadRoundProgressView
import com.valsafen.network.business.entity.chatroom.MusicListInfo
import com.chad.library.adapter.base.module.LoadMoreModule
import view.adapter.BaseBindingAdapter
import com.valsafen.base.R as BaseR

class MusicRankItemProvider(private val uid: Int) : BaseBindingAdapter<MusicListInfo, SongStationUserWantBinding>(), LoadMoreModule {
    override fun convert(viewHolder: VBViewHolder<SongStationUserWantBinding>, musicListInfo: MusicListInfo) {
        // The number is the item's index in the adapter data plus one, followed by three spaces,
        // so the third item gives "3   Song name". getItemPosition finds the item by equality, so
        // equal items share the first match's number, and an item that is not found is numbered 0.
        viewHolder.getVB<SongStationUserWantBinding>().liveTvSongName.text =
            (getItemPosition(musicListInfo) + 1).toString() + "   " + musicListInfo.musicName
        viewHolder.getVB<SongStationUserWantBinding>().liveTvUsername.text = musicListInfo.nickName
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context).load(musicListInfo.avatar).circleCrop().placeholder(BaseR.drawable.base_icon_placeholder_avatar)
                .into(viewHolder.getVB<SongStationUserWantBinding>().liveIvUserAvatar)
        }
        val checkView = viewHolder.getView<ImageView>(R.id.live_iv_check)
        val downloadProgress =
            viewHolder.getView<DownLoadRoundProgressView>(R.id.room_down_load_progress)

        // Both controls are reset to visible on every bind, so a recycled row that was hidden
        // earlier shows them again for the owner.
        viewHolder.getVB<SongStationUserWantBinding>().liveIvDel.visibility = View.VISIBLE
        checkView.visibility = View.VISIBLE
        // Only the owner of this song list sees the delete and download controls
        if (UserSession.getUserInfo() == null || uid != UserSession.getUserInfo()!!.uid) {
            viewHolder.getVB<SongStationUserWantBinding>().liveIvDel.visibility = View.GONE
            checkView.visibility = View.GONE
            downloadProgress.visibility = View.GONE
        } else {
            // A song that is downloaded, or already known to MusicListManager for this user, shows
            // the check icon. A song mid-download shows the progress ring instead. Any other song
            // shows the same check drawable with the ring hidden.
            if (musicListInfo.isDownload || MusicListManager.containsMusic(
                    musicListInfo,
                    UserSession.getUserInfo()?.uid.toString()
                )
            ) {
                checkView.setImageResource(R.drawable.live_icon_song_station_check)
                downloadProgress.visibility = View.GONE
                checkView.visibility = View.VISIBLE
            } else {
                if (musicListInfo.isDownloading) {
                    downloadProgress.visibility = View.VISIBLE
                    downloadProgress.setProgress(musicListInfo.downloadProgress)
                    checkView.visibility = View.GONE
                } else {
                    downloadProgress.visibility = View.GONE
                    checkView.visibility = View.VISIBLE
                    checkView.setImageResource(R.drawable.live_icon_song_station_check)
                }
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): SongStationUserWantBinding {
        return SongStationUserWantBinding.inflate(inflater, parent, false)
    }
}
