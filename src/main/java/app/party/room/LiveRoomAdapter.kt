/*
 * Binds LiveRoom entries to room-list cells, showing cover, mic avatars, badges, heat count,
 * labels and a frame or tag that is either a static image loaded with Glide or an SVGA animation.
 * A full bind in convert resets each view and then fills it from the item, picking the frame from
 * the hot, animated and VIP frame fields in that order. The shared svgaEnabled flag gates each
 * animation start. startSvgaAnimRange turns it back on and posts a "startSvgaAnim" payload, which
 * bindPayloads handles by toggling only the frame and tag animation views rather than rebinding
 * the whole cell. Most Glide calls run only while ContextUtils reports the activity alive.
 */
package app.party.room

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.ixsafen.call.R
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.R as CommonR
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.widget.RoomBoxSVGAImageView
import com.valsafen.common.widget.RoomTagSVGAImageView
import com.valsafen.network.business.entity.main.LiveRoom
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import ui.binding.ItemLiveRoomBinding
import view.adapter.BaseBindingAdapter
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

class LiveRoomAdapter : BaseBindingAdapter<LiveRoom, ItemLiveRoomBinding>() {
    //是否允许播放svga动画
    var svgaEnabled = true
    /**
     * Re-enables animations and asks the inclusive range start..end to rebind with the
     * "startSvgaAnim" payload. For example, start 3 and end 7 give count 4, so five items (3 to 7)
     * are notified. When end is not greater than start, the flag is still set but nothing is
     * notified.
     */
    fun startSvgaAnimRange(start: Int, end: Int) {
        svgaEnabled = true
        val count = end - start
        if (count > 0) {
            notifyItemRangeChanged(start, count + 1, "startSvgaAnim")
        }
    }
    /**
     * Only flips the flag and posts no notification, so rows keep their current views until they
     * are rebound; later binds then hide animated frames and tags instead of playing them.
     */
    fun disableSvgaAnim() {
        svgaEnabled = false
    }
    /**
     * Stops and clears any previous animation before deciding, so a recycled view never keeps
     * another room's frame. A blank url or a disabled flag leaves the view hidden and transparent;
     * otherwise the url plays twice and the last frame stays on screen.
     */
    private fun playBoxSvga(view: RoomBoxSVGAImageView, url: String?) {
        if (url.isNullOrBlank()) {
            view.visibility = View.GONE
            view.alpha = 0f
            view.stopSvga()
            view.clearSvga()
        } else {
            view.stopSvga()
            view.clearSvga()
            if (!svgaEnabled) {
                view.visibility = View.GONE
                view.alpha = 0f
                return
            }
            view.visibility = View.VISIBLE
            view.alpha = 1f
            view.playSvga(url, loopCount = 2, clearAtEndIfNoLoop = false)
        }
    }

    /**
     * Full bind: every view that an earlier item may have changed is reset here, because holders
     * are reused across rows.
     */
    override fun convert(holder: VBViewHolder<ItemLiveRoomBinding>, item: LiveRoom) {
        // A roomId of -1 marks an empty placeholder row. The room's content views are reset to
        // empty here.
        if (item.roomId == -1) {
            //Room 如果这个item是空的则显示空view
            holder.itemView.visibility = View.VISIBLE
            //语音图标
            holder.getView<View>(R.id.party_iv_music).visibility = View.GONE
            // In the placeholder branch, icons, avatars, frame and tag are hidden and animations
            // are stopped and cleared, so nothing from the row's previous room remains.
            holder.getView<View>(R.id.party_iv_redpkg).visibility = View.GONE
            holder.getView<View>(R.id.party_iv_boom).visibility = View.GONE
            holder.getView<View>(R.id.party_img_user_avatar_1).visibility = View.GONE
            holder.getView<View>(R.id.party_img_user_avatar_2).visibility = View.GONE
            holder.getView<View>(R.id.party_img_user_avatar_3).visibility = View.GONE
            // The cover request is cancelled only while the activity is alive; otherwise the
            // ImageView keeps whatever it last showed.
            if (ContextUtils.isActivityAlive(context)) {
                Glide.with(context).clear(holder.getView<ImageView>(R.id.party_iv_item_cover_pic))
            }
            holder.getView<View>(R.id.party_iv_item_room_frame).visibility = View.GONE
            val emptyFrameAnim = holder.getView<RoomBoxSVGAImageView>(R.id.party_svga_item_room_frame)
            emptyFrameAnim.stopSvga()
            emptyFrameAnim.clearSvga()
            emptyFrameAnim.visibility = View.GONE
            holder.getView<View>(R.id.party_iv_item_room_tag).visibility = View.GONE
            val emptyTagAnim = holder.getView<RoomTagSVGAImageView>(R.id.party_svga_item_room_tag)
            emptyTagAnim.stopSvga()
            emptyTagAnim.clearSvga()
            emptyTagAnim.visibility = View.GONE
            holder.setVisible(R.id.party_iv_item_room_lock, false)
            holder.getView<TextView>(R.id.party_tv_user_num).text = ""
            val emptyHot = holder.getView<TextView>(R.id.party_tv_item_live_hot)
            emptyHot.text = ""
            emptyHot.setCompoundDrawables(null, null, null, null)
            holder.setText(R.id.party_tv_item_live_desc, "暂无数据")

        } else {
            // The music and red-packet icons use the value 1 as their "on" state; any other value
            // hides them.
            val musicIcon = holder.getView<ImageView>(R.id.party_iv_music)
            val redIcon = holder.getView<ImageView>(R.id.party_iv_redpkg)
            //语音图标
            musicIcon.visibility = if (item.onPlayMusic == 1) View.VISIBLE else View.GONE
            redIcon.visibility = if (item.hasRedPacket == 1) View.VISIBLE else View.GONE
            val bombIcon = holder.getView<ImageView>(R.id.party_iv_boom)
            bombIcon.visibility = View.GONE
            // The bomb icon is hidden first and shown only for a non-empty type: "one" maps to
            // boom1, "two" to boom2, and any other text to boom3.
            if (!item.roomBombType.isNullOrEmpty()) {
                bombIcon.visibility = View.VISIBLE
                val iconRes = when(item.roomBombType) {
                    "one" -> CommonR.drawable.common_liveroom_boom1
                    "two" -> CommonR.drawable.common_liveroom_boom2
                    else -> CommonR.drawable.common_liveroom_boom3
                }
                Glide.with(context).load(iconRes).into(bombIcon)
            }
            // audienceNum is shown as plain digits with no formatting.
            holder.getView<TextView>(R.id.party_tv_user_num).text = item.audienceNum.toString()
            val defaultPerson = holder.getView<ImageView>(R.id.party_img_user_num)
            //头像
            val mic1 = holder.getView<ImageView>(R.id.party_img_user_avatar_1)
            val mic2 = holder.getView<ImageView>(R.id.party_img_user_avatar_2)
            val mic3 = holder.getView<ImageView>(R.id.party_img_user_avatar_3)
            // All three avatar slots are hidden before being filled, so a list shorter than before
            // does not leave stale faces.
            mic1.visibility = View.GONE
            mic2.visibility = View.GONE
            mic3.visibility = View.GONE
            // Avatar slots follow list size: one entry shows slot 1, two show slots 1 and 2, three
            // or more show all three, and extra entries are ignored. If the activity is gone, the
            // default icon and all avatars stay hidden.
            if (item.micAvatarList != null && item.micAvatarList!!.isNotEmpty()) {
                //显示 mic list 不显示 默认  头像
                defaultPerson.visibility = View.GONE
                if (ContextUtils.isActivityAlive(context)) {
                    mic1.visibility = View.VISIBLE
                    Glide.with(context).load(item.micAvatarList!![0])
                        .placeholder(CommonR.drawable.common_icon_default)
                        .transform(CenterCrop(), CircleCrop())
                        .into(mic1)
                    if (item.micAvatarList!!.size >= 2) {
                        mic2.visibility = View.VISIBLE
                        Glide.with(context).load(item.micAvatarList!![1])
                            .placeholder(CommonR.drawable.common_icon_default)
                            .transform(CenterCrop(), CircleCrop())
                            .into(mic2)
                    }
                    if (item.micAvatarList!!.size > 2) {
                        mic3.visibility = View.VISIBLE
                        Glide.with(context).load(item.micAvatarList!![2])
                            .placeholder(CommonR.drawable.common_icon_default)
                            .transform(CenterCrop(), CircleCrop())
                            .into(mic3)
                    }
                }
            } else {
                //没有 mic list  显示默认头像
                defaultPerson.visibility = View.VISIBLE
            }
            //覆盖
            if (ContextUtils.isActivityAlive(context)) {
                // The cover is center-cropped and then given corners with a radius of 20 pixels,
                // in that order, so the rounding applies to the cropped image.
                Glide.with(context).load(item.background)
                    .placeholder(CommonR.drawable.common_icon_default)
                    .transform(CenterCrop(), RoundedCorners(20))
                    .into(holder.getView<ImageView>(R.id.party_iv_item_cover_pic))
            }

            val roomTag = holder.getView<ImageView>(R.id.party_iv_item_room_tag)
            val roomTagAnim = holder.getView<RoomTagSVGAImageView>(R.id.party_svga_item_room_tag)
            // Tag image and tag animation both start hidden; each branch below shows at most one
            // of them.
            roomTag.visibility = View.GONE
            roomTagAnim.visibility = View.GONE
            // The lock icon appears only when passwordStatus is exactly 1.
            holder.setVisible(R.id.party_iv_item_room_lock, item.passwordStatus == 1)
//            标签动效，svga动画格式，标签后缀字段为.svga
            val liveLabel = item.liveLabel
            if (!liveLabel.isNullOrEmpty()) {
                // This check is case-sensitive: a label ending in ".SVGA" is not treated as an
                // animation here and goes to the static image path.
                val labelIsSvga = liveLabel.contains(".svga")
                if (!labelIsSvga) {
                    roomTagAnim.visibility = View.GONE
                    roomTagAnim.clearSvga()
                    //房间标签
                    roomTag.visibility = View.VISIBLE
                    if (ContextUtils.isActivityAlive(context)) {
                        Glide.with(context).load(item.liveLabel).into(roomTag)
                    }
                } else {
                    // An animated tag is shown only when roomFrame is blank; with an animated
                    // frame present, both tag views stay hidden.
                    if (item.roomFrame.isNullOrBlank()) {
                        //直播间logo标签为动图svga （仅支持.svga格式） 当没有框及标识时显示
                        if (svgaEnabled) {
                            roomTagAnim.visibility = View.VISIBLE
                            roomTagAnim.playSvga(item.liveLabel)
                        } else {
                            roomTagAnim.visibility = View.GONE
                            roomTagAnim.clearSvga()
                        }
                    }
                }
            }
            // Both frame views start hidden, so a row with no frame fields set ends up showing
            // neither.
            val roomFrame = holder.getView<ImageView>(R.id.party_iv_item_room_frame)
            val roomFrameAnim = holder.getView<RoomBoxSVGAImageView>(R.id.party_svga_item_room_frame)
            roomFrame.visibility = View.GONE
            roomFrameAnim.visibility = View.GONE
            //房间框框
            val layoutParams = roomFrame.layoutParams as FrameLayout.LayoutParams
            //房间热度框
            if (!item.roomHotFrame.isNullOrBlank()) {
                loadFrameImage(roomFrame, item.roomHotFrame, roomFrameAnim)
            } else {
                if (!item.roomFrame.isNullOrBlank()) {
                    //直播间边框为动图svga （仅支持.svga格式）
                    playBoxSvga(roomFrameAnim, item.roomFrame)
                } else {
                    if (!item.vipRoomFrame.isNullOrBlank()) {
                        if (item.vipRoomFrame!!.endsWith(".svga", ignoreCase = true)) {
                            //直播间边框为动图svga （仅支持.svga格式）
                            playBoxSvga(roomFrameAnim, item.vipRoomFrame)
                        } else {
                            loadFrameImage(roomFrame, item.vipRoomFrame, roomFrameAnim)
                        }
                    }
                }
            }
            // The params are written back unchanged; assigning layoutParams makes the view request
            // a new layout pass.
            roomFrame.layoutParams = layoutParams

            //直播间名称
            holder.setGone(R.id.party_tv_item_live_desc, TextUtils.isEmpty(item.title))
            holder.setText(R.id.party_tv_item_live_desc, item.title ?: "")
            if (ContextUtils.isActivityAlive(context)) {
                Glide.with(context).load(item.nationFlag).into(holder.getView<ImageView>(R.id.party_iv_item_country))
            }
            val count = holder.getView<TextView>(R.id.party_tv_item_live_hot)

            //热门房间显示火焰icon
            if (item.boolHot) {
                // setCompoundDrawables draws nothing unless the drawable has bounds, so they are
                // set to its minimum size first.
                val drawable = ContextCompat.getDrawable(context, R.drawable.party_icon_live_fire) //火
                if (drawable != null)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                count.setCompoundDrawables(drawable, null, null, null)
            } else {
                count.setCompoundDrawables(null, null, null, null)// 清除图片
            }
            count.text = item.heatNum.toString()

            //玩法标签
            val typeText = holder.getView<TextView>(R.id.party_tv_item_live_room_type)
            // The type label is always made visible, even when item.label is empty.
            holder.setVisible(R.id.party_tv_item_live_room_type, true)
            holder.setText(R.id.party_tv_item_live_room_type, item.label)

            // With no icon, any pending Glide request on the TextView is cancelled and the
            // background is cleared, so a late load from a previous item cannot land on this row.
            if (item.labelIcon.isNullOrBlank()) {
                Glide.with(context).clear(typeText)
                typeText.background = null
            } else {
                // A custom target lets the loaded image become the TextView background instead of
                // image content; failure and clearing do nothing, so the previous background
                // stays.
                val target = object : CustomViewTarget<TextView, Drawable>(typeText) {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        typeText.background = resource
                    }
                    override fun onLoadFailed(errorDrawable: Drawable?) {}
                    override fun onResourceCleared(placeholder: android.graphics.drawable.Drawable?) {}
                }

                Glide.with(context)
                    .load(item.labelIcon)
                    .into(target)
            }

            val tvRoomTag = holder.getView<TextView>(R.id.party_tv_item_live_room_tag)
            // An empty or null labelFlag hides the tag text; otherwise it is shown as given.
            if (item.labelFlag.isNullOrEmpty()) {
                tvRoomTag.visibility = View.GONE
            } else {
                tvRoomTag.text = item.labelFlag
                tvRoomTag.visibility = View.VISIBLE
            }
        }
    }
    /**
     * Partial bind entry point; all payload handling is delegated to bindPayloads.
     */
    override fun convert(holder: VBViewHolder<ItemLiveRoomBinding>, item: LiveRoom, payloads : List<Any>) {
        bindPayloads(holder, item, payloads)
    }

    /**
     * With no payloads it defers to the base adapter's payload handling. Otherwise only the first
     * payload's text is read, and both animation views are hidden before the branches decide
     * whether to show them again. A name matching neither branch leaves them hidden.
     */
    fun bindPayloads(holder: VBViewHolder<ItemLiveRoomBinding>, item: LiveRoom, payloads : List<Any>) {
        if (payloads.isEmpty()) {
            super.convert(holder, item, payloads)
            return
        }
        val animeName = payloads.get(0).toString()
        val roomTagAnim =  holder.getView<RoomTagSVGAImageView>(R.id.party_svga_item_room_tag)
        val roomFrameAnim = holder.getView<RoomBoxSVGAImageView>(R.id.party_svga_item_room_frame)
        roomFrameAnim.visibility = View.GONE
        roomTagAnim.visibility = View.GONE
        // The frame checks below mirror the priority used in convert, but this branch does not
        // check roomHotFrame first and matches ".svga" case-sensitively through contains.
        when (animeName) {
            "stopSvgaAnim" -> {
                // 需要停止
                if (!item.roomFrame.isNullOrBlank()) {
                    //直播间边框为动图svga （仅支持.svga格式）
                    roomFrameAnim.stopSvga()
                    roomFrameAnim.visibility = View.GONE
                } else if (!item.vipRoomFrame.isNullOrBlank()) {
                    if (item.vipRoomFrame!!.contains(".svga")) {
                        //直播间边框为动图svga （仅支持.svga格式）
                        roomFrameAnim.stopSvga()
                        roomFrameAnim.visibility = View.GONE
                    }
                }
                val liveLabel = item.liveLabel
                // Here the label counts as animated when it contains either ".svga" or ".SVGA", a
                // wider match than the one convert uses.
                val labelIsSvga = !liveLabel.isNullOrEmpty() && liveLabel.isNotEmpty() && ( liveLabel.contains(
                                ".svga"
                ) || liveLabel.contains(".SVGA"))
                if (labelIsSvga) {
                    // The tag animation is stopped only when no animated room frame exists, the
                    // same case in which convert may have started it.
                    if (item.roomFrame.isNullOrBlank()) {
                        //直播间标签为动图svga （仅支持.svga格式） 当没有框及标识时显示
                        roomTagAnim.visibility = View.GONE
                        roomTagAnim.stopSvga()
                    }
                }
            }
            "startSvgaAnim" -> {
                // 需要播放
                if (!item.roomHotFrame.isNullOrBlank()) {
                    //房间热度框
                    val imageView = holder.getView<ImageView>(R.id.party_iv_item_room_frame)
                        // For a hot frame only the static image view is shown again, and only when
                        // animations are enabled and the activity is alive; no image is reloaded.
                        if (svgaEnabled) {
                            if (ContextUtils.isActivityAlive(context)) {
                                imageView.visibility = View.VISIBLE
                            }
                        }
                } else {
                    // An animated roomFrame is played again from its url through playBoxSvga,
                    // which also honours svgaEnabled.
                    if (!item.roomFrame.isNullOrBlank()) {
                        //直播间边框为动图svga （仅支持.svga格式）
                        playBoxSvga(roomFrameAnim, item.roomFrame)
                    } else {
                        if (!item.vipRoomFrame.isNullOrBlank()) {
                            if (item.vipRoomFrame!!.endsWith(".svga", ignoreCase = true)) {
                                //直播间边框为动图svga （仅支持.svga格式）
                                playBoxSvga(roomFrameAnim, item.vipRoomFrame)
                            } else {
                                val imageView =
                                    holder.getView<ImageView>(R.id.party_iv_item_room_frame)
                                    if (svgaEnabled) {
                                        if (ContextUtils.isActivityAlive(context)) {
                                            imageView.visibility = View.VISIBLE
                                        }
                                    }
                            }
                        }
                    }
                }
                // The tag resumes through startSvga without a url, so it depends on what the
                // earlier full bind loaded into the view.
                val liveLabel = item.liveLabel
                val labelIsSvga = !liveLabel.isNullOrEmpty() && liveLabel.isNotEmpty() && ( liveLabel.contains(
                                ".svga"
                ) || liveLabel.contains(".SVGA"))
                if (labelIsSvga) {
                    if (item.roomFrame.isNullOrBlank()) {
                            //直播间标签为动图svga （仅支持.svga格式） 当没有框及标识时显示
                            if (svgaEnabled) {
                                roomTagAnim.visibility = View.VISIBLE
                                roomTagAnim.startSvga()
                            } else {
                                roomTagAnim.visibility = View.GONE
                                roomTagAnim.stopSvga()
                                roomTagAnim.clearSvga()
                            }
                    }
                }
            }
        }
    }
    /**
     * Acts only for a non-blank url while the activity is alive; otherwise it leaves both views as
     * the caller set them, which in convert means hidden. The animation is cleared so it cannot
     * overlap the static frame.
     */
    fun loadFrameImage(roomFrame: ImageView, url: String?, roomFrameAnim: RoomBoxSVGAImageView) {
        if (!url.isNullOrBlank() && ContextUtils.isActivityAlive(context)) {
            roomFrame.visibility = View.VISIBLE
            Glide.with(context).load(url).into(roomFrame)
            roomFrameAnim.clearSvga()
        }
    }

    /**
     * The item is inflated without attaching to the parent, because the RecyclerView adds item
     * views itself.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemLiveRoomBinding {
        return ItemLiveRoomBinding.inflate(inflater, parent, false)
    }


}
