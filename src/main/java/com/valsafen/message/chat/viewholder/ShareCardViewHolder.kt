/*
 * Renders a shared business-card message in a left or right layout according to its direction, and
 * opens the card's user from the single-message bindMessage. The list overload calls the base
 * binding, then shows exactly one of the two layouts and hands that side's title and avatar views
 * to bindShareCard. bindShareCard fills them from headerUrl and nickName in the content's extra
 * JSON. The single-message overload parses the same extra with a string-typed TypeToken and
 * navigates with its uid.
 */
package com.valsafen.message.chat.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.message.binding.ChatMessageItemBinding
import app.message.binding.ShareBusinessCardItemBinding
import chat.LiveMessage
import com.valsafen.im.service.messagecontent.RXShareBusinessCardMessageContent
import com.google.gson.reflect.TypeToken
import io.rong.imlib.model.Message
import app.json.MCJsonUtil
import listener.MessageActionListener
import app.nav.MineRouter

class ShareCardViewHolder(context: Context, viewBinding: ChatMessageItemBinding) :
    BaseMessageViewHolder(context, viewBinding) {
    private val context: Context = context
    /**
     * This is set only by inflateBinding, which has to run before either bind path touches its
     * views.
     */
    private lateinit var binding: ShareBusinessCardItemBinding

    override fun inflateBinding() {
        binding = ShareBusinessCardItemBinding.inflate(LayoutInflater.from(rootView.context), messageContainer, true)
    }

    /**
     * Reads "uid" from the card's extra JSON and opens that user's details. A null extra, JSON that
     * fails to parse, or a missing uid each return without navigating.
     */
    override fun bindMessage(valsaFenMessage: LiveMessage) {
        val messageContent = valsaFenMessage.message.content as RXShareBusinessCardMessageContent
        val extraJson = messageContent.extra
        if (extraJson == null) {
            return
        }
        val map = try {
            val gson = MCJsonUtil.getGson()
            gson.fromJson<Map<String, String?>>(extraJson, object : TypeToken<Map<String, String?>>() {}.type)
        } catch (e: Exception) {
            MCJsonUtil.tag
            e.message
            null
        } ?: return
        // uid is stored as a string and converted with toInt, so an extra of {"uid":"42"} opens
        // user 42.
        val uidStr = map["uid"] ?: return
        MineRouter.navigateToUserDetails(uidStr.toInt())
    }

    override fun bindMessage(
        isTimestampVisible: Boolean,
        messagePosition: Int,
        listData: MutableList<LiveMessage>,
        messageActionListener: MessageActionListener<LiveMessage>?
    ) {
        super.bindMessage(isTimestampVisible, messagePosition, listData, messageActionListener)
        val liveMessage = listData[messagePosition]
        val message = liveMessage.message
        val messageContent = message.content as RXShareBusinessCardMessageContent

        // 区分左/右消息
        val isSendMessage = message.messageDirection === Message.MessageDirection.SEND
        // Both layouts' visibilities are set on each bind, so the shown side matches this message
        // whatever the holder displayed before.
        if (isSendMessage) {
            // === 右侧：我发送的消息 ===
            binding.leftShareLayout.visibility = View.GONE
            binding.rightShareLayout.visibility = View.VISIBLE

            // 渲染右侧布局
            bindShareCard(messageContent, binding.csItemShareTvTitleRight, binding.csItemShareIvAvatarRight)
        } else {
            // === 左侧：对方发送的消息 ===
            binding.leftShareLayout.visibility = View.VISIBLE
            binding.rightShareLayout.visibility = View.GONE

            // 渲染左侧布局
            bindShareCard(messageContent, binding.csItemShareTvTitleLeft, binding.csItemShareIvAvatarLeft)
        }
    }

    /**
     * 绑定分享卡片的公共逻辑（标题和头像）
     */
    fun bindShareCard(messageContent: RXShareBusinessCardMessageContent, titleView: TextView, avatarView: ImageView) {
        // headerUrl and nickName are both required. If either is missing, this returns without
        // touching the views.
        val extraJson = messageContent.extra ?: return
        val map = MCJsonUtil.fromJsonClass(extraJson, Map::class.java) as Map<String, Any?>? ?: return
        val avatarUrl = map["headerUrl"] ?: return
        val nickName = map["nickName"] ?: return

        // nickName is typed Any? after the untyped parse, so toString also covers a non-string
        // JSON value such as a number.
        titleView.text = nickName.toString()
        // The avatar URL is cast to String before it is passed to the base loadImage.
        loadImage(context, avatarUrl as String, avatarView, true)
    }
}
