/*
 * Shows a chat message that shares a user's card, with the nickname and avatar, and opens that
 * user's details when tapped. inflateContent stores the card binding, which bind needs before it
 * runs. bind picks the left or right layout by message direction and passes the matching views to
 * bindShareCard. bindShareCard and handleContentClick each parse the message's JSON extra on their
 * own.
 */
package com.valsafen.message.chat.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.chat2.LiveMessage
import app.message.binding.ChatMessageItemBinding
import app.message.binding.MessageShareCardItemBinding
import app.nav.MineRouter
import com.valsafen.im.service.messagecontent.RXShareBusinessCardMessageContent
import com.google.gson.reflect.TypeToken
import io.rong.imlib.model.Message
import app.callback.MessageCallback
import app.json.MCJsonUtil

class ShareBusinessCardMessageViewHolder(context: Context, viewBinding: ChatMessageItemBinding) :
    BaseMessageHolder(context, viewBinding) {

    private val mContext: Context = context

    private lateinit var mViewBinding: MessageShareCardItemBinding

    override fun inflateContent() {
        mViewBinding = MessageShareCardItemBinding.inflate(
            LayoutInflater.from(rootView.context), this@ShareBusinessCardMessageViewHolder.messageContainer, true
        )
    }

    /**
     * Parses the extra into a string map, reads "uid" and opens user details for it. A parse
     * failure returns early and a missing uid does nothing.
     */
    override fun handleContentClick(valsaFenMessage: LiveMessage) {
        val content = valsaFenMessage.message.content as RXShareBusinessCardMessageContent
        val extra = content.extra
        if (extra != null) {
            var payLoad: Map<String?, String?>?
            try {
                payLoad = MCJsonUtil.gson
                    .fromJson(extra, object : TypeToken<Map<String?, String?>?>() {}.type)
            } catch (e: java.lang.Exception) {
                MCJsonUtil.tag
                e.message
                return
            }
            if (payLoad != null) {
                val uid = payLoad["uid"]
                if (uid == null) {
                } else {
                    // uid must be a decimal integer string: "1024" navigates with 1024, while a
                    // value such as "abc" throws NumberFormatException.
                    MineRouter.navigateToUserDetails(uid.toInt())
                }
            }
        }
    }

    override fun bind(
        isFirst: Boolean,
        position: Int,
        listData: List<LiveMessage>,
        adapter: MessageCallback?
    ) {
        super.bind(isFirst, position, listData, adapter)
        val item: LiveMessage = listData[position] as LiveMessage
        val message: Message = item.message
        // Assumes only RXShareBusinessCardMessageContent reaches this holder; any other type
        // throws ClassCastException.
        val content = message.content as RXShareBusinessCardMessageContent

        // Sent cards use the right-hand layout and received cards the left. The other layout is
        // hidden so a recycled holder never shows both.
        if (message.messageDirection == Message.MessageDirection.SEND) {
            mViewBinding.leftLayout.visibility = View.GONE
            mViewBinding.rightLayout.visibility = View.VISIBLE

            bindShareCard(content, mViewBinding.titleRightText, mViewBinding.avatarRight)
        } else {
            mViewBinding.leftLayout.visibility = View.VISIBLE
            mViewBinding.rightLayout.visibility = View.GONE

            bindShareCard(content, mViewBinding.titleLeftText, mViewBinding.avatarLeft)
        }
    }

    /**
     * Fills the given title and avatar views from the extra's "nickName" and "headerUrl". If
     * either key is missing, it returns without changing the views.
     */
    fun bindShareCard(content: RXShareBusinessCardMessageContent ,titleView : TextView , imageView: ImageView) {
        val extra = content.extra
        if (extra != null) {
            // Values are typed Any, so the title is converted with toString, and the avatar must
            // be a String or the cast below throws.
            val payLoad = MCJsonUtil.fromJson(extra, MutableMap::class.java) as MutableMap<String, Any>? ?: return
            val avatar = payLoad["headerUrl"] ?: return
            val title = payLoad["nickName"] ?: return
            titleView.text =  title.toString();
            loadImage(mContext , avatar as String , imageView , true);
        }
    }
}
