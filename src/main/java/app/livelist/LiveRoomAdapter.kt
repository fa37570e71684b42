/*
 * Multi-type grid adapter for LiveRoom. Type 1 rows show a live room with cover, label background,
 * hot frame and heat count; other rows show only the host's name and avatar. Every card's height
 * comes from the screen width. Clicks go to onRoomClick, which opens the live room for live items
 * and the user detail page otherwise. When from is "homepage", the click also passes nearby rooms
 * picked by getRecentRooms as a JSON string.
 */
package app.livelist

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.json.toJsonString
import app.nav.LiveRoomRouter
import app.nav.MineRouter
import app.util.dpToPx
import app.util.getScreenWidth
import app.util.isContextAlive
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.common.model.EnterRoomParams
import com.valsafen.main.R
import com.valsafen.network.business.entity.main.LiveRoom
import com.google.firebase.crashlytics.FirebaseCrashlytics

class LiveRoomAdapter(private val from: String) : BaseMultiItemQuickAdapter<LiveRoom, BaseViewHolder>() {
    init {
        // The item's own type picks the layout: 1 is the living layout, 2 the non-living one.
        addItemType(1, R.layout.main_item_liveroom_living)
        addItemType(2, R.layout.main_item_liveroom_noliving)
    }

    override fun convert(holder: BaseViewHolder, item: LiveRoom) {
        // Two cards per row: 37dp of spacing is taken from the screen width and the rest is
        // halved. For example, a 1080px screen at density 3 gives (1080 - 111) / 2 = 484px.
        holder.getView<CardView>(R.id.main_cv_room).layoutParams.height =
            (getScreenWidth(context) - dpToPx(37f).toInt()) / 2
        if (context.isContextAlive()) {
            Glide.with(context).load(item.nationFlag).into(holder.getView<ImageView>(R.id.main_iv_item_country))
        }
        when (holder.itemViewType) {
            1 -> {
                val roomTag = holder.getView<TextView>(R.id.main_tv_item_room_tag_s)
                // The view's tag holds the RoomBackgroundTarget of its last label-icon load. That
                // load is cleared and the tag reset before any new load, so a late result for a
                // recycled row's previous item cannot set this background.
                holder.setText(R.id.main_tv_item_room_tag_s, item.label)
                (roomTag.tag as? RoomBackgroundTarget)?.let { Glide.with(context).clear(it) }
                roomTag.tag = null
                if (item.labelIcon.isNullOrBlank()) {
                    roomTag.background = null
                } else {
                    val target = RoomBackgroundTarget(roomTag)
                    // Storing the target in the tag is what lets the next bind of this view find
                    // and cancel it.
                    roomTag.tag = target
                    Glide.with(context).load(item.labelIcon)
                        .into(target)
                }
                holder.setGone(R.id.main_tv_item_live_desc, TextUtils.isEmpty(item.title))
                holder.setText(R.id.main_tv_item_live_desc, item.title ?: "")
                val frameIcon = holder.getView<ImageView>(R.id.main_iv_item_room_frame)
                // A hot frame takes the label's place. With a frame, the label is hidden and the
                // frame is shown; without one, the label shows only when it is not blank.
                if (item.roomHotFrame.isNullOrBlank()) {
                    holder.setGone(R.id.main_tv_item_room_tag_s, item.label.isNullOrBlank())
                    frameIcon.visibility = View.GONE
                } else {
                    holder.setGone(R.id.main_tv_item_room_tag_s, true)
                    frameIcon.visibility = View.VISIBLE
                    if (context.isContextAlive()) {
                        Glide.with(context).load(item.roomHotFrame).into(frameIcon)
                    }
                }
                val tvHot = holder.getView<TextView>(R.id.main_tv_item_live_hot)
                if (item.boolHot) {
                    val drawable =
                        ContextCompat.getDrawable(context, R.drawable.main_icon_live_fire)
                    // setCompoundDrawables draws using the drawable's bounds, so they are set to
                    // its minimum size first.
                    drawable?.setBounds(
                        0,
                        0,
                        drawable.minimumWidth,
                        drawable.minimumHeight
                    )
                    tvHot.setCompoundDrawables(drawable, null, null, null)
                } else {
                    tvHot.setCompoundDrawables(null, null, null, null)
                }
                tvHot.text = item.heatNum.toString()
                if (context.isContextAlive()) {
                    Glide.with(context)
                        .load(item.background)
                        .into(holder.getView<ImageView>(R.id.main_iv_item_cover_pic))
                }
            }
            else -> {
                holder.setText(R.id.main_tv_item_host_name, item.nickName)
                if (context.isContextAlive()) {
                    Glide.with(context)
                        .load(item.avatar)
                        .circleCrop()
                        .placeholder(com.valsafen.base.R.drawable.base_icon_placeholder_avatar)
                        .into(holder.getView<ImageView>(R.id.main_iv_item_host_avatar))
                }
            }
        }
        holder.itemView.setOnClickListener {
            onRoomClick(item, this, it)
        }
    }

    /**
     * Returns at most 30 rooms around position: the whole list when it has 30 or fewer, the first
     * 30 when position is below 15, the last 30 when fewer than 15 items follow position, and
     * otherwise 15 before and 15 from position. Any exception is sent to Crashlytics and the
     * method returns null.
     */
    fun getRecentRooms(position: Int): List<LiveRoom>? {
        try {
            if (data.size <= 30) {
                // The adapter's own data list is returned directly here, not copied into a new
                // list.
                return data
            } else {
                val result = mutableListOf<LiveRoom>()
                if (position < 15) {
                    result.addAll(data.subList(0, 30))
                } else if (data.size - position < 15) {
                    result.addAll(data.subList(data.size - 30, data.size))
                } else {
                    // For 100 rooms and position 50, this yields indices 35 to 64; position 90
                    // falls in the end branch and yields 70 to 99.
                    result.addAll(data.subList(position - 15, position))
                    result.addAll(data.subList(position, position + 15))
                }
                return result
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(e)
        }
        return null
    }

    companion object {
        /**
         * Live items open the room with the item's stream, CDN play URL and token. The recent-room
         * JSON is sent only when from is "homepage" and the list is not empty; otherwise null is
         * passed. Non-live items open the user detail page by uid.
         */
        private fun onRoomClick(item: LiveRoom, adapter: LiveRoomAdapter, v: View) {
            if (item.boolLive) {
                val recentRooms = if (adapter.from == "homepage") {
                    adapter.getRecentRooms(adapter.getItemPosition(item))
                } else {
                    null
                }
                LiveRoomRouter.openLiveRoom(
                    EnterRoomParams(
                        liveId = item.streamId,
                        anchorUserId = item.uid,
                        anchorRoomId = item.roomId,
                        avatar = item.avatar,
                        roomType = item.roomType,
                        from = adapter.from,
                        playUrl = item.zegoPlayCdnUrl,
                        zegoToken = item.zegoToken
                    ), if (recentRooms.isNullOrEmpty()) {
                        null
                    } else {
                        recentRooms.toJsonString()
                    }
                )
            } else {
                MineRouter.navigateToUserDetails(item.uid)
            }
        }
    }

    /**
     * Sets a loaded drawable as the TextView's background. onLoadCleared does nothing, so a
     * cleared request leaves the last background until convert replaces it or sets it to null.
     */
    class RoomBackgroundTarget(private val view: TextView) : CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            view.background = resource
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            // NOOP
        }
    }
}
