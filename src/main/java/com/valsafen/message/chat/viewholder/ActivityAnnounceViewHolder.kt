/*
 * Renders a shared activity-announcement chat message. inflateContent adds the announcement layout
 * to the base holder's message container, and that must happen first because bind writes to the
 * lateinit mViewBinding. bind calls the base bind, picks a left or right bubble by message
 * direction, then parses the content's JSON extra into ActivityAnnounceInfo to fill the title,
 * time range, text and picture. Tapping the bubble navigates only when the content carries an
 * extra.
 */
package com.valsafen.message.chat.viewholder

import app.callback.MessageCallback
import android.content.Context
import android.view.LayoutInflater
import app.message.binding.ActivityAnnounceItemBinding
import app.message.binding.ChatMessageItemBinding
import app.chat2.LiveMessage
import com.bumptech.glide.Glide
import com.valsafen.common.utils.isActivityAlive
import com.valsafen.im.service.messagecontent.RXActivityAnnounceShareMessageContent
import com.valsafen.message.R
import com.valsafen.network.business.entity.message.ActivityAnnounceInfo
import io.rong.imlib.model.Message
import app.json.MCJsonUtil
import app.nav.MessageRouter
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import util.TimeFormatter

/**
 * 分享活动公示
 */
internal class ActivityAnnounceViewHolder(
    context: Context,
    viewBinding: ChatMessageItemBinding
) : BaseMessageHolder(context, viewBinding) {

    private val mContext: Context = context
    private lateinit var mViewBinding: ActivityAnnounceItemBinding

    /**
     * The layout is inflated with attachToRoot true, so it goes straight into messageContainer and
     * needs no separate addView.
     */
    override fun inflateContent() {
        mViewBinding =
            ActivityAnnounceItemBinding.inflate(
                LayoutInflater.from(rootView.context),
                messageContainer,
                true
            )
    }

    override fun handleContentClick(message: LiveMessage) {
        val content = message.message.content as RXActivityAnnounceShareMessageContent
        // Only the presence of extra is checked; its fields are not read before navigating.
        if (content.extra == null) return
        MessageRouter.openActivityAnnounce(0)
    }

    override fun bind(
        animationEnabled: Boolean,
        position: Int,
        listData: List<LiveMessage>,
        adapter: MessageCallback?
    ) {
        super.bind(animationEnabled, position, listData, adapter)
        val msg = listData[position].message
        // Sent messages get the right-hand bubble shape and every other direction gets the
        // left-hand one.
        val bgRes = if (msg.messageDirection == Message.MessageDirection.SEND)
            R.drawable.message_shape_cs_msg_right_bg
        else
            R.drawable.message_shape_cs_msg_left_bg
        mViewBinding.container.setBackgroundResource(bgRes)
        // A null extra, or JSON that fromJson cannot map, returns after the background is set and
        // leaves the text views as they were.
        val extra = msg.content.extra ?: return
        val info: ActivityAnnounceInfo = MCJsonUtil.fromJson(extra,ActivityAnnounceInfo::class.java)
            ?: return
        mViewBinding.tvTitle.text = info.title
        // Both timestamps are multiplied by 1000 before formatting, so 1,700,000,000 is passed on
        // as 1,700,000,000,000, and the two results are joined with " - ".
        mViewBinding.tvTime.text = TimeFormatter.formatTime(info.effectiveStartTime * 1000) + " - " +
                TimeFormatter.formatTime(info.effectiveEndTime * 1000)
        mViewBinding.tvContent.text = info.content
        // Glide is started only while the activity behind mContext is alive, because Glide.with
        // rejects a destroyed activity.
        if (mContext.isActivityAlive()) {
            Glide.with(mContext)
                .load(info.picUrl)
                .transform(CenterCrop(), RoundedCorners(20))
                .into(mViewBinding.ivPic)
        }
    }

}
