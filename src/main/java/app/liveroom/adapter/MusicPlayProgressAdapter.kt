/*
 * Binds rows of a song queue, each with a playing highlight and a right-hand status slot that
 * shows either an icon or a download progress ring. Visibility is set in every branch, so a
 * recycled row never keeps the state of its earlier item. Room host, signed-in user and
 * MusicListManager together decide whether the host can still download a song.
 */
package app.liveroom.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.liveroom.binding.SongStationOrderItemBinding
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.liveroom.R
import com.valsafen.liveroom.manager.MusicListManager
import com.valsafen.liveroom.widget.DownLoadRoundProgressView
import com.valsafen.network.business.entity.chatroom.MusicListInfo
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import app.user.UserSession
import view.adapter.BaseBindingAdapter

class MusicPlayProgressAdapter : BaseBindingAdapter<MusicListInfo, SongStationOrderItemBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): SongStationOrderItemBinding =
        SongStationOrderItemBinding.inflate(inflater, parent, false)

    override fun convert(holder: VBViewHolder<SongStationOrderItemBinding>, item: MusicListInfo) = with(holder) {

        val liveSongName = getView<TextView>(R.id.live_tv_song_name)
        val checkImage = getView<ImageView>(R.id.room_img_music_check)

        // The playing row gets highlight text and an animated GIF. Other rows get white text, and
        // the image is hidden but keeps its space.
        if (item.isBoolPlaying) {
            liveSongName.setTextColor(Color.parseColor("#FF00BD"))
            checkImage.visibility = View.VISIBLE
            Glide.with(context)
                .asGif()
                .load(R.drawable.room_icon_music_playing)
                .into(checkImage)
        } else {
            liveSongName.setTextColor(Color.parseColor("#FFFFFF"))
            checkImage.visibility = View.INVISIBLE
        }
        liveSongName.text = item.musicName

        val liveStatus = getView<ImageView>(R.id.live_iv_status)
        val roomDownLoadProgress = getView<DownLoadRoundProgressView>(R.id.room_down_load_progress)
        // The slot is chosen by a fixed priority. A song with isBoolCanReq false always gets the
        // check image, before any host or download test.
        if (!item.isBoolCanReq) {
            vb.liveIvStatus.setImageResource(R.drawable.room_img_music_check)
            roomDownLoadProgress.visibility = View.GONE
            liveStatus.visibility = View.VISIBLE
        } else {
            // Only the room host sees download state. Any other user gets the add icon whatever
            // the song's download status.
            if (LiveRoomCacheInfo.roomInfo?.hostUid != UserSession.userInfo?.uid) {
                vb.liveIvStatus.setImageResource(R.drawable.room_img_music_isadd)
                roomDownLoadProgress.visibility = View.GONE
                liveStatus.visibility = View.VISIBLE
            } else {
                // For the host, a song that is already downloaded or already listed for this uid
                // shows the add icon with no progress ring.
                if(item.isDownload || MusicListManager.containsMusic(item, UserSession.userInfo?.uid.toString())){
                    liveStatus.setImageResource(R.drawable.room_img_music_isadd)
                    roomDownLoadProgress.visibility = View.GONE
                    liveStatus.visibility = View.VISIBLE
                } else {
                    // While downloading, the ring replaces the icon and shows downloadProgress. A
                    // song neither downloaded nor downloading falls back to the add icon.
                    if (item.isDownloading) {
                        roomDownLoadProgress.visibility = View.VISIBLE
                        roomDownLoadProgress.setProgress(item.downloadProgress)
                        liveStatus.visibility = View.GONE
                    } else {
                        roomDownLoadProgress.visibility = View.GONE
                        liveStatus.visibility = View.VISIBLE
                        liveStatus.setImageResource(R.drawable.room_img_music_isadd)
                    }
                }
            }
        }
    }
}
