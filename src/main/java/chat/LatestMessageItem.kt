/*
 * Turns a chat conversation into what its conversation-list row shows. That means a preview of the
 * latest message, a title for the two official sender ids, and a highlighted replacement tip when
 * the conversation carries expansion data. Construction calls bindConversation, which chooses
 * between the tip and a preview and then sets the title. Later changes come through
 * onMessageUpdated or applyBlockNotice. Every path that produces text ends by assigning a fresh
 * builder to the inherited content field, while several early returns leave the previous content
 * in place.
 */
package chat

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder

import app.json.MCJsonUtil
import com.valsafen.common.utils.getAppString

import com.valsafen.im.service.IMMessageType
import com.valsafen.im.service.messagecontent.RXGiftMessageContent
import com.valsafen.im.service.messagecontent.RXOnlineBroadcastMessageContent
import com.valsafen.im.service.messagecontent.RXServerNoticeMessageContent
import com.valsafen.im.service.model.ShareOption
import com.valsafen.im.service.model.SystemMessageContentDataBean
import com.valsafen.im.service.model.blockinfo.BlockMessageExtraInfo
import com.valsafen.message.R
import com.valsafen.widget.emoji.EmojiSpanHelper

import io.rong.imlib.MessageTag
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.message.InformationNotificationMessage
import io.rong.message.RecallNotificationMessage
import io.rong.message.TextMessage

/**
 * chat/LatestMessageItem.kt
 * 最新消息会话 item
 *
 */
class LatestMessageItem(context: Context, conversation: Conversation) : ConversationItem(context, conversation) {

    /**
     * Runs after the base constructor has set context and conversation, so bindConversation can
     * already use context when it builds the title.
     */
    init {
        bindConversation(conversation)
    }

    /**
     * 显示覆盖原消息的提示内容
     */
    fun showTip(tip: String?) {
        // A null or empty tip returns before content is touched, so the row keeps whatever preview
        // it showed before.
        tip ?: return
        if (tip.isEmpty()) return
        val builder = SpannableStringBuilder()
        builder.append(buildText(tip, true))
        content = builder
    }

    /**
     * The branch is chosen by the value of the content class's MessageTag annotation. A class
     * without the annotation yields null and falls to the unsupported-message string. Null content
     * returns early and leaves content unchanged.
     */
    fun buildPreview(content: MessageContent?) {
        content ?: return
        val builder = SpannableStringBuilder()
        val cs: CharSequence = when (content.javaClass.getAnnotation(MessageTag::class.java)?.value) {
            "RC:TxtMsg"              -> {
                buildText((content as TextMessage).content, true)
            }

            //图片消息 （聊天中发送的图片，会话显示）
            "RC:ImgMsg",
            "RC:GIFMsg"               -> SpannableString(getAppString(R.string.message_content_image))
            //语音消息 （聊天中发送的语音，会话显示）
            "RC:VcMsg"             -> SpannableString(getAppString(R.string.message_content_voice))
            //表情消息
            "RX:CustomEmoji"      -> SpannableString(getAppString(R.string.message_content_emoji))
            //业务消息展示内容
            "RX:LiveShareMsg"        -> SpannableString(getAppString(R.string.message_share_live_room))
            "RX:GameShareMsg"        -> SpannableString(getAppString(R.string.message_share_game))
            "RX:PersonShareMsg"      -> SpannableString(getAppString(R.string.message_share_business_card))
            //小礼物消息
            "RX:GiftMsg"              -> buildGiftPreview(content as RXGiftMessageContent)
            //视频通话
            "RX:VideoCallMsg",
            "RX:VideoCallFinishMsg" -> SpannableString(getAppString(R.string.message_call_video_call))
            //通知消息
            "RC:InfoNtf"       -> buildText((content as InformationNotificationMessage).message, false)
            //官方公告
            "RX:OnlineBroadcastMsg" -> {
                (content as? RXOnlineBroadcastMessageContent)
                    ?.let { MCJsonUtil.fromJsonClass(it.data, OfficialAnnounceBean::class.java) }
                    ?.title
                    ?: ""
            }
            //系统通告，解析失败时不更新内容
            "RX:ServerNoticeMsg"     -> {
                val bean = MCJsonUtil.fromJsonClass(
                    (content as RXServerNoticeMessageContent).data,
                    SystemMessageContentDataBean::class.java
                ) ?: return
                // The notice text is shown without emoji spans and cut to 100 characters by
                // buildText.
                buildText(bean.messageByLanguage, false)
            }
            //删除最后一条消息时不显示内容
            "RX:DeleteLastMsg" -> ""
            "RC:RcNtf"        -> buildRecallPreview(context, content as RecallNotificationMessage)
            else                                  -> context.getString(R.string.message_un_support_message)
        }
        // A new builder is created on every call, so the preview replaces the old content rather
        // than appending to it.
        builder.append(cs)
        this.content = builder
    }

    fun buildGiftPreview(giftMessageContent: RXGiftMessageContent): CharSequence {
        // A missing extra, or one that fails to parse, gives an empty preview instead of a partial
        // one.
        val option = giftMessageContent.extra?.let { MCJsonUtil.fromJsonClass(it, ShareOption::class.java) }
            ?: return ""
        // For example, giftName "Rose" and giftNum 3 produce "[Rose]X3".
        return "[${option.giftName}]X${option.giftNum}"
    }

    /**
     * Checks run in order: null content, then an empty operator id, then the current user as
     * operator, then the operator's display name. The null case reads the string from the passed
     * context; the others use getAppString.
     */
    fun buildRecallPreview(context: Context, messageContent: RecallNotificationMessage?): String {
        messageContent ?: return context.resources.getString(R.string.message_recalled_a_message)
        val operatorId = messageContent.operatorId
        if (operatorId.isNullOrEmpty())
            return getAppString(R.string.message_recalled_a_message)
        if (operatorId == RongIMClient.getInstance().currentUserId)
            return getAppString(R.string.message_you_recalled_a_message)
        // With a name such as Ann, the text is the quoted name, a space, then the recall text.
        // With no name, the raw operator id is joined directly to the recall text with no space.
        return messageContent.userInfo?.name
            ?.run { "\"$this\" ${getAppString(R.string.message_recalled_a_message)}" }
            ?: operatorId + getAppString(R.string.message_recalled_a_message)
    }

    /**
     * 系统通知和官方公告的标题
     *
     * @param targetId
     */
    fun updateTitle(context: Context, targetId: String) {
        // Any target other than the two official sender ids gets an empty string. This means every
        // bind or update overwrites the title of ordinary conversations with "".
        val string = when (targetId) {
            IMMessageType.SENDER_ID_OFFICIAL_ANNOUNCEMENT -> context.getString(R.string.message_official_announcement)
            IMMessageType.SENDER_ID_SYSTEM_NOTICE -> context.getString(R.string.message_system_notice)
            else                                       -> ""
        }
        // Writes onto the shared Conversation object rather than onto this item, so anything else
        // holding the same conversation sees the new title.
        conversation.conversationTitle = string
    }

    /**
     * 截取前 100 个字符，dealEmoji 为 true 时处理表情
     */
    @Synchronized
    fun buildText(msg: String?, dealEmoji: Boolean): Spannable {
        // A null message gives an empty spannable. Text longer than 100 characters is cut to its
        // first 100 before emoji spans are built; text of exactly 100 is kept whole. For example,
        // a 150-character message shows characters 0 to 99. The method synchronizes on this item
        // instance.
        return msg?.run {
            SpannableString(
                if (dealEmoji) length.takeIf { it > 100 }?.run {
                    EmojiSpanHelper.buildEmojiSpannable(substring(0, 100))
                } ?: EmojiSpanHelper.buildEmojiSpannable(this)
                else length.takeIf { it > 100 }?.run {
                    substring(0, 100)
                } ?: this
            )
        } ?: SpannableString("")
    }

    fun applyBlockNotice(conversation: Conversation, blockExtraInfo: String) {
        // If the extra info fails to parse, the method returns before changing the conversation,
        // the highlight or the content.
        val info = MCJsonUtil.fromJsonClass(blockExtraInfo, BlockMessageExtraInfo::class.java)
            ?: return
        val map = hashMapOf<String, String>()
        map["block"] = info.replaceContent
        map["tabooSpeakSeconds"] = info.tabooSpeakSeconds.toString()
        // Replaces the whole expansion on the passed conversation, which need not be
        // this.conversation. The "block" key stored here is what bindConversation later reads to
        // show the same tip again.
        conversation.latestExpansion = map
        highlighted = true
        // Only text messages have their preview replaced by the block text. Other message types
        // stay highlighted but keep their current preview.
        if (conversation.objectName == "RC:TxtMsg")
            showTip(info.replaceContent)
    }

    /**
     * Any non-empty expansion turns on the highlight, even one without a "block" key. In that case
     * showTip gets null and returns, so the content left over from the previous bind stays
     * visible.
     */
    fun bindConversation(conversation: Conversation) {
        this.conversation = conversation
        if (conversation.latestExpansion?.isNotEmpty() == true) {
            highlighted = true
            //正常的内容被覆盖了，只处理普通消息；
            if (conversation.objectName == "RC:TxtMsg") {
                //禁言；被屏蔽；
                showTip(conversation.latestExpansion!!["block"])
            } else
                buildPreview(conversation.latestMessage)
        } else {
            // Clears the flag so an item rebound from a highlighted conversation does not stay
            // highlighted.
            highlighted = false
            buildPreview(conversation.latestMessage)
        }
        // Runs on every bind, whichever branch built the content.
        updateTitle(context, conversation.targetId)
    }

    /**
     * 会话依赖的消息更新了/接收到新推送的消息
     * @param [message] 新消息（在会话更新之后）
     */
    fun onMessageUpdated(message: Message) {
        // Copies the new message's fields into the conversation before building the preview, so
        // the conversation and the row describe the same message.
        conversation.latestMessage = message.content
        conversation.latestMessageId = message.messageId
        conversation.sentTime = message.sentTime
        conversation.sentStatus = message.sentStatus
        // Builds a plain preview without checking latestExpansion and without resetting
        // highlighted. A highlighted text conversation therefore stays highlighted but now shows
        // the normal message text instead of the tip.
        buildPreview(message.content)
        updateTitle(context, conversation.targetId)
    }
}
