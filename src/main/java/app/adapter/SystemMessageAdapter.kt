package app.adapter

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.BidiFormatter
import androidx.core.view.isVisible
import view.adapter.BaseBindingAdapter
import app.json.MCJsonUtil
import app.message.binding.SystemMessageBinding
import app.nav.GameRouter
import app.util.TimeFormatter
import app.util.getAppString
import com.blankj.utilcode.util.SpanUtils
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.LinkSpanHelper
import com.valsafen.im.service.model.ExtraBean
import com.valsafen.im.service.model.SystemMessageContentDataBean
import com.valsafen.message.R
import com.valsafen.message.view.MessageLinkSpan

/**
 * Turns each system message into one row: a timestamp plus body text and badge visibility chosen
 * by the message's numeric type. Some types also show a title and a pair of buttons.
 */
class SystemMessageAdapter :
    BaseBindingAdapter<SystemMessageContentDataBean, SystemMessageBinding>() {
    /**
     * Fills the timestamp first, then delegates everything else to applyMessage. The `times` value
     * is multiplied by 1000 before formatting, so a stored 60 reaches TimeFormatter as 60000, a
     * millisecond value.
     */
    override fun bind(holder: VBViewHolder<SystemMessageBinding>, item: SystemMessageContentDataBean) {
        holder.vb2.timeView.text = TimeFormatter.formatTime(item.times.times(1000))
        applyMessage(holder, item)
    }

    /**
     * Every branch of the type switch yields a Pair of the body text and a View visibility
     * constant (VISIBLE or GONE). The pair is destructured into content and badgeVisible and
     * applied after the switch. Type 112 takes its own path, which can turn part of the text into
     * a clickable link. Any type not listed falls through to the unsupported-message string with
     * the badge hidden.
     */
    fun applyMessage(holder: VBViewHolder<SystemMessageBinding>, bean: SystemMessageContentDataBean) {
        with(holder.vb2) {
            // Rows are recycled, so the title and buttons left on by an earlier CP-notification
            // row must be hidden here. Only the branches that need them switch them back on.
            titleView.isVisible = false
            buttonLayout.isVisible = false
            // The when is used as an expression. The last expression in each branch is the Pair it
            // produces, and statements that come before it only change views.
            val (content, badgeVisible) = when (bean.types) {
                // These types show the localized message unchanged and show the badge.
                100,
                101,
                505 -> {
                    bean.messageByLanguage to View.VISIBLE
                }

                600,
                601 -> {
                    bean.messageByLanguage to View.GONE
                }

                // If extraBean is null, the text is empty, not the template with its placeholders
                // left in. Both `expire` and `startTime` are multiplied by 1000 before formatting,
                // like the row timestamp.
                103 -> {
                    val message = bean.extraBean?.let {
                        bean.messageByLanguage
                            .replace("#time#", TimeFormatter.formatTime(it.expire * 1000))
                            .replace("#startTime#", TimeFormatter.formatTime(it.startTime * 1000))
                    } ?: ""

                    message to View.GONE
                }

                // These types fill only #time# from expire and show the badge. Types 111 and 502
                // fill the same placeholder, but 502 hides the badge.
                105,
                108 -> {
                    val message = bean.extraBean?.let {
                        bean.messageByLanguage.replace("#time#", TimeFormatter.formatTime(it.expire * 1000))
                    } ?: ""

                    message to View.VISIBLE
                }

                // #days# gets the plain number, so days = 7 becomes "7". #time# is formatted from
                // expire × 1000.
                104 -> {
                    val message = bean.extraBean?.let {
                        bean.messageByLanguage
                            .replace("#time#", TimeFormatter.formatTime(it.expire * 1000))
                            .replace("#days#", it.days.toString())
                    } ?: ""

                    message to View.GONE
                }

                106 -> {
                    bean.messageByLanguage to View.VISIBLE
                }

                107 -> {
                    bean.messageByLanguage to View.VISIBLE
                }

                // The text computed here is what the row shows only when the link block below does
                // not run to completion. That block parses `extra` again and may replace
                // contentView's text with a version that has a clickable link.
                112 -> {
                    val message =
                        if (bean.extraBean != null) {
                            val extraBean =
                                MCJsonUtil.fromJsonClass(bean.extra, ExtraBean::class.java)
                            // This branch parses the raw `extra` JSON into a fresh ExtraBean
                            // instead of reading bean.extraBean, and takes #linkUrl# from that
                            // parsed object.
                            val linkUrl = bean.messageByLanguage.replace("#linkUrl#", extraBean?.linkUrl!!)
                            linkUrl
                        } else ""

                    message to View.GONE
                }

                111 -> {
                    val message = bean.extraBean?.let {
                        bean.messageByLanguage.replace("#time#", TimeFormatter.formatTime(it.expire * 1000))
                    } ?: ""

                    message to View.VISIBLE
                }

                110 -> {
                    bean.messageByLanguage to View.VISIBLE
                }

                109 -> {
                    bean.messageByLanguage to View.GONE
                }

                // All eight types in this range show the message as-is with the badge visible.
                // Types 200 to 203 below do the same with the badge hidden.
                307,
                306,
                305,
                304,
                303,
                302,
                301,
                300 -> {
                    bean.messageByLanguage to View.VISIBLE
                }

                203,
                202,
                201,
                200 -> {
                    bean.messageByLanguage to View.GONE
                }

                205,
                204 -> {
                    bean.messageByLanguage to View.VISIBLE
                }

                503,
                501 -> {
                    bean.messageByLanguage to View.GONE
                }

                502 -> {
                    val message = bean.extraBean?.let {
                        bean.messageByLanguage.replace("#time#", TimeFormatter.formatTime(it.expire * 1000))
                    } ?: ""

                    message to View.GONE
                }

                // #days# and #time# are separate tokens, so the two replacements give the same
                // result in either order.
                500 -> {
                    val message = bean.extraBean?.let {
                        bean.messageByLanguage.replace("#days#", it.days.toString())
                            .replace("#time#", TimeFormatter.formatTime(it.expire * 1000))
                    } ?: ""

                    message to View.GONE
                }

                // Types 409, 403 and 402 all put the localized gift name in place of #giftName#
                // and show the badge.
                409 -> {
                    val message = bean.extraBean?.let {
                        bean.messageByLanguage.replace("#giftName#", it.giftNameByLanguage)
                    } ?: ""

                    message to View.VISIBLE
                }

                // The branch's value is the final if expression. The badge stays hidden only when
                // onSale equals 1. Any other value, or a null extraBean, shows it.
                408 -> {
                    val message = bean.extraBean?.let {
                        bean.messageByLanguage.replace("#propName#", it.propNameByLanguage)
                    } ?: ""

                    message to View.GONE
                    // Items on sale keep the badge hidden
                    if (bean.extraBean?.onSale == 1) message to View.GONE else message to View.VISIBLE
                }

                // Types 407 and 408 fill #propName# the same way. Type 407 always hides the badge.
                407 -> {
                    val message = bean.extraBean?.let {
                        bean.messageByLanguage.replace("#propName#", it.propNameByLanguage)
                    } ?: ""

                    message to View.GONE
                }

                // Three placeholders come from one extraBean: the sender's name, the day count and
                // the prop name.
                406 -> {
                    val message = bean.extraBean?.let {
                        bean.messageByLanguage
                            .replace("#sendUserName#", it.sendUserName)
                            .replace("#days#", it.days.toString())
                            .replace("#propName#", it.propNameByLanguage)
                    } ?: ""

                    message to View.GONE
                }

                405 -> {
                    val message = bean.extraBean?.let {
                        bean.messageByLanguage
                            .replace("#time#", TimeFormatter.formatTime(it.expire * 1000))
                            .replace("#propName#", it.propNameByLanguage)
                    } ?: ""

                    message to View.GONE
                }

                404 -> {
                    bean.messageByLanguage to View.GONE
                }

                403 -> {
                    val message = bean.extraBean?.let {
                        bean.messageByLanguage.replace("#giftName#", it.giftNameByLanguage)
                    } ?: ""

                    message to View.VISIBLE
                }

                402 -> {
                    val message = bean.extraBean?.let {
                        bean.messageByLanguage.replace("#giftName#", it.giftNameByLanguage)
                    } ?: ""

                    message to View.VISIBLE
                }

                // The text is built from two string resources with the formatted unLockTime
                // between them. unicodeWrap keeps the timestamp's text direction intact when the
                // surrounding language reads right to left. Calling toString on the SpanUtils
                // result drops any spans, so the pair carries plain text.
                401 -> {
                    val message = bean.extraBean?.let {
                        SpanUtils()
                            .append(context.getString(R.string.message_account_releast_1))
                            .append(BidiFormatter.getInstance().unicodeWrap(TimeFormatter.formatTime(it.unLockTime * 1000)))
                            .append(context.getString(R.string.message_account_releast_2))
                            .create().toString()
                    } ?: ""

                    message to View.GONE
                }

                400 -> {
                    // Without an extraBean, unLockTime becomes 0 and category becomes -1. A
                    // category of -1 reaches the else branch and shows the permanent-ban string.
                    val unLockTime = bean.extraBean?.unLockTime ?: 0L
                    val category = bean.extraBean?.category ?: -1
                    // Category 1 is a 3-day ban, 2 a 7-day ban, anything else permanent
                    val content = when (category) {
                        // Both numbered cases build the same sentence from three resources. They
                        // differ only in the wrapped day count, " 7 " or " 3 ", and the formatted
                        // unLockTime appears after it.
                        2 -> {
                            SpanUtils()
                                .append(context.getString(R.string.message_ban_days_1))
                                .append(BidiFormatter.getInstance().unicodeWrap(" 7 "))
                                .append(context.getString(R.string.message_ban_days_2))
                                .append(BidiFormatter.getInstance().unicodeWrap(TimeFormatter.formatTime(unLockTime * 1000)))
                                .append(context.getString(R.string.message_ban_days_3))
                                .create()
                                .toString()
                        }
                        1 -> {
                            SpanUtils()
                                .append(context.getString(R.string.message_ban_days_1))
                                .append(BidiFormatter.getInstance().unicodeWrap(" 3 "))
                                .append(context.getString(R.string.message_ban_days_2))
                                .append(BidiFormatter.getInstance().unicodeWrap(TimeFormatter.formatTime(unLockTime * 1000)))
                                .append(context.getString(R.string.message_ban_days_3))
                                .create()
                                .toString()
                        }
                        else -> {
                            getAppString(R.string.message_forver_ban)
                        }
                    }

                    content to View.GONE
                }

                // Here the text is built from a format resource, not from messageByLanguage. Its
                // arguments are the nickname, applyCpPrice and the expiry date. The expiry date is
                // an empty string when expiresTime is missing. Types 330 and 334 are the only ones
                // that show buttonLayout. Only the button labels are set here.
                330 -> {
                    val nickName = bean.extraBean?.nickName
                    val applyCpPrice = bean.extraBean?.applyCpPrice
                    val expiresTime = bean.extraBean?.expiresTime
                    // expiresTime is in seconds like the other timestamps, so it is scaled by 1000
                    // before formatting.
                    val expireDate = expiresTime?.let { TimeFormatter.formatTime(it * 1000) } ?: ""
                    val success = context.getString(R.string.message_notify_cp_apply, nickName, applyCpPrice, expireDate)
                    titleView.text = titleView.context.getString(R.string.message_notify_cp_notification)
                    titleView.isVisible = true
                    buttonLayout.isVisible = true
                    refuseButton.text = context.getString(R.string.message_notify_cp_refuse)
                    agreeButton.text = context.getString(R.string.message_notify_cp_agree)
                    success to View.VISIBLE
                }

                331 -> {
                    bean.messageByLanguage to View.GONE
                }

                // Types 332 to 338 share the same pattern: one format resource filled with the
                // nickname, the CP notification title shown, no buttons and the badge hidden.
                332 -> {
                    val nickName = bean.extraBean?.nickName
                    val failure = context.getString(R.string.message_notify_cp_refuse_content, nickName)
                    titleView.text = titleView.context.getString(R.string.message_notify_cp_notification)
                    titleView.isVisible = true
                    failure to View.GONE
                }

                333 -> {
                    val nickName = bean.extraBean?.nickName
                    val successed = context.getString(R.string.message_notify_cp_success_content, nickName)
                    titleView.text = titleView.context.getString(R.string.message_notify_cp_notification)
                    titleView.isVisible = true
                    successed to View.GONE
                }

                // This mirrors type 330 without the price argument: title, both buttons with their
                // labels, and a visible badge.
                334 -> {
                    val nickName = bean.extraBean?.nickName
                    val expiresTime = bean.extraBean?.expiresTime
                    val expireDate = expiresTime?.let { TimeFormatter.formatTime(it * 1000) } ?: ""
                    val breakup = context.getString(R.string.message_notify_cp_apply_break_up, nickName, expireDate)
                    titleView.text = titleView.context.getString(R.string.message_notify_cp_notification)
                    titleView.isVisible = true
                    buttonLayout.isVisible = true
                    refuseButton.text = context.getString(R.string.message_notify_cp_refuse)
                    agreeButton.text = context.getString(R.string.message_notify_cp_agree)
                    breakup to View.VISIBLE
                }

                335 -> {
                    val nickName = bean.extraBean?.nickName
                    val cpFailureBreakup = context.getString(R.string.message_notify_cp_refuse_break_up, nickName)
                    titleView.text = titleView.context.getString(R.string.message_notify_cp_notification)
                    titleView.isVisible = true
                    cpFailureBreakup to View.GONE
                }

                336 -> {
                    val nickName = bean.extraBean?.nickName
                    val cpBreakup = context.getString(R.string.message_notify_cp_consent_break_up, nickName)
                    titleView.text = titleView.context.getString(R.string.message_notify_cp_notification)
                    titleView.isVisible = true
                    cpBreakup to View.GONE
                }

                337 -> {
                    val nickName = bean.extraBean?.nickName
                    val accountCancel = context.getString(R.string.message_notify_cp_account_cancel, nickName)
                    titleView.text = titleView.context.getString(R.string.message_notify_cp_notification)
                    titleView.isVisible = true
                    accountCancel to View.GONE
                }

                // The level text passed to the format string comes from propNameByLanguage on the
                // extra data.
                338 -> {
                    val nickName = bean.extraBean?.nickName
                    val cpLevel = bean.extraBean?.propNameByLanguage
                    val levelUp = context.getString(R.string.message_notify_cp_update_level, nickName, cpLevel)
                    titleView.text = titleView.context.getString(R.string.message_notify_cp_notification)
                    titleView.isVisible = true
                    levelUp to View.GONE
                }

                else -> context.getString(R.string.message_un_support_message) to View.GONE
            }

            // Content and badge are set before any early return, so a row whose extra is empty, or
            // whose URL is not found in the text, still shows the plain message.
            if (bean.types == 112) {
                contentView.text = content
                badge.visibility = badgeVisible
                if (bean.extra != null) {
                    // An empty JSON string returns at this point, which skips the badge assignment
                    // at the end. The badge was already set just above.
                    if (bean.extra!!.isEmpty()) return
                    val extraBean = MCJsonUtil.fromJsonClass(bean.extra, ExtraBean::class.java)!!
                    val linkUrl = extraBean.linkUrl
                    val text = if (bean.extraBean != null) {
                        bean.messageByLanguage.replace("#linkUrl#", linkUrl!!)
                    } else ""
                    // Make the link URL inside the message clickable
                    val start = text.indexOf(linkUrl!!)
                    if (start < 0) return
                    // Example: if the URL starts at 10 and is 20 characters long, end is 30. The
                    // text is rebuilt as characters 0 to 9, then the URL with the click span, then
                    // everything from 30 on.
                    val end = start + linkUrl.length
                    val span = object : MessageLinkSpan() {
                        override fun onClick(widget: View) {
                            // Tapping the linked part opens that URL through
                            // GameRouter.openWebView.
                            GameRouter.openWebView(linkUrl)
                        }
                    }
                    // This movement method is what passes taps on the TextView to the click spans
                    // inside its text. Without it the link would show but do nothing.
                    contentView.movementMethod = LinkMovementMethod.getInstance()
                    // The rebuilt spanned text replaces the plain content set earlier in this
                    // block.
                    contentView.text = LinkSpanHelper
                        .from(text.substring(0, start))
                        .append(linkUrl)
                        .setClickSpan(span)
                        .append(text.substring(end))
                        .create()
                }
            } else {
                // Every type other than 112 shows its computed string as plain text.
                contentView.text = content
            }
            // Applies the chosen badge visibility for every path that did not return early. For
            // type 112 this repeats the assignment made above.
            badge.visibility = badgeVisible
        }
    }

    /**
     * Passing false leaves the row unattached to the parent, because the RecyclerView adds and
     * removes item views itself.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): SystemMessageBinding {
        return SystemMessageBinding.inflate(inflater, parent, false)
    }
}
