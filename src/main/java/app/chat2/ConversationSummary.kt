/*
 * Turns a conversation's latest message, or the block text stored in its expansion data, into a
 * short Spannable preview kept in summary, and sets a fixed title for two known target ids.
 * Construction runs bindConversation. It uses the expansion's "block" text for text conversations
 * and otherwise builds the summary from the latest message. updateMessage copies a new message's
 * fields into the held conversation and rebuilds both summary and title. buildSummary picks a
 * preview by the content class's MessageTag value, and applyBlock writes block data into
 * latestExpansion.
 */
package app.chat2

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import app.json.MCJsonUtil
import app.text.TextFormatter
import com.valsafen.common.utils.ContextUtils
import com.valsafen.im.service.messagecontent.RXGiftMessageContent
import com.valsafen.im.service.messagecontent.RXOnlineBroadcastMessageContent
import com.valsafen.im.service.messagecontent.RXServerNoticeMessageContent
import com.valsafen.im.service.model.ShareOption
import com.valsafen.im.service.model.SystemMessageContentDataBean
import com.valsafen.im.service.model.blockinfo.BlockMessageExtraInfo
import com.valsafen.message.R
import io.rong.imlib.MessageTag
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.message.InformationNotificationMessage
import io.rong.message.RecallNotificationMessage
import io.rong.message.TextMessage
import java.util.HashMap

class ConversationSummary(context: Context, conversation: Conversation) : ConversationItem(context, conversation) {

    /**
     * The base constructor has already set context and conversation, so bindConversation can read
     * both to fill in summary, expanded and the title.
     */
    init {
        bindConversation(conversation)
    }

    /**
     * A null or empty summary leaves the field untouched, so the previous preview stays; if there
     * is none yet, it stays null.
     */
    fun setTextSummary(summary: String?) {
        if (!summary.isNullOrEmpty()) {
            val sb = SpannableStringBuilder()
            // With formatting on, createSpannable also cuts the text to its first 100 characters.
            sb.append(createSpannable(summary, true))
            this.summary = sb
        }
    }

    /**
     * Returns without changing summary when the content is null; otherwise the summary is always
     * replaced, even by empty text.
     */
    @Suppress("ReplaceJavaStaticMethodWithKotlinAnalog", "UNCHECKED_CAST")
    fun buildSummary(msgContent: MessageContent?) {
        if (msgContent == null) return
        val sb = SpannableStringBuilder()
        // The key is the MessageTag value on the content's runtime class; a class without the
        // annotation yields "" and falls to the unsupported-message text. For example, a
        // TextMessage maps to "RC:TxtMsg" and gets its content truncated and formatted.
        val spannable = when (msgContent::class.java.getAnnotation(MessageTag::class.java)?.value ?: "") {
            "RC:TxtMsg" -> {
                val text = (msgContent as TextMessage).content
                createSpannable(text, true)
            }

            "RC:ImgMsg", "RC:GIFMsg" -> {
                SpannableString(ContextUtils.getAppString(R.string.message_content_image))
            }

            "RC:VcMsg" -> {
                SpannableString(ContextUtils.getAppString(R.string.message_content_voice))
            }

            "RC:InfoNtf" -> {
                val notificationText = (msgContent as InformationNotificationMessage).message
                createSpannable(notificationText, false)
            }

            "RC:RcNtf" -> recallSummary(context, msgContent as RecallNotificationMessage)

            "RX:CustomEmoji" -> {
                SpannableString(ContextUtils.getAppString(R.string.message_content_emoji))
            }

            "RX:PersonShareMsg" -> {
                SpannableString(ContextUtils.getAppString(R.string.message_share_business_card))
            }

            "RX:LiveShareMsg" -> {
                SpannableString(ContextUtils.getAppString(R.string.message_share_live_room))
            }

            "RX:GameShareMsg" -> {
                SpannableString(ContextUtils.getAppString(R.string.message_share_game))
            }

            "RX:FamilyShareMsg" -> {
                SpannableString(ContextUtils.getAppString(R.string.message_share_family))
            }

            "RX:DynamicShareMsg" -> {
                SpannableString(ContextUtils.getAppString(R.string.message_share_dynamic))
            }

            "RX:StoryShareMsg" -> {
                SpannableString(ContextUtils.getAppString(R.string.message_story_dynamic))
            }

            "RX:ActivityAnnounce" -> {
                SpannableString(ContextUtils.getAppString(R.string.message_share_activity_announce))
            }

            "RX:GiftMsg" -> giftSummary(msgContent as RXGiftMessageContent)

            "RX:PersonFanInviteMsg" -> SpannableString(ContextUtils.getAppString(R.string.message_fans_club))

            "RX:ServerNoticeMsg" -> {
                // If the data cannot be parsed into the bean, the whole method returns and the
                // earlier summary is kept.
                val data = MCJsonUtil.fromJsonClass((msgContent as RXServerNoticeMessageContent).data, SystemMessageContentDataBean::class.java) ?: return
                createSpannable(data.messageByLanguage, false)
            }

            "RX:DeleteLastMsg" -> ""

            "RX:VideoCallMsg", "RX:VideoCallFinishMsg" -> SpannableString(ContextUtils.getAppString(R.string.message_call_video_call))

            "RX:OnlineBroadcastMsg" -> {
                // This branch's value is the empty string, so the summary is cleared for this tag.
                if (msgContent is RXOnlineBroadcastMessageContent) {
                    MCJsonUtil.fromJsonClass(msgContent.data, MessageHandler::class.java)
                }
                ""
            }

            else -> context.getString(R.string.message_un_support_message)
        }

        // Branches yield Spannable, String or CharSequence. Each is appended to a fresh builder,
        // so summary never keeps text from an earlier call.
        sb.append(spannable)

        summary = sb
    }

    /**
     * Produces "[giftName]XgiftNum", e.g. giftName Rose with giftNum 3 gives "[Rose]X3"; it is
     * empty when extra is null or does not parse as ShareOption.
     */
    private fun giftSummary(msgContent: RXGiftMessageContent): CharSequence {
        return msgContent.extra?.let { extra ->
            MCJsonUtil.fromJsonClass(extra, ShareOption::class.java)?.let { shareOption ->
                "[${shareOption.giftName}]X${shareOption.giftNum}"
            } ?: ""
        } ?: ""
    }

    /**
     * A null message or an empty operatorId gives the generic text, and the current user's id
     * gives the "you recalled" text. Otherwise the user's name is quoted and prefixed with a
     * space, or, if there is no name, the raw operatorId is prefixed with no separator.
     */
    private fun recallSummary(context: Context, recallNotificationMessage: RecallNotificationMessage?): String {
        if (recallNotificationMessage == null) {
            return context.resources.getString(R.string.message_recalled_a_message)
        }
        val operatorId = recallNotificationMessage.operatorId
        if (operatorId.isNullOrEmpty())
            return ContextUtils.getAppString(R.string.message_recalled_a_message)
        else {
            if (operatorId == RongIMClient.getInstance().currentUserId) {
                return ContextUtils.getAppString(R.string.message_you_recalled_a_message)
            } else {
                val name = recallNotificationMessage.userInfo?.name
                if (name != null) {
                    return "\"$name\" " + ContextUtils.getAppString(R.string.message_recalled_a_message)
                }
                return "$operatorId" + ContextUtils.getAppString(R.string.message_recalled_a_message)
            }
        }
    }

    private fun updateTitle(context: Context, targetId: String) {
        // Runs on every bind and update, so any target id other than the two listed resets the
        // title to an empty string.
        conversation.conversationTitle = when (targetId) {
            "1000001" -> {
                context.getString(R.string.message_official_announcement)
            }

            "2" -> context.getString(R.string.message_system_notice)
            else -> ""
        }
    }

    /**
     * Locks on this instance, so calls from several threads on one summary run one at a time.
     */
    @Synchronized
    private fun createSpannable(text: String?, isFormatText: Boolean): Spannable {
        if (text == null) return SpannableString("")
        // Truncation happens before formatting, so a 250-character text keeps characters 0 to 99
        // and only those reach TextFormatter.
        val finalText = text.substring(0, if (text.length > 100) 100 else text.length)

        val spannable = SpannableString(
            if (isFormatText) TextFormatter.format(finalText) else finalText
        )

        return spannable
    }

    /**
     * An unparsable blockExtraInfo returns with no change. It writes to the conversation passed
     * in, which need not be this.conversation, and sets expanded for any message type.
     */
    fun applyBlock(conversation: Conversation, blockExtraInfo: String) {
        val blockInfo = MCJsonUtil.fromJsonClass(blockExtraInfo, BlockMessageExtraInfo::class.java) ?: return
        val map = HashMap<String, String>()
        // Stored under "block", the key bindConversation reads back on a later bind.
        map["block"] = blockInfo.getReplaceContent()
        map["tabooSpeakSeconds"] = blockInfo.getTabooSpeakSeconds().toString()
        conversation.latestExpansion = map
        expanded = true
        if (conversation.objectName == "RC:TxtMsg") {
            setTextSummary(blockInfo.getReplaceContent())
        }
    }

    /**
     * Replaces the held conversation, so the same item can be rebound to fresh data.
     */
    internal fun bindConversation(conversation: Conversation) {
        this.conversation = conversation
        val extra = conversation.latestExpansion
        // A null or empty expansion means there is no block data, so the summary comes from the
        // latest message.
        if (extra.isNullOrEmpty()) {
            // 没有数据
            expanded = false
            buildSummary(conversation.latestMessage)
        } else {
            expanded = true
            val targetContent = extra["block"]
            // Only text conversations show the block replacement; other types keep their normal
            // preview even when expanded is true.
            if (conversation.objectName == "RC:TxtMsg") {
                setTextSummary(targetContent)
            } else {
                buildSummary(conversation.latestMessage)
            }
        }
        val targetId = conversation.targetId
        updateTitle(context, targetId)
    }

    /**
     * Mutates the held conversation in place and rebuilds the summary from the new content without
     * checking expansion data; expanded keeps its earlier value.
     */
    internal fun updateMessage(message: Message) {
        conversation.setLatestMessage(message.content)
        conversation.latestMessageId = message.messageId
        conversation.sentTime = message.sentTime
        conversation.sentStatus = message.sentStatus
        buildSummary(message.content)
        updateTitle(context, conversation.targetId)
    }
}
