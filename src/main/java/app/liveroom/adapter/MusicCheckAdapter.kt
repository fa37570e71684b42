/*
 * Binds rows of a music selection list, where each row shows a song name plus either a selectable
 * check box or a fixed status icon. MusicListManager is consulted with the signed-in user's uid as
 * text. The binding is built once per holder in createBinding, and convert rebuilds every visible
 * state from the item each time the row is bound.
 */
package app.liveroom.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.liveroom.binding.MusicLibraryEditBinding
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.liveroom.R
import com.valsafen.liveroom.manager.MusicListManager
import com.valsafen.network.business.entity.chatroom.MusicListInfo
import app.user.UserSession
import view.adapter.BaseBindingAdapter

class MusicCheckAdapter : BaseBindingAdapter<MusicListInfo, MusicLibraryEditBinding>() {


    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): MusicLibraryEditBinding =
        MusicLibraryEditBinding.inflate(inflater, parent, false)

    override fun convert(holder: VBViewHolder<MusicLibraryEditBinding>, item: MusicListInfo) = with(holder) {
        val checkIcon = getView<ImageView>(R.id.room_img_check)
        val musicNameText = getView<TextView>(R.id.room_tv_music_name)
        val playStatusIcon = getView<ImageView>(R.id.room_img_play_status)

        musicNameText.text = item.musicName

        // A song counts as already owned if it is downloaded or already held for this user. Such a
        // row cannot be ticked again, so it shows the status icon instead of the check box.
        if (item.isDownload || MusicListManager.containsMusic(item, UserSession.userInfo?.uid.toString())) {
            // INVISIBLE rather than GONE keeps the check box's space, so song names stay aligned
            // with rows that still show the box.
            checkIcon.visibility = View.INVISIBLE
            playStatusIcon.setImageResource(R.drawable.room_icon_music_check)
            playStatusIcon.visibility = View.VISIBLE
        } else {
            checkIcon.visibility = View.VISIBLE
            playStatusIcon.setImageResource(R.drawable.room_img_music_isadd)
            playStatusIcon.visibility = View.INVISIBLE

            // The check drawable follows isChecked only for songs that are not yet owned, so
            // toggling that flag and rebinding is what updates the box.
            if (item.isChecked) {
                checkIcon.setImageResource(R.drawable.room_icon_music_check)
            } else {
                checkIcon.setImageResource(R.drawable.room_icon_music_uncheck)
            }
        }
    }
}
