/*
 * Builds each system-notification row in a list: convert writes the timestamp, then bindMessage
 * picks the text and the widgets to show from the item's types code. bindMessage first hides the
 * title, the content container and the user id badge. A when over types then yields a Pair of
 * display text and detail-entry visibility, and some branches also show the title, the buttons or
 * the badge on the way. After the when, the text goes into the content view; the
 * NEW_SYSTEM_MSG_TYPE case turns an embedded URL into a tappable LinkSpan. The schedule branch
 * fetches the stored IM message asynchronously, and ReserveStatusCallback then styles the agree
 * button and writes previewStatus back onto the bean.
 */
package app.message.adapter

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.BidiFormatter
import view.adapter.BaseBindingAdapter
import com.blankj.utilcode.util.SpanUtils
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.model.UserShine
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.SpanBuilder
import com.valsafen.im.service.model.ExtraBean
import com.valsafen.im.service.model.SystemMessageContentDataBean
import com.valsafen.im.service.model.SYSTEM_MESSAGE_CALL_PROFIT
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_ACCOUNT_DEL_TIPS
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_ACTIVITY_ANNOUNCE_ALPAY_FAIL
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_ACTIVITY_ANNOUNCE_ALPAY_SUCCESS
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_AGENT_GIVE_A_DIAMOND
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_BACKGROUND_DEDUCTION
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_BACKGROUND_SEND_GIFT
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_BACKGROUND_SEND_PROP
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_BIRTHDAY_TIP
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_BLACK
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_BOOM_GIFT
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_CHARM_ALL
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_CHARM_DAY
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_CHARM_GRADE
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_CHARM_WEEK
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_CHAT_KICK_HOUSE
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_CP_ACCOUNT_CANCEL
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_CP_APPLY
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_CP_APPLY_BREAK_UP
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_CP_CONSENT_BREAK_UP
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_CP_REFUSE
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_CP_REFUSE_BREAK_UP
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_CP_RELEASE
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_CP_SUCCESS
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_CP_UPDATE_LEVEL
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_DEDUCTION_COIN_ROLLBACK
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_DE_BLOCKING
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_DISPLAY_PROP
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_DYNAMIC_EVENT_FAIL
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_DYNAMIC_EVENT_SUCCESS
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_FANS_CLUB_NEW_USER_JOIN
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_FANS_REMIND
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_FOLLOW
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_FOREVER_BAN_ANCHOR
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_GAME_TASK_COMPLETE
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_GIFT_WALL_LIGHT_ALL
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_GIFT_WALL_TOP
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_GIVE_A_DIAMOND
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_INVITE_PRICE
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_IOS_VIP_EXPIRE
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_JOIN_BLACK_HOUSE
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_MYSTERIOUS_ACQUIRED
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_MYSTERIOUS_EXPIRING
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_MYSTERIOUS_VIP_FREEZE
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_MYSTERIOUS_WARNING
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_NEW_SYSTEM_MSG_TYPE
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_PRETTY_NUMBER
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_PRIVATE_SEND_GIFT
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_PROP_EXPIRED
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_PROP_WILL_EXPIRE
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_RECHARGE
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_RECHARGE_VERIFY_CODE
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_REISSUE
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_SCHEDULE_SWITCH
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_SEAL_STOP
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_TEMP_BAN_ANCHOR
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_UNFOLLOW
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_UN_BLACK
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_UN_BLOCK
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_USER_BUY_PROP
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_USER_SEND_PROP
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_VIOLATION_NOTICE
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_VIOLATION_WARN
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_VIP_BUY
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_VIP_EXPIRE
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_VIP_GIVE
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_VIP_PROTECTION_EXPIRE
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_VIP_REMAINING_DAYS
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_VIP_REWARD_POINTS_MSG
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_VISITOR_REMIND
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_WEALTH_ALL
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_WEALTH_DAY
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_WEALTH_GRADE
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_WEALTH_LEVEL_UPDATE
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_WEALTH_WEEK
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_WEEK_RANK_TOP1
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_WITHDRAW_NOTICE
import com.valsafen.message.R
import com.valsafen.message.view.MessageLinkSpan
import app.message.binding.SystemNoticeItemBinding
import util.TimeFormatter
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import app.json.MCJsonUtil
import app.nav.GameRouter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Row adapter for SystemMessageContentDataBean items. View holders are reused between rows, so
 * bindMessage must return every view it may change to a known state; it resets three of them at
 * its start and each branch sets the rest it needs.
 */
class SystemMessageItemRenderer : BaseBindingAdapter<SystemMessageContentDataBean, SystemNoticeItemBinding>() {
    override fun createBinding(
        inflater: LayoutInflater, parent: ViewGroup
    ): SystemNoticeItemBinding {
        // Passing false for attachToParent leaves adding the row view to the list itself; the
        // parent is used only so the layout params of the root resolve.
        return SystemNoticeItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: VBViewHolder<SystemNoticeItemBinding>, item: SystemMessageContentDataBean
    ) {
        // item.times is in seconds while TimeFormatter.formatDate is fed milliseconds here, so it
        // is scaled by 1000; for example 90 becomes 90000. Every other timestamp in this class
        // uses the same scaling.
        holder.vb.time.text = TimeFormatter.formatDate(item.times * 1000)
        bindMessage(holder, item)
    }


    /**
     * Produces the row's text in two phases. The when maps bean.types to a Pair whose first value
     * must be a String, because the code after the when casts it with as String. Both the
     * SCHEDULE_SWITCH branch and the NEW_SYSTEM_MSG_TYPE link step can return early on an empty
     * extra. That return skips the content and detail-entry writes at the end, so those views keep
     * whatever they held before.
     */
    fun bindMessage(
        holder: VBViewHolder<SystemNoticeItemBinding>, bean: SystemMessageContentDataBean
    ) {
        // These three views are only made visible by particular branches. Hiding them first keeps
        // a reused holder from showing a title, buttons or a badge left over from another message
        // type.
        holder.vb.title.visibility = View.GONE
        holder.vb.contentContainer.visibility = View.GONE
        holder.vb.userId.visibility = View.GONE
        // The second value is the visibility of the detail entry
        val result: Pair<Any?, Int> = when (bean.types) {
            // These types need no substitution, so the localized text is shown as sent and the
            // detail entry is hidden.
            SYSTEM_MESSAGE_TYPE_BACKGROUND_DEDUCTION,
            SYSTEM_MESSAGE_TYPE_ACTIVITY_ANNOUNCE_ALPAY_SUCCESS,
            SYSTEM_MESSAGE_TYPE_ACTIVITY_ANNOUNCE_ALPAY_FAIL,
            SYSTEM_MESSAGE_TYPE_DYNAMIC_EVENT_SUCCESS, SYSTEM_MESSAGE_TYPE_DYNAMIC_EVENT_FAIL,
            SYSTEM_MESSAGE_TYPE_GIFT_WALL_TOP, SYSTEM_MESSAGE_TYPE_CP_RELEASE,
            SYSTEM_MESSAGE_TYPE_FOREVER_BAN_ANCHOR, SYSTEM_MESSAGE_TYPE_VIOLATION_WARN,
            SYSTEM_MESSAGE_TYPE_INVITE_PRICE, SYSTEM_MESSAGE_TYPE_VIOLATION_NOTICE,
            SYSTEM_MESSAGE_TYPE_DISPLAY_PROP -> {
                Pair(bean.messageByLanguage, View.GONE)
            }

            // The badge is built from four extraBean fields, each forced with !!. This type
            // therefore requires a non-null extraBean with specialId, color, icon and baseColor
            // all set, or binding throws a NullPointerException.
            SYSTEM_MESSAGE_TYPE_PRETTY_NUMBER -> {
                val additionalMessage =
                    context.getString(R.string.message_notify_pretty_number)
                holder.vb.userId.bindUser(
                    UserShine(
                        0, bean.extraBean?.specialId!!, bean.extraBean?.color!!,
                        bean.extraBean?.icon!!, bean.extraBean?.baseColor!!, null,
                        true
                    ), "#FFFFFF", false
                )
                holder.vb.userId.visibility = View.VISIBLE
                Pair(additionalMessage, View.VISIBLE)
            }

            // The CP notification branches share one pattern: a common title is shown and the body
            // is formatted with the partner's nickName. The title string is read through the title
            // view's own context rather than the adapter's context.
            SYSTEM_MESSAGE_TYPE_CP_SUCCESS -> {
                val additionalMessage =
                    context.getString(R.string.message_notify_cp_success_content, bean.extraBean?.nickName)
                holder.vb.title.text =
                    holder.vb.title.context.getString(R.string.message_notify_cp_notification)
                holder.vb.title.visibility = View.VISIBLE
                Pair(additionalMessage, View.GONE)
            }

            // Only these two CP types open the content container with both buttons. Here only
            // their labels and visibility are set. Because contentContainer was hidden at the
            // start, other rows do not show these buttons.
            SYSTEM_MESSAGE_TYPE_CP_APPLY, SYSTEM_MESSAGE_TYPE_CP_APPLY_BREAK_UP -> {

                val additionalMessage =

                    if (bean.types == SYSTEM_MESSAGE_TYPE_CP_APPLY) {
                        // A missing expiresTime leaves the date empty. 330 also shows the apply
                        // price, and 334 omits it.
                        context.getString(
                            R.string.message_notify_cp_apply,
                            bean.extraBean?.nickName,
                            bean.extraBean?.applyCpPrice,
                            bean.extraBean?.expiresTime?.let { TimeFormatter.formatDate(it * 1000) } ?: ""
                        )
                    } else {
                        context.getString(
                            R.string.message_notify_cp_apply_break_up,
                            bean.extraBean?.nickName,

                            bean.extraBean?.expiresTime?.let { TimeFormatter.formatDate(it * 1000) } ?: ""
                        )
                    }

                // Each branch that shows the title sets its text as well, so a reused title view
                // never keeps another type's heading.
                holder.vb.title.text =
                    holder.vb.title.context.getString(R.string.message_notify_cp_notification)
                holder.vb.title.visibility = View.VISIBLE
                holder.vb.contentContainer.visibility = View.VISIBLE
                holder.vb.cancelButton.visibility = View.VISIBLE
                holder.vb.cancelButton.text =
                    context.getString(R.string.message_notify_cp_refuse)
                holder.vb.agreeButton.text =
                    context.getString(R.string.message_notify_cp_agree)
                Pair(additionalMessage, View.VISIBLE)
            }


            SYSTEM_MESSAGE_TYPE_GAME_TASK_COMPLETE -> {
                Pair(bean.messageByLanguage, View.GONE)
            }

            // With no extraBean the row shows an empty string. Otherwise the #time# placeholder
            // becomes the formatted expire time, e.g. expire 60 is formatted from 60000 ms. The
            // detail entry is shown in both cases.
            SYSTEM_MESSAGE_TYPE_VIP_EXPIRE, SYSTEM_MESSAGE_TYPE_VIP_PROTECTION_EXPIRE -> {
                Pair(
                    bean.extraBean?.let {
                        bean.messageByLanguage.replace("#time#", TimeFormatter.formatDate(it.expire * 1000))
                    } ?: "",
                    View.VISIBLE
                )

            }

            SYSTEM_MESSAGE_TYPE_BLACK -> {
                Pair(bean.messageByLanguage, View.GONE)
            }

            SYSTEM_MESSAGE_TYPE_CHAT_KICK_HOUSE -> {
                Pair(bean.messageByLanguage, View.GONE)
            }

            // A missing extraBean gives category -1 and unLockTime 0. Category 1 is a timed ban,
            // so the unlock time is formatted into the string. Every other category, including the
            // -1 default, shows the permanent-ban text, e.g. category 2 here is permanent.
            SYSTEM_MESSAGE_TYPE_JOIN_BLACK_HOUSE -> {
                val type = bean.extraBean?.category ?: -1
                val time = bean.extraBean?.unLockTime ?: 0
                Pair(
                    if (type == 1) {
                        context.getString(
                            R.string.message_ban_days_4, TimeFormatter.formatDate(
                                time * 1000
                            )
                        )
                    } else {
                        ContextUtils.getAppString(R.string.message_forver_ban)

                    }, View.GONE
                )

            }

            // Category 1 fills in a fixed " 3 " and category 2 a fixed " 7 " between the two
            // leading fragments, followed by the unlock time. Any other value shows the
            // permanent-ban text. SpanUtils builds a Spannable, but toString keeps only its
            // characters, which the as String cast below requires.
            SYSTEM_MESSAGE_TYPE_SEAL_STOP -> {
                val type = bean.extraBean?.category ?: -1
                val time = bean.extraBean?.unLockTime ?: 0


                Pair(
                    when (type) {
                        // BidiFormatter.unicodeWrap adds directional marks around the number and
                        // the date. They then keep their own reading order when the surrounding
                        // translated text is right-to-left.
                        1 -> {
                            SpanUtils().append(
                                context.getString(R.string.message_ban_days_1)
                            ).append(BidiFormatter.getInstance().unicodeWrap(" 3 ")).append(
                                context.getString(R.string.message_ban_days_2)
                            ).append(
                                BidiFormatter.getInstance().unicodeWrap(TimeFormatter.formatDate(time * 1000))
                            ).append(
                                context.getString(R.string.message_ban_days_3)
                            ).create().toString()
                        }

                        2 -> {
                            SpanUtils().append(
                                context.getString(R.string.message_ban_days_1)
                            ).append(BidiFormatter.getInstance().unicodeWrap(" 7 ")).append(
                                context.getString(R.string.message_ban_days_2)
                            ).append(
                                BidiFormatter.getInstance().unicodeWrap(TimeFormatter.formatDate(time * 1000))
                            ).append(
                                context.getString(R.string.message_ban_days_3)
                            ).create().toString()
                        }

                        else -> {
                            ContextUtils.getAppString(R.string.message_forver_ban)
                        }
                    }, View.GONE
                )
            }

            // The unlock time, in seconds, sits between two fragments and is bidi-wrapped like the
            // ban dates above. Without extraBean the row text is empty.
            SYSTEM_MESSAGE_TYPE_DE_BLOCKING -> {
                Pair(bean.extraBean?.let {
                    SpanUtils().append(
                        context.getString(R.string.message_account_releast_1)
                    ).append(
                        BidiFormatter.getInstance().unicodeWrap(
                            TimeFormatter.formatDate(
                                it.unLockTime * 1000
                            )
                        )
                    ).append(
                        context.getString(R.string.message_account_releast_2)
                    ).create().toString()
                } ?: "", View.GONE)
            }

            // The two replacements run in sequence on the localized template. #days# takes the
            // integer as text, e.g. 3 becomes "3", and #time# takes the formatted expire time.
            SYSTEM_MESSAGE_TYPE_TEMP_BAN_ANCHOR -> {
                Pair(
                    bean.extraBean?.let {
                        bean.messageByLanguage.replace("#days#", it.days.toString()).replace(
                            "#time#",
                            TimeFormatter.formatDate(it.expire * 1000)
                        )
                    } ?: "", View.GONE
                )
            }

            // Only the nickName from extraBean is inserted into the fixed template;
            // messageByLanguage is not used for this type.
            SYSTEM_MESSAGE_TYPE_FANS_CLUB_NEW_USER_JOIN -> {
                Pair(context.getString(
                        R.string.message_notify_fans_club_joined_your_club,
                        bean.extraBean?.nickName
                    ), View.VISIBLE)

            }

            // #giftName# is replaced with the gift name chosen by ExtraBean.getGiftNameByLanguage;
            // without extraBean the text is empty while the detail entry stays visible.
            SYSTEM_MESSAGE_TYPE_PRIVATE_SEND_GIFT -> {
                Pair(bean.extraBean?.let {
                    bean.messageByLanguage.replace(
                        "#giftName#", it.getGiftNameByLanguage()
                    )
                } ?: "", View.VISIBLE)

            }

            // Refusal, break-up refusal, break-up consent and account cancel below differ only in
            // the string resource; all hide the detail entry.
            SYSTEM_MESSAGE_TYPE_CP_REFUSE -> {
                val additionalMessage =
                    context.getString(R.string.message_notify_cp_refuse_content, bean.extraBean?.nickName)
                holder.vb.title.text =
                    holder.vb.title.context.getString(R.string.message_notify_cp_notification)
                holder.vb.title.visibility = View.VISIBLE
                Pair(additionalMessage, View.GONE)
            }

            SYSTEM_MESSAGE_TYPE_CP_REFUSE_BREAK_UP -> {
                val additionalMessage =
                    context.getString(R.string.message_notify_cp_refuse_break_up, bean.extraBean?.nickName)
                holder.vb.title.text =
                    holder.vb.title.context.getString(R.string.message_notify_cp_notification)
                holder.vb.title.visibility = View.VISIBLE
                Pair(additionalMessage, View.GONE)
            }

            SYSTEM_MESSAGE_TYPE_CP_CONSENT_BREAK_UP -> {
                val additionalMessage =
                    context.getString(R.string.message_notify_cp_consent_break_up, bean.extraBean?.nickName)
                holder.vb.title.text =
                    holder.vb.title.context.getString(R.string.message_notify_cp_notification)
                holder.vb.title.visibility = View.VISIBLE
                Pair(additionalMessage, View.GONE)

            }

            SYSTEM_MESSAGE_TYPE_CP_ACCOUNT_CANCEL -> {
                val additionalMessage =
                    context.getString(R.string.message_notify_cp_account_cancel, bean.extraBean?.nickName)
                holder.vb.title.text =
                    holder.vb.title.context.getString(R.string.message_notify_cp_notification)
                holder.vb.title.visibility = View.VISIBLE
                Pair(additionalMessage, View.GONE)
            }

            // The level-up text takes two arguments, the nickName and the prop name picked by
            // getPropNameByLanguage.
            SYSTEM_MESSAGE_TYPE_CP_UPDATE_LEVEL -> {
                val additionalMessage =
                    context.getString(
                        R.string.message_notify_cp_update_level,
                        bean.extraBean?.nickName,
                        bean.extraBean?.getPropNameByLanguage()
                    )



                holder.vb.title.text =
                    holder.vb.title.context.getString(R.string.message_notify_cp_notification)
                holder.vb.title.visibility = View.VISIBLE
                Pair(additionalMessage, View.GONE)

            }


            // Gift and prop sends from the background both fill the same #giftName# placeholder
            // through getGiftNameByLanguage, even for the prop type.
            SYSTEM_MESSAGE_TYPE_BACKGROUND_SEND_GIFT -> {
                Pair(bean.extraBean?.let {
                    bean.messageByLanguage.replace(
                        "#giftName#",
                        it.getGiftNameByLanguage()
                    )
                } ?: "", View.VISIBLE)
            }

            SYSTEM_MESSAGE_TYPE_BACKGROUND_SEND_PROP -> {
                Pair(bean.extraBean?.let {
                    bean.messageByLanguage.replace(
                        "#giftName#",
                        it.getGiftNameByLanguage()
                    )
                } ?: "", View.VISIBLE)
            }

            SYSTEM_MESSAGE_TYPE_FANS_REMIND -> {
                Pair(bean.messageByLanguage, View.VISIBLE)
            }

            // extra must be non-null, since !! throws otherwise. An empty extra returns at once,
            // after the three resets but before any text is set. The JSON in extra supplies both
            // the body text (content) and the start time shown as the title.
            SYSTEM_MESSAGE_TYPE_SCHEDULE_SWITCH -> {
                if (bean.extra!!.isEmpty()) {
                    return
                }
                // The extra JSON is parsed once per field. A missing startTime falls back to 0
                // seconds.
                val message = MCJsonUtil.fromJson(bean.extra, ExtraBean::class.java)?.content
                val time = MCJsonUtil.fromJson(bean.extra, ExtraBean::class.java)?.startTime ?: 0
                holder.vb.title.visibility = View.VISIBLE
                // The pattern is fixed to Locale.US so digits and separators stay ASCII whatever
                // the device language is.
                val formattedTime = SimpleDateFormat(
                    "MM/dd HH:mm", Locale.US
                ).format(Date(time * 1000))

                holder.vb.title.text = formattedTime ?: ""

                // The container is shown with the cancel button hidden, so only the agree button
                // remains for the reserve toggle. Its label and background are filled in later by
                // ReserveStatusCallback.
                holder.vb.contentContainer.visibility = View.VISIBLE
                holder.vb.cancelButton.visibility = View.GONE
                // The lookup is asynchronous: this branch finishes and the row is drawn before the
                // callback sets the agree button. messageId must be non-null.
                RongIMClient.getInstance()
                    .getMessage(bean.messageId!!, ReserveStatusCallback(holder, this, bean))

                // content from the parsed extra must be present; !! throws if the JSON had no
                // content.
                Pair(message!!, View.GONE)

            }


            SYSTEM_MESSAGE_TYPE_UN_BLACK, SYSTEM_MESSAGE_TYPE_DEDUCTION_COIN_ROLLBACK,
            SYSTEM_MESSAGE_TYPE_RECHARGE_VERIFY_CODE, SYSTEM_MESSAGE_TYPE_VIP_REWARD_POINTS_MSG -> {
                Pair(bean.messageByLanguage, View.GONE)
            }

            // The text built here is replaced after the when by the link-aware version. Both steps
            // substitute the same #linkUrl# placeholder with linkUrl from the extra JSON.
            SYSTEM_MESSAGE_TYPE_NEW_SYSTEM_MSG_TYPE -> {
                Pair(
                    if (bean.extraBean != null) {
                        bean.messageByLanguage.replace(
                            "#linkUrl#",
                            MCJsonUtil.fromJson(bean.extra, ExtraBean::class.java)?.linkUrl!!
                        )
                    } else {
                        ""
                    }, View.GONE
                )
            }

            // Plain localized text with the detail entry shown.
            SYSTEM_MESSAGE_TYPE_MYSTERIOUS_VIP_FREEZE, SYSTEM_MESSAGE_TYPE_MYSTERIOUS_WARNING,
            SYSTEM_MESSAGE_TYPE_MYSTERIOUS_EXPIRING, SYSTEM_MESSAGE_TYPE_ACCOUNT_DEL_TIPS,
            SYSTEM_MESSAGE_TYPE_BIRTHDAY_TIP, SYSTEM_MESSAGE_TYPE_BOOM_GIFT -> {
                Pair(bean.messageByLanguage, View.VISIBLE)
            }

            SYSTEM_MESSAGE_TYPE_GIVE_A_DIAMOND -> {
                Pair(bean.messageByLanguage, View.VISIBLE)
            }

            // #time# becomes the formatted expire time from extraBean; without extraBean the text
            // is empty while the detail entry stays visible.
            SYSTEM_MESSAGE_TYPE_AGENT_GIVE_A_DIAMOND -> {
                Pair(bean.extraBean?.let {
                    bean.messageByLanguage.replace(
                        "#time#", TimeFormatter.formatDate(it.expire * 1000)
                    )
                } ?: "", View.VISIBLE)
            }


            SYSTEM_MESSAGE_TYPE_IOS_VIP_EXPIRE, SYSTEM_MESSAGE_TYPE_VIP_REMAINING_DAYS -> {
                Pair(bean.messageByLanguage, View.VISIBLE)
            }

            // Wealth and charm rank or grade notices and mysterious acquisition are shown verbatim
            // with the detail entry visible.
            SYSTEM_MESSAGE_TYPE_WEALTH_DAY, SYSTEM_MESSAGE_TYPE_WEALTH_WEEK,
            SYSTEM_MESSAGE_TYPE_WEALTH_ALL, SYSTEM_MESSAGE_TYPE_WEALTH_GRADE,
            SYSTEM_MESSAGE_TYPE_CHARM_DAY, SYSTEM_MESSAGE_TYPE_CHARM_WEEK,
            SYSTEM_MESSAGE_TYPE_CHARM_ALL, SYSTEM_MESSAGE_TYPE_CHARM_GRADE,
            SYSTEM_MESSAGE_TYPE_WEALTH_LEVEL_UPDATE, SYSTEM_MESSAGE_TYPE_MYSTERIOUS_ACQUIRED -> {
                Pair(
                    bean.messageByLanguage,
                    View.VISIBLE
                )
            }


            SYSTEM_MESSAGE_CALL_PROFIT -> {
                Pair(bean.messageByLanguage, View.VISIBLE)
            }


            // Two placeholders are filled: #time# from expire and #startTime# from startTime, both
            // in seconds scaled to milliseconds.
            SYSTEM_MESSAGE_TYPE_VIP_BUY -> {
                Pair(bean.extraBean?.let {
                    bean.messageByLanguage.replace(
                        "#time#",
                        TimeFormatter.formatDate(it.expire * 1000)
                    ).replace("#startTime#", TimeFormatter.formatDate(it.startTime * 1000))
                } ?: "", View.GONE)

            }


            SYSTEM_MESSAGE_TYPE_WITHDRAW_NOTICE -> {
                Pair(bean.messageByLanguage, View.GONE)

            }

            // #propName# is resolved through getPropNameByLanguage; with no extraBean the text is
            // empty.
            SYSTEM_MESSAGE_TYPE_PROP_WILL_EXPIRE -> {
                Pair(bean.extraBean?.let {
                    bean.messageByLanguage.replace("#propName#", it.getPropNameByLanguage())
                } ?: "", View.GONE)
            }

            // Only the if/else at the end produces this branch's value. When extraBean is null,
            // onSale compares as not equal to 1, so the detail entry is shown with an empty text.
            SYSTEM_MESSAGE_TYPE_PROP_EXPIRED -> {
                val message = bean.extraBean?.let {
                    bean.messageByLanguage.replace("#propName#", it.getPropNameByLanguage())
                } ?: ""
                Pair(message, View.GONE)
                // Items still on sale hide the detail entry
                if (bean.extraBean?.onSale == 1) {
                    Pair(message, View.GONE)
                } else {
                    Pair(message, View.VISIBLE)
                }
            }

            // The expire time and the prop name are both substituted, in that order.
            SYSTEM_MESSAGE_TYPE_USER_BUY_PROP -> {
                Pair(bean.extraBean?.let {
                    bean.messageByLanguage.replace("#time#", TimeFormatter.formatDate(it.expire * 1000))
                        .replace("#propName#", it.getPropNameByLanguage())
                } ?: "", View.GONE)
            }

            SYSTEM_MESSAGE_TYPE_RECHARGE -> {
                Pair(bean.messageByLanguage, View.VISIBLE)

            }

            SYSTEM_MESSAGE_TYPE_REISSUE, SYSTEM_MESSAGE_TYPE_WEEK_RANK_TOP1 -> {
                Pair(bean.messageByLanguage, View.VISIBLE)
            }

            // Unlike most branches, a missing extraBean falls back to the raw messageByLanguage
            // instead of an empty string. Placeholders such as #days# are then left visible in the
            // text.
            SYSTEM_MESSAGE_TYPE_USER_SEND_PROP -> {
                Pair(bean.extraBean?.let {
                    bean.messageByLanguage.replace("#sendUserName#", it.sendUserName).replace(
                        "#days#",
                        it.days.toString()
                    ).replace("#propName#", it.getPropNameByLanguage())
                } ?: bean.messageByLanguage, View.GONE)

            }

            SYSTEM_MESSAGE_TYPE_GIFT_WALL_LIGHT_ALL -> {
                Pair(bean.messageByLanguage, View.GONE)
            }

            SYSTEM_MESSAGE_TYPE_FOLLOW -> {
                Pair(bean.messageByLanguage, View.GONE)
            }

            SYSTEM_MESSAGE_TYPE_UNFOLLOW -> {
                Pair(bean.messageByLanguage, View.GONE)
            }

            SYSTEM_MESSAGE_TYPE_VISITOR_REMIND -> {
                Pair(bean.messageByLanguage, View.VISIBLE)
            }

            // #time# is filled from expire; without extraBean the row text is empty.
            SYSTEM_MESSAGE_TYPE_UN_BLOCK -> {
                Pair(bean.extraBean?.let {
                    bean.messageByLanguage.replace("#time#", TimeFormatter.formatDate(it.expire * 1000))
                } ?: "", View.GONE)
            }

            // Both #time# and #days# come from extraBean; days is written as its decimal text.
            SYSTEM_MESSAGE_TYPE_VIP_GIVE -> {
                Pair(
                    bean.extraBean?.let {
                        bean.messageByLanguage.replace("#time#", TimeFormatter.formatDate(it.expire * 1000))
                            .replace("#days#", it.days.toString())
                    } ?: "", View.GONE
                )
            }

            else -> {
                // Any types value not listed above shows a generic unsupported-message string with
                // the detail entry hidden.
                Pair(context.getString(R.string.message_un_support_message), View.GONE)
            }
        }

        // Replaces the plain text with one where the URL is clickable. Example: template "See
        // #linkUrl# now" with linkUrl "x/y" gives "See x/y now". indexOf gives 4, endIndex is 3 +
        // 4 = 7, and the row shows "See ", then a clickable "x/y", then " now".
        if (bean.types == SYSTEM_MESSAGE_TYPE_NEW_SYSTEM_MSG_TYPE) {
            holder.vb.content.text = result.first as String
            holder.vb.viewDetailContainer.visibility = result.second
            // With a null extra, the plain text set just above stays; an empty extra returns
            // before the final visibility write.
            if (bean.extra != null) {
                if (bean.extra!!.isEmpty()) {
                    return
                }
                // extra must parse into an ExtraBean, because !! throws on a null parse result.
                // linkUrl must also be non-null, since url!! below throws otherwise.
                val extra = MCJsonUtil.fromJson(bean.extra, ExtraBean::class.java)!!
                val url = extra.linkUrl
                var message = ""
                // When extraBean is null, message stays empty rather than using the text from the
                // when.
                if (bean.extraBean != null) {
                    val replaced = bean.messageByLanguage.replace("#linkUrl#", url!!)
                    if (replaced != null) {
                        message = replaced
                    }
                }
                val startIndex = message.indexOf(url!!)
                val endIndex = url.length + startIndex
                val linkSpan = LinkSpan(url)
                // ClickableSpan.onClick only fires when the TextView has LinkMovementMethod, so
                // without this a tap on the link does nothing.
                holder.vb.content.movementMethod = LinkMovementMethod.getInstance()
                // If the URL is not found, startIndex is -1 and the text is set without any span.
                // Otherwise the text is split around the URL and only that segment gets LinkSpan.
                holder.vb.content.text = if (startIndex < 0) message else SpanBuilder.of(message.substring(0, startIndex)).append(url)
                    .setClickSpan(linkSpan).append(message.substring(endIndex)).create()
            }
        } else {
            // Server text carries a backslash followed by n, not a real line break. Replacing the
            // two-character sequence turns "a\nb" as received into two lines. The cast requires a
            // String from the branch, which is why span-built texts above end with toString.
            holder.vb.content.text = (result.first as String).replace("\\n", "\n")
        }
        // The detail entry takes the visibility chosen by the branch. This also applies in the
        // link case, which set it once already.
        holder.vb.viewDetailContainer.visibility = result.second

    }

    // Shows the reserve state kept in the extra of the IM message
    class ReserveStatusCallback(
        private val holder: VBViewHolder<SystemNoticeItemBinding>,
        private val renderer: SystemMessageItemRenderer,
        private val bean: SystemMessageContentDataBean,
    ) : RongIMClient.ResultCallback<Message>() {

        /**
         * message must be non-null, as !! throws otherwise. A null or empty extra, or one
         * containing the character 0, counts as not reserved (previewStatus 0, reserve label,
         * normal background). Anything else counts as reserved (previewStatus 1, unreserve label,
         * gray background). For example "1" is reserved, while "10" contains 0 and so shows
         * reserve.
         */
        override fun onSuccess(message: Message?) {
            val extra = message!!.extra
            if (extra.isNullOrEmpty() || extra.contains("0")) {
                holder.vb.agreeButton.text = renderer.context.getString(R.string.message_reserve)

                // previewStatus is stored on the bean so later binds, and onError, can reuse the
                // last known state without a fresh lookup.
                bean.previewStatus = 0
                holder.vb.agreeButton.setBackgroundResource(R.drawable.message_shape_agree_bg)

            } else {
                holder.vb.agreeButton.text = renderer.context.getString(R.string.message_unreserve)
                bean.previewStatus = 1
                holder.vb.agreeButton.setBackgroundResource(R.drawable.message_shape_agree_bg_gray)
            }
        }

        /**
         * On a failed lookup the button follows the previewStatus already on the bean. Any value
         * other than 0 is drawn as reserved.
         */
        override fun onError(code: RongIMClient.ErrorCode?) {
            if (bean.previewStatus == 0) {
                holder.vb.agreeButton.text = renderer.context.getString(R.string.message_reserve)
                holder.vb.agreeButton.setBackgroundResource(R.drawable.message_shape_agree_bg)
            } else {
                holder.vb.agreeButton.text = renderer.context.getString(R.string.message_unreserve)
                holder.vb.agreeButton.setBackgroundResource(R.drawable.message_shape_agree_bg_gray)
            }
        }
    }

    /**
     * A span that, when tapped, passes its URL to GameRouter.openWebView; the bindMessage link
     * step attaches it over the URL text only.
     */
    class LinkSpan(private val url: String) : MessageLinkSpan() {
        override fun onClick(widget: View) {
            GameRouter.openWebView(url)
        }
    }
}
