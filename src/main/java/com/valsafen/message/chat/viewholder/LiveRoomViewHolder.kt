/*
 * Shows a shared live-room message as a rounded cover image and, through the single-message
 * bindMessage, opens the shared room. The list-binding overload lets the base class bind the row,
 * then reads liveCoverUrl from the content's extra JSON and loads it with Glide into the view
 * inflated by inflateBinding. The single-message overload parses the same extra as a string map
 * and passes its room fields to LiveRoomRouter. binding is lateinit and set only in
 * inflateBinding, so that must run before the list overload.
 */
package com.valsafen.message.chat.viewholder

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import app.message.binding.ChatMessageItemBinding
import binding.LiveRoomItemBinding
import chat.LiveMessage
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.valsafen.common.model.EnterRoomParams
import com.valsafen.im.service.messagecontent.RXShareLiveRoomMessageContent
import com.google.gson.reflect.TypeToken
import app.json.MCJsonUtil
import listener.MessageActionListener
import app.nav.LiveRoomRouter
import app.util.dpToPx
import app.util.isContextAlive

class LiveRoomViewHolder(context: Context, viewBinding: ChatMessageItemBinding) :
    BaseMessageViewHolder(context, viewBinding) {

    private lateinit var binding: LiveRoomItemBinding
    private val context = context

    override fun inflateBinding() {
        binding = LiveRoomItemBinding.inflate(LayoutInflater.from(rootView.context), messageContainer, true)
    }

    override fun bindMessage(valsaFenMessage: LiveMessage) {
        val liveRoomMessage = valsaFenMessage.message.content as RXShareLiveRoomMessageContent

        // A null extra returns before parsing, so no room is opened.
        val extraJson = liveRoomMessage.extra ?: return
        // The TypeToken parse keeps every value as a string. A parse exception returns from the
        // catch block, and a null parse result returns through the elvis.
        val map = try {
            MCJsonUtil.getGson().fromJson<Map<String, String?>>(
                extraJson, object : TypeToken<Map<String, String?>>() {}.type
            )
        } catch (e: Exception) {
            MCJsonUtil.tag
            e.message
            return
        }?:return
        // roomType, liveId, roomId and hostUid are all required, and any missing one returns
        // without navigating. For example, {"roomType":"1","liveId":"a","roomId":"9"} lacks
        // hostUid and does nothing. The three numeric fields go through toInt.
        val roomType = map["roomType"]?.toInt()?:return
        val liveId = map["liveId"]?: return
        val roomId = map["roomId"]?.toInt()?:return
        val hostUid = map["hostUid"]?.toInt()?:return
        // headerUrl is optional and is passed on as null when absent.
        val headerUrl = map["headerUrl"]
        LiveRoomRouter.openLiveRoom(EnterRoomParams(liveId, hostUid, roomId, headerUrl, false, 0, roomType, "chat"))
    }

    override fun bindMessage(
        isTimestampVisible: Boolean,
        messagePosition: Int,
        listData: MutableList<LiveMessage>,
        messageActionListener: MessageActionListener<LiveMessage>?
    ) {
        super.bindMessage(isTimestampVisible, messagePosition, listData, messageActionListener)
        val messageExtra = listData[messagePosition].message.content.extra ?: return
        // Unlike the other overload, this parses untyped through fromJsonClass into a map, so
        // values arrive as Any? and a null result returns.
        val extraJson = MCJsonUtil.fromJsonClass(messageExtra, MutableMap::class.java) as MutableMap<String, Any?>? ?: return
        val liveCoverUrl = extraJson["liveCoverUrl"] ?: return
        // Glide is started only while isContextAlive reports the context usable.
        if (context.isContextAlive()) {
            // The cover is center-cropped first, then given corners with a radius of 5dp converted
            // to pixels.
            val requestBuilder: RequestBuilder<Drawable> = Glide.with(context).load(liveCoverUrl as String)
                .transform(CenterCrop(), RoundedCorners(dpToPx(5f).toInt()))
            requestBuilder.into(binding.coverImage)
        }
    }

}
