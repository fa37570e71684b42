/*
 * Renders a shared live-room card and lets a tap enter that room. bind reads the content's JSON
 * extra as a generic map to get the cover, title, anchor name and announcement. It also chooses a
 * blue background when the sender's id equals the logged-in user's uid. handleContentClick parses
 * the same extra as a string map, requires roomType, liveId, roomId and hostUid, and passes them,
 * together with the optional headerUrl, to ChatRoomUtils.enterRoomJudge. A tap is refused with a
 * toast while PlayerHolder reports its player as enabled.
 */
package com.valsafen.message.chat.viewholder

import app.callback.MessageCallback
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import app.message.binding.ChatMessageItemBinding
import app.message.binding.ShareLiveRoomMessageBinding
import app.chat2.LiveMessage
import com.bumptech.glide.Glide
import com.valsafen.common.R
import com.valsafen.common.model.EnterRoomParams
import com.valsafen.common.utils.dpToPxScreen
import com.valsafen.common.utils.isActivityAlive
import com.valsafen.common.utils.showToast
import com.valsafen.im.service.messagecontent.RXShareLiveRoomMessageContent
import com.valsafen.message.R.drawable
import com.valsafen.utils.ChatRoomUtils
import com.google.gson.reflect.TypeToken
import app.json.MCJsonUtil
import app.user.PlayerHolder
import app.user.UserSession
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
/**
 * 分享房间
 */
internal class ShareLiveRoomViewHolder(
    context: Context,
    viewBinding: ChatMessageItemBinding
) : BaseMessageHolder(context, viewBinding) {

    private val mContext: Context = context
    private lateinit var mViewBinding: ShareLiveRoomMessageBinding

    override fun inflateContent() {
        mViewBinding =
            ShareLiveRoomMessageBinding.inflate(
                LayoutInflater.from(rootView.context),
                messageContainer,
                true
            )
    }

    override fun handleContentClick(valsaFenMessage: LiveMessage) {
        val content = valsaFenMessage.message.content as RXShareLiveRoomMessageContent
        // This check runs before any parsing, so while the player is enabled no tap enters a room,
        // even when the extra is valid.
        if (PlayerHolder.instance.isEnabled) {
            mContext.showToast(mContext.getString(R.string.common_inlive_cant_operate))
            return
        }
        val extra = content.extra ?: return
        // a parse failure leaves no map
        val map: Map<String, String> = try {
            MCJsonUtil.gson.fromJson<Map<String, String>>(
                extra,
                object : TypeToken<Map<String, String>>() {}.type
            )
        } catch (e: Exception) {
            MCJsonUtil.tag
            e.message
            null
        } ?: return
        // The required keys are read in this order, and a missing key ends the tap quietly. liveId
        // stays a string, while roomType, roomId and hostUid are converted to Int.
        val roomType = map["roomType"]?.toInt() ?: return
        val liveId = map["liveId"] ?: return
        val roomId = map["roomId"]?.toInt() ?: return
        val hostUid = map["hostUid"]?.toInt() ?: return
        // headerUrl is optional, so a missing key passes null through to EnterRoomParams.
        val headerUrl = map["headerUrl"]
        // type and from are named arguments, and from = "chat" marks where the entry request came
        // from.
        val enterRoomParams =
            EnterRoomParams(
                liveId,
                hostUid,
                roomId,
                headerUrl,
                type = roomType,
                from = "chat",
            )
        // Whether and how the room is actually entered is decided by enterRoomJudge, not by this
        // holder.
        ChatRoomUtils.enterRoomJudge(enterRoomParams)
    }

    override fun bind(
        animationEnabled: Boolean,
        position: Int,
        listData: List<LiveMessage>,
        adapter: MessageCallback?
    ) {
        super.bind(animationEnabled, position, listData, adapter)
        val msg = listData[position].message
        val extra = msg.content.extra ?: return
        // The extra is parsed as a raw Map, so each value is cast back to String? by key. The
        // cover URL is required and stops bind before any view is filled, while the three text
        // fields default to an empty string.
        val map = MCJsonUtil.fromJson(extra,Map::class.java) ?: return
        val liveCoverUrl = map["liveCoverUrl"] as String? ?: return
        val liveTitle = map["liveTitle"] as String? ?: ""
        val anchorNickName = map["anchorNickName"] as String? ?: ""
        val liveAnnouncement = map["liveAnnouncement"] as String? ?: ""
        if (mContext.isActivityAlive()) {
            Glide.with(mContext)
                .load(liveCoverUrl)
                .transform(
                    CenterCrop(),
                    RoundedCorners(5f.dpToPxScreen().toInt())
                ).into(mViewBinding.ivLiveRoomCover)
        }
        mViewBinding.tvLiveRoomName.text = liveTitle
        mViewBinding.tvLiveRoomHostName.text = anchorNickName
        mViewBinding.tvLiveRoomAnnouncement.text = liveAnnouncement
        // A missing announcement key also ends up as "" above, so the line is hidden both when the
        // key is absent and when its value is empty.
        mViewBinding.tvLiveRoomAnnouncement.visibility = if (liveAnnouncement == "") View.GONE else View.VISIBLE
        // 区别自己/信息发送的line
        val userInfo = UserSession.userInfo
        // senderUserId is converted with toInt for the comparison with uid. When no user is logged
        // in, every card gets the non-blue background.
        mViewBinding.container.background = ContextCompat.getDrawable(
            mContext, if (userInfo != null &&
                msg.senderUserId.toInt() == userInfo.uid
            ) {
                drawable.message_shape_liveroom_share_msg_blue_bg
            } else {
                drawable.message_shape_liveroom_share_msg_bg
            }
        )
    }

}
