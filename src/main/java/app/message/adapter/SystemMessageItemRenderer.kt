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
 * Renders one system notice: the numeric `types` of each item picks the content text, the optional
 * title, the action buttons and whether the detail entry shows.
 */
class SystemMessageItemRenderer : BaseBindingAdapter<SystemMessageContentDataBean, SystemNoticeItemBinding>() {
    override fun createBinding(
        inflater: LayoutInflater, parent: ViewGroup
    ): SystemNoticeItemBinding {
        return SystemNoticeItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: VBViewHolder<SystemNoticeItemBinding>, item: SystemMessageContentDataBean
    ) {
        // `times` is in seconds and `formatDate` takes milliseconds, so 90 becomes 90_000. Every
        // `* 1000` below follows the same rule.
        holder.vb.time.text = TimeFormatter.formatDate(item.times * 1000)
        bindMessage(holder, item)
    }


    fun bindMessage(
        holder: VBViewHolder<SystemNoticeItemBinding>, bean: SystemMessageContentDataBean
    ) {
        // Holders are recycled and the branches below only switch these views on, so each bind
        // first hides them.
        holder.vb.title.visibility = View.GONE
        holder.vb.contentContainer.visibility = View.GONE
        holder.vb.userId.visibility = View.GONE
        // The second value is the visibility of the detail entry
        val result: Pair<Any?, Int> = when (bean.types) {
            600, 900, 901, 902, 903, 412, 331, 501, 503, 109, 404, 417 -> {
                Pair(bean.messageByLanguage, View.GONE)
            }

            411 -> {
                val additionalMessage =
                    context.getString(R.string.message_notify_pretty_number)
                // Type 411 needs extraBean with specialId, color, icon and baseColor all set; `!!`
                // throws if any is null.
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

            333 -> {
                val additionalMessage =
                    context.getString(R.string.message_notify_cp_success_content, bean.extraBean?.nickName)
                // These CP notices share one title string; only the content differs per type.
                holder.vb.title.text =
                    holder.vb.title.context.getString(R.string.message_notify_cp_notification)
                holder.vb.title.visibility = View.VISIBLE
                Pair(additionalMessage, View.GONE)
            }

            330, 334 -> {

                val additionalMessage =

                    if (bean.types == 330) {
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

                holder.vb.title.text =
                    holder.vb.title.context.getString(R.string.message_notify_cp_notification)
                holder.vb.title.visibility = View.VISIBLE
                // Both the agree and cancel buttons show for these types, with their text set for
                // this request.
                holder.vb.contentContainer.visibility = View.VISIBLE
                holder.vb.cancelButton.visibility = View.VISIBLE
                holder.vb.cancelButton.text =
                    context.getString(R.string.message_notify_cp_refuse)
                holder.vb.agreeButton.text =
                    context.getString(R.string.message_notify_cp_agree)
                Pair(additionalMessage, View.VISIBLE)
            }


            800 -> {
                Pair(bean.messageByLanguage, View.GONE)
            }

            105, 108 -> {
                Pair(
                    bean.extraBean?.let {
                        // Without extraBean the content is empty, not the raw template with
                        // "#time#" still in it.
                        bean.messageByLanguage.replace("#time#", TimeFormatter.formatDate(it.expire * 1000))
                    } ?: "",
                    View.VISIBLE
                )

            }

            202 -> {
                Pair(bean.messageByLanguage, View.GONE)
            }

            423 -> {
                Pair(bean.messageByLanguage, View.GONE)
            }

            422 -> {
                // A missing category becomes -1 and falls to the permanent-ban text. A missing
                // unlock time becomes 0.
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
                        // Any category other than 1 is shown as a permanent ban.
                        ContextUtils.getAppString(R.string.message_forver_ban)

                    }, View.GONE
                )

            }

            400 -> {
                val type = bean.extraBean?.category ?: -1
                val time = bean.extraBean?.unLockTime ?: 0


                Pair(
                    when (type) {
                        1 -> {
                            // BidiFormatter wraps the day count and the date so they keep their
                            // order next to translated text in right-to-left locales. Category 1
                            // shows 3 days and category 2 shows 7.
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

            401 -> {
                // The unlock time from extraBean is wrapped for bidi like the ban texts; without
                // extraBean the content is empty.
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

            500 -> {
                Pair(
                    bean.extraBean?.let {
                        // Both "#days#" and "#time#" are filled from extraBean; a missing
                        // extraBean gives empty text.
                        bean.messageByLanguage.replace("#days#", it.days.toString()).replace(
                            "#time#",
                            TimeFormatter.formatDate(it.expire * 1000)
                        )
                    } ?: "", View.GONE
                )
            }

            421 -> {
                Pair(context.getString(
                        R.string.message_notify_fans_club_joined_your_club,
                        bean.extraBean?.nickName
                    ), View.VISIBLE)

            }

            409 -> {
                // "#giftName#" takes the localized gift name from extraBean; a missing extraBean
                // gives empty text.
                Pair(bean.extraBean?.let {
                    bean.messageByLanguage.replace(
                        "#giftName#", it.getGiftNameByLanguage()
                    )
                } ?: "", View.VISIBLE)

            }

            332 -> {
                val additionalMessage =
                    context.getString(R.string.message_notify_cp_refuse_content, bean.extraBean?.nickName)
                holder.vb.title.text =
                    holder.vb.title.context.getString(R.string.message_notify_cp_notification)
                holder.vb.title.visibility = View.VISIBLE
                Pair(additionalMessage, View.GONE)
            }

            335 -> {
                val additionalMessage =
                    context.getString(R.string.message_notify_cp_refuse_break_up, bean.extraBean?.nickName)
                holder.vb.title.text =
                    holder.vb.title.context.getString(R.string.message_notify_cp_notification)
                holder.vb.title.visibility = View.VISIBLE
                Pair(additionalMessage, View.GONE)
            }

            336 -> {
                val additionalMessage =
                    context.getString(R.string.message_notify_cp_consent_break_up, bean.extraBean?.nickName)
                holder.vb.title.text =
                    holder.vb.title.context.getString(R.string.message_notify_cp_notification)
                holder.vb.title.visibility = View.VISIBLE
                Pair(additionalMessage, View.GONE)

            }

            337 -> {
                val additionalMessage =
                    context.getString(R.string.message_notify_cp_account_cancel, bean.extraBean?.nickName)
                holder.vb.title.text =
                    holder.vb.title.context.getString(R.string.message_notify_cp_notification)
                holder.vb.title.visibility = View.VISIBLE
                Pair(additionalMessage, View.GONE)
            }

            338 -> {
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


            402 -> {
                Pair(bean.extraBean?.let {
                    bean.messageByLanguage.replace(
                        "#giftName#",
                        it.getGiftNameByLanguage()
                    )
                } ?: "", View.VISIBLE)
            }

            403 -> {
                Pair(bean.extraBean?.let {
                    bean.messageByLanguage.replace(
                        "#giftName#",
                        it.getGiftNameByLanguage()
                    )
                } ?: "", View.VISIBLE)
            }

            204 -> {
                Pair(bean.messageByLanguage, View.VISIBLE)
            }

            908 -> {
                // Type 908 needs a non-null `extra`. An empty one returns before any text or
                // detail visibility is set.
                if (bean.extra!!.isEmpty()) {
                    return
                }
                val message = MCJsonUtil.fromJson(bean.extra, ExtraBean::class.java)?.content
                // The extra is parsed twice with the same input, once for the content and once for
                // the start time. A missing start time becomes 0.
                val time = MCJsonUtil.fromJson(bean.extra, ExtraBean::class.java)?.startTime ?: 0
                holder.vb.title.visibility = View.VISIBLE
                // The fixed pattern with Locale.US keeps ASCII digits and the month/day
                // hour:minute order whatever the device locale.
                val formattedTime = SimpleDateFormat(
                    "MM/dd HH:mm", Locale.US
                ).format(Date(time * 1000))

                holder.vb.title.text = formattedTime ?: ""

                holder.vb.contentContainer.visibility = View.VISIBLE
                holder.vb.cancelButton.visibility = View.GONE
                // The lookup is asynchronous. ReserveStatusCallback later sets the agree button's
                // text and background and writes previewStatus back onto the bean.
                RongIMClient.getInstance()
                    .getMessage(bean.messageId!!, ReserveStatusCallback(holder, this, bean))

                // The parsed content must be non-null here, or `!!` throws.
                Pair(message!!, View.GONE)

            }


            203, 601, 113, 114 -> {
                Pair(bean.messageByLanguage, View.GONE)
            }

            112 -> {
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

            912, 910, 911, 905, 906, 907 -> {
                Pair(bean.messageByLanguage, View.VISIBLE)
            }

            110 -> {
                Pair(bean.messageByLanguage, View.VISIBLE)
            }

            111 -> {
                Pair(bean.extraBean?.let {
                    bean.messageByLanguage.replace(
                        "#time#", TimeFormatter.formatDate(it.expire * 1000)
                    )
                } ?: "", View.VISIBLE)
            }


            107, 106 -> {
                Pair(bean.messageByLanguage, View.VISIBLE)
            }

            300, 301, 302, 303, 304, 305, 306, 307, 308, 309 -> {
                Pair(
                    bean.messageByLanguage,
                    View.VISIBLE
                )
            }


            505 -> {
                Pair(bean.messageByLanguage, View.VISIBLE)
            }


            103 -> {
                // Both the "#time#" and "#startTime#" placeholders are filled from extraBean.
                Pair(bean.extraBean?.let {
                    bean.messageByLanguage.replace(
                        "#time#",
                        TimeFormatter.formatDate(it.expire * 1000)
                    ).replace("#startTime#", TimeFormatter.formatDate(it.startTime * 1000))
                } ?: "", View.GONE)

            }


            185 -> {
                Pair(bean.messageByLanguage, View.GONE)

            }

            407 -> {
                Pair(bean.extraBean?.let {
                    bean.messageByLanguage.replace("#propName#", it.getPropNameByLanguage())
                } ?: "", View.GONE)
            }

            408 -> {
                // The pair from the if/else below is the value of this branch.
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

            405 -> {
                Pair(bean.extraBean?.let {
                    // "#time#" is replaced before "#propName#", so text coming from the prop name
                    // is never scanned for "#time#".
                    bean.messageByLanguage.replace("#time#", TimeFormatter.formatDate(it.expire * 1000))
                        .replace("#propName#", it.getPropNameByLanguage())
                } ?: "", View.GONE)
            }

            100 -> {
                Pair(bean.messageByLanguage, View.VISIBLE)

            }

            101, 416 -> {
                Pair(bean.messageByLanguage, View.VISIBLE)
            }

            406 -> {
                Pair(bean.extraBean?.let {
                    // Unlike the other template branches, a missing extraBean here shows the
                    // unfilled template instead of empty text.
                    bean.messageByLanguage.replace("#sendUserName#", it.sendUserName).replace(
                        "#days#",
                        it.days.toString()
                    ).replace("#propName#", it.getPropNameByLanguage())
                } ?: bean.messageByLanguage, View.GONE)

            }

            413 -> {
                Pair(bean.messageByLanguage, View.GONE)
            }

            200 -> {
                Pair(bean.messageByLanguage, View.GONE)
            }

            201 -> {
                Pair(bean.messageByLanguage, View.GONE)
            }

            205 -> {
                Pair(bean.messageByLanguage, View.VISIBLE)
            }

            502 -> {
                Pair(bean.extraBean?.let {
                    bean.messageByLanguage.replace("#time#", TimeFormatter.formatDate(it.expire * 1000))
                } ?: "", View.GONE)
            }

            104 -> {
                Pair(
                    bean.extraBean?.let {
                        // "#time#" is replaced before "#days#"; a missing extraBean gives empty
                        // text.
                        bean.messageByLanguage.replace("#time#", TimeFormatter.formatDate(it.expire * 1000))
                            .replace("#days#", it.days.toString())
                    } ?: "", View.GONE
                )
            }

            else -> {
                // Any type not listed shows the generic unsupported-message text, with no detail
                // entry.
                Pair(context.getString(R.string.message_un_support_message), View.GONE)
            }
        }

        // Type 112 is drawn again here as a clickable link, replacing the plain text that the
        // `when` produced for it.
        if (bean.types == 112) {
            holder.vb.content.text = result.first as String
            holder.vb.viewDetailContainer.visibility = result.second
            if (bean.extra != null) {
                if (bean.extra!!.isEmpty()) {
                    return
                }
                val extra = MCJsonUtil.fromJson(bean.extra, ExtraBean::class.java)!!
                val url = extra.linkUrl
                var message = ""
                if (bean.extraBean != null) {
                    val replaced = bean.messageByLanguage.replace("#linkUrl#", url!!)
                    if (replaced != null) {
                        message = replaced
                    }
                }
                // The link span covers the first occurrence of the url in the message. With
                // message "Open abc now" and url "abc", the start is 5 and the end is 8, and the
                // parts are "Open ", "abc" and " now".
                val startIndex = message.indexOf(url!!)
                val endIndex = url.length + startIndex
                val linkSpan = LinkSpan(url)
                // Without LinkMovementMethod the TextView does not pass taps to the click span.
                holder.vb.content.movementMethod = LinkMovementMethod.getInstance()
                holder.vb.content.text = if (startIndex < 0) message else SpanBuilder.of(message.substring(0, startIndex)).append(url)
                    .setClickSpan(linkSpan).append(message.substring(endIndex)).create()
            }
        } else {
            // Every branch yields a String (span builders end in `toString()`), so the cast holds.
            // The two-character sequence backslash-n in the text becomes a real line break, so
            // "a\\nb" shows as "a", a break, then "b".
            holder.vb.content.text = (result.first as String).replace("\\n", "\n")
        }
        // This applies for all types that get here; the early returns for an empty extra skip it.
        holder.vb.viewDetailContainer.visibility = result.second

    }

    // Shows the reserve state kept in the extra of the IM message
    class ReserveStatusCallback(
        private val holder: VBViewHolder<SystemNoticeItemBinding>,
        private val renderer: SystemMessageItemRenderer,
        private val bean: SystemMessageContentDataBean,
    ) : RongIMClient.ResultCallback<Message>() {

        override fun onSuccess(message: Message?) {
            val extra = message!!.extra
            // An empty extra, or any extra that contains the character '0' anywhere, counts as not
            // reserved and sets previewStatus to 0. Any other value counts as reserved.
            if (extra.isNullOrEmpty() || extra.contains("0")) {
                holder.vb.agreeButton.text = renderer.context.getString(R.string.message_reserve)

                bean.previewStatus = 0
                holder.vb.agreeButton.setBackgroundResource(R.drawable.message_shape_agree_bg)

            } else {
                holder.vb.agreeButton.text = renderer.context.getString(R.string.message_unreserve)
                bean.previewStatus = 1
                holder.vb.agreeButton.setBackgroundResource(R.drawable.message_shape_agree_bg_gray)
            }
        }

        override fun onError(code: RongIMClient.ErrorCode?) {
            // On failure, the button falls back to the previewStatus last stored on the bean by an
            // earlier success.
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
     * A click span that opens the url in the in-app web view.
     */
    class LinkSpan(private val url: String) : MessageLinkSpan() {
        override fun onClick(widget: View) {
            GameRouter.openWebView(url)
        }
    }
}
