/*
 * Lists music entries for editing, with drag to reorder and swipe to remove, driven through the
 * ItemActionListener callbacks. onItemMove reorders data step by step while a row is dragged,
 * onItemSwiped deletes a row, and onDragEnd saves the final order, reloads the player's playlist
 * and posts a refresh event.
 */
package app.liveroom.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.liveroom.R
import com.valsafen.liveroom.entity.MusicDownloadEvent
import com.valsafen.liveroom.manager.MusicListManager
import com.valsafen.liveroom.manager.MusicPlayerManager
import com.valsafen.liveroom.widget.ItemTouchCallback
import com.valsafen.network.business.entity.chatroom.MusicListInfo
import app.liveroom.binding.RoomItemMusicListEditBinding
import app.user.UserSession
import view.adapter.BaseBindingAdapter
import java.util.Collections
import org.greenrobot.eventbus.EventBus

/**
 * 可拖拽可侧滑的列表适配器
 */
class DraggableMusicAdapter :
    BaseBindingAdapter<MusicListInfo, RoomItemMusicListEditBinding>(), ItemTouchCallback.ItemActionListener {
    /**
     * Stays null until setMoveSelectListener is called, and both drag callbacks check it for null
     * before use.
     */
    var moveListener: OnMoveSelectListener? = null
    fun convertItem(holder: VBViewHolder<RoomItemMusicListEditBinding>, item: MusicListInfo) {
        val musicCheck = holder.getView<ImageView>(R.id.room_img_check)
        val tvMusicName = holder.getView<TextView>(R.id.room_tv_music_name)
        tvMusicName.text = item.musicName
        // Both branches set an image, so a recycled row never keeps the previous item's check
        // icon.
        if (item.isChecked) {
            musicCheck.setImageResource(R.drawable.room_icon_music_check)
        } else {
            musicCheck.setImageResource(R.drawable.room_icon_music_uncheck)
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): RoomItemMusicListEditBinding {
        return RoomItemMusicListEditBinding.inflate(
            inflater,
            parent,
            false
        )
    }

    fun setMoveSelectListener(onMoveSelectListener: OnMoveSelectListener) {
        // Only the first listener is kept, and later calls are ignored while one is set.
        if (moveListener == null) {
            this.moveListener = onMoveSelectListener
        }
    }

    /**
     * 当拖动item的时候调用
     *
     * @param position 当前点击的item位置
     */
    override fun onDragStart(position: Int) {
        if (moveListener != null) {
            moveListener!!.onItemSelected(position)
        }
    }

    /**
     * Runs after onItemMove has already reordered data. It saves the whole list under the current
     * uid as a string, which is the text "null" when there is no user info. It then reloads
     * playback and posts the event before telling the listener.
     */
    override fun onDragEnd(position: Int) {
        //重新保存
        MusicListManager.saveMusicList(
            data,
            UserSession.getUserInfo()?.uid.toString()
        )
        //通知重载播放列表
        MusicPlayerManager.reloadPlaylist()
        //通知刷新列表
        EventBus.getDefault().post(MusicDownloadEvent())
        if (moveListener != null) {
            moveListener!!.onDownloadClick(position)
        }
    }

    /**
     * Moves the item one slot at a time so the others shift by one. For example, moving 1 to 4
     * swaps (1,2), (2,3) and (3,4), and moving 4 to 1 swaps (4,3), (3,2) and (2,1).
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        //互换数据
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(data, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(data, i, i - 1)
            }
        }
        //通知互换
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onItemSwiped(position: Int) {
        data.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun convert(holder: VBViewHolder<RoomItemMusicListEditBinding>, item: MusicListInfo) {
        convertItem(holder, item)
    }

    interface OnMoveSelectListener {
        fun onItemSelected(position: Int)
        fun onDownloadClick(position: Int)
    }
}
