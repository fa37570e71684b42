/*
 * Draws a text chat bubble whose background can be an image named in the message's extra JSON,
 * with a direction-specific default shape when there is no image. inflateContent adds the text
 * layout into messageContainer. bind then uses that binding, so inflateContent must run first.
 * bind parses extra, chooses the send or receive backdrop by message direction, and finally picks
 * the text from the message expansion or, if that is empty, from the TextMessage content.
 */
package com.valsafen.message.chat.viewholder

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import com.alibaba.fastjson.JSON
import com.valsafen.message.R
import app.chat2.LiveMessage
import app.message.binding.ChatMessageItemBinding
import app.message.binding.MessageTextItemBinding
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import app.callback.MessageCallback
import util.ImageLoader

class BackdropTextViewHolder(context: Context, binding:ChatMessageItemBinding): BaseMessageHolder(context,binding){

    /**
     * Assigned only in inflateContent; reading it before that throws because it is lateinit.
     */
    private lateinit var mViewBinding: MessageTextItemBinding
    override fun inflateContent() {
        // Passing true attaches the inflated text layout directly inside messageContainer.
        mViewBinding= MessageTextItemBinding.inflate(LayoutInflater.from(rootView.context),messageContainer,true)
    }

    override fun handleContentClick(message: LiveMessage) {

    }

    override fun bind(showTime: Boolean, position: Int, listData: List<LiveMessage>, adapter: MessageCallback?) {
        super.bind(showTime, position, listData, adapter)
        val item=listData[position].message
        val fromMe = item.messageDirection == Message.MessageDirection.SEND

        var senderImageUrl:String=""
        var fromImageUrl:String=""
        // If parsing yields null, the let block is skipped and both URLs stay empty, so the
        // default shapes are used.
        val extran=JSON.parseObject(item.extra  )
        extran?.let {
            // A missing key gives null, which is turned into "" so the emptiness check below
            // treats it like an absent URL.
            senderImageUrl=it.getString("sendBackdrop") ?: ""
            fromImageUrl=it.getString("receiveBackdrop") ?: ""
        }

        // Sent messages use sendBackdrop and the right-side shape; received ones use
        // receiveBackdrop and the left-side shape.
        if (fromMe){
            if (TextUtils.isEmpty(senderImageUrl)){
                mViewBinding.textView.setBackgroundResource(R.drawable.message_shape_cs_msg_right_bg)
            }else{
                // The same right-side drawable used in the empty case is handed to the loader
                // along with the URL.
                ImageLoader.loadBackground(senderImageUrl,mViewBinding.textView,R.drawable.message_shape_cs_msg_right_bg)
            }
        }else{
            if (TextUtils.isEmpty(fromImageUrl)){
                mViewBinding.textView.setBackgroundResource(R.drawable.message_shape_cs_msg_left_bg)
            }else{
                ImageLoader.loadBackground(fromImageUrl,mViewBinding.textView,R.drawable.message_shape_cs_msg_left_bg)
            }
        }


        // A non-empty expansion takes priority: text then comes only from its "block" entry, even
        // when the content is a TextMessage.
        val ext=item.expansion
        if (ext.isNullOrEmpty()){
            // Content that is not a TextMessage, or has null text, shows the unsupported-message
            // string.
            mViewBinding.textView.text=(item.content as? TextMessage)?.content ?:  rootView.context.getString(R.string.message_un_support_message)
            return

        }

        // An expansion without a "block" key, such as one holding only other keys, also shows the
        // unsupported-message string.
        mViewBinding.textView.text=ext["block"] ?: rootView.context.getString(R.string.message_un_support_message)



    }


}
