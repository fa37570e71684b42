/*
 * Draws a gift chat bubble whose background side follows the message direction. The gift name,
 * count, picture and an @ line come from the extra JSON parsed as a ShareOption. The @ name
 * depends on whether the signed-in user sent the message. Taps are ignored.
 */
package com.valsafen.message.chat.viewholder

import android.content.Context
import android.view.LayoutInflater
import app.chat2.LiveMessage
import app.message.binding.ChatMessageItemBinding
import app.message.binding.GiftItemBinding
import app.user.UserSession
import com.valsafen.common.model.MineUserInfo
import com.valsafen.common.utils.ContextUtils
import com.valsafen.im.service.model.ShareOption
import com.valsafen.message.R
import io.rong.imlib.model.Message
import app.callback.MessageCallback
import app.json.MCJsonUtil

class GiftViewHolder(context: Context, viewBinding: ChatMessageItemBinding) :
    BaseMessageHolder(context, viewBinding) {
    private val mContext=context
    private lateinit var mViewBinding: GiftItemBinding
    private var items =mutableListOf<Any>()

    override fun inflateContent() {
        mViewBinding=GiftItemBinding.inflate(LayoutInflater.from(rootView.context),messageContainer,true)
    }
    override fun handleContentClick(message: LiveMessage) {

    }

    override fun bind(isLastItem: Boolean, position: Int, dataList: List<LiveMessage>, adapter: MessageCallback?) {
        super.bind(isLastItem, position, dataList, adapter)

        val liveMessage = dataList[position]
        val message=liveMessage.message

        mViewBinding.container.setBackgroundResource(if(message.messageDirection== Message.MessageDirection.SEND) R.drawable.message_shape_gift_right_bg else R.drawable.message_shape_gift_left_bg)
        val extra = message.content.extra
        if (null != extra) {
            // A null result stops binding and leaves the text and icon from any earlier message in
            // this recycled view.
            var option: ShareOption?= MCJsonUtil.fromJson(extra, ShareOption::class.java)
            if (null == option) {
                return
            }
            val userInfo: MineUserInfo? = UserSession.getUserInfo()

            // When the current user sent the gift, the receiver's nickname is shown; otherwise the
            // current user's own userName is shown. Without user info, uid.toString() gives the
            // string "null", so the else branch yields an empty name.
            val senderName=
                    if(message.senderUserId==userInfo?.uid.toString()){
                        option.receiveNickName?:""
                    }else{
                        userInfo?.userName?:""
                    }
            mViewBinding.giftAtTv.text= ContextUtils.getAppString(R.string.message_send_gift_at)+senderName

            loadImage(mContext,option.giftPic,mViewBinding.iconIv,false)
            // For example, giftName "Rose" with giftNum 3 shows as "Rose X3".
            mViewBinding.contentTv.text="${option.giftName} X${option.giftNum}"

        }
    }

}
