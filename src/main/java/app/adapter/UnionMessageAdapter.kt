/*
 * Binds union message items to reused list rows: the item's time is always shown, and its
 * unionType chooses which views are visible and what fills them. createBinding supplies a fresh
 * row binding and convert fills it for one item. Because a row may still hold the previous item's
 * state, convert first restores the default layout, and each branch then sets title and button
 * visibility itself. Mixed text is built with SpanUtils from pieces that each pass through
 * BidiFormatter.unicodeWrap, so a name in a different script direction does not reorder the
 * neighbouring pieces.
 */
package app.adapter

import view.adapter.BaseBindingAdapter
import android.text.BidiFormatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SpanUtils
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.im.service.model.UnionWrapInfo
import com.valsafen.message.R
import app.message.binding.UnionMessageBinding
import time.TimeFormatter

/**
 * Takes no constructor arguments; the context used in convert is inherited from
 * BaseBindingAdapter.
 */
class UnionMessageAdapter() :
    BaseBindingAdapter<UnionWrapInfo, UnionMessageBinding>() {

    /**
     * Passes attachToParent false: the parent only supplies layout parameters, and the list adds
     * the row itself.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): UnionMessageBinding {
        return UnionMessageBinding.inflate(inflater, parent, false)
    }


    /**
     * Fills one row by writing straight into the binding's views; a view that a branch does not
     * set keeps its earlier value, which is why visibility is reset first.
     */
    override fun convert(holder: VBViewHolder<UnionMessageBinding>, item: UnionWrapInfo) {
        // item.data.time is treated as seconds and scaled to milliseconds, e.g. 90 becomes 90000;
        // a null time is formatted as 0.
        holder.vb.timeText.text =
            TimeFormatter.format((item.data.time ?: 0L) * 1000)

        // Every branch but 27 uses messageLayout, so it is shown and the registration layout
        // hidden before the type is checked; 27 reverses both.
        holder.vb.messageLayout.visibility = View.VISIBLE
        holder.vb.registLayout.visibility = View.GONE
        // unionType 为公会消息的类型编号
        when (item.unionType) {
            // Type 21 shows both buttons, labelled message_union_refuse and message_agree, under
            // the text "@", unionName and message_union_invite_boss.
            21 -> {
                holder.vb.titleText.visibility = View.GONE
                holder.vb.buttonLayout.visibility = View.VISIBLE
                holder.vb.refuseButton.text = context.getString(R.string.message_union_refuse)
                holder.vb.agreeButton.text = context.getString(R.string.message_agree)
                // create() builds the spanned text and sets it on contentText; a null unionName
                // adds an empty piece instead of failing.
                SpanUtils.with(holder.vb.contentText)
                    .append(BidiFormatter.getInstance().unicodeWrap("@"))
                    .append(BidiFormatter.getInstance().unicodeWrap(item.data.unionName ?: ""))
                    .append(
                        BidiFormatter.getInstance().unicodeWrap(
                            context.getString(R.string.message_union_invite_boss)
                        )
                    )
                    .create()
            }

            // Type 3 has no title or buttons; unionName sits between the two halves of the expel
            // message.
            3 -> {
                holder.vb.titleText.visibility = View.GONE
                holder.vb.buttonLayout.visibility = View.GONE

                SpanUtils.with(holder.vb.contentText)
                    .append(
                        BidiFormatter.getInstance()
                            .unicodeWrap(context.getString(R.string.message_union_anchor_expel_1))
                    )
                    .append(BidiFormatter.getInstance().unicodeWrap(item.data.unionName ?: ""))
                    .append(
                        BidiFormatter.getInstance()
                            .unicodeWrap(context.getString(R.string.message_union_anchor_expel_2))
                    )
                    .create()
            }

            // Type 1 shows buttons like 21 but labels agree with message_union_regist_form, and
            // its text names both nickName and unionName.
            1 -> {
                holder.vb.titleText.visibility = View.GONE
                holder.vb.buttonLayout.visibility = View.VISIBLE
                holder.vb.refuseButton.text = context.getString(R.string.message_union_refuse)
                holder.vb.agreeButton.text = context.getString(R.string.message_union_regist_form)

                SpanUtils.with(holder.vb.contentText)
                    .append(BidiFormatter.getInstance().unicodeWrap("@"))
                    .append(BidiFormatter.getInstance().unicodeWrap(item.data.nickName ?: ""))
                    .append(
                        BidiFormatter.getInstance()
                            .unicodeWrap(context.getString(R.string.message_union_anchor_1))
                    )
                    .append(BidiFormatter.getInstance().unicodeWrap(item.data.unionName ?: ""))
                    .create()
            }

            // Type 2 uses the same buttons as 21, but its text has no "@" and puts
            // message_union_anchor_1 before unionName.
            2 -> {
                holder.vb.titleText.visibility = View.GONE
                holder.vb.buttonLayout.visibility = View.VISIBLE
                holder.vb.refuseButton.text = context.getString(R.string.message_union_refuse)
                holder.vb.agreeButton.text = context.getString(R.string.message_agree)
                SpanUtils.with(holder.vb.contentText)
                    .append(
                        BidiFormatter.getInstance()
                            .unicodeWrap(context.getString(R.string.message_union_anchor_1))
                    )
                    .append(BidiFormatter.getInstance().unicodeWrap(item.data.unionName ?: ""))
                    .create()
            }

            // Type 7 puts nickName before a fixed message, with no title or buttons.
            7 -> {
                holder.vb.titleText.visibility = View.GONE
                holder.vb.buttonLayout.visibility = View.GONE

                SpanUtils.with(holder.vb.contentText)
                    .append(BidiFormatter.getInstance().unicodeWrap(item.data.nickName ?: ""))
                    .append(
                        BidiFormatter.getInstance()
                            .unicodeWrap(context.getString(R.string.message_union_anchor_refuse_joins_1))
                    )
                    .create()
            }

            // Types 6, 26 and 22 show a resource title above content built from item data.
            6 -> {
                holder.vb.titleText.visibility = View.VISIBLE
                holder.vb.buttonLayout.visibility = View.GONE
                // getText keeps any styling in the string resource, which getString would drop.
                holder.vb.titleText.text = context.getText(R.string.message_union_anchor_joins_1)

                SpanUtils.with(holder.vb.contentText)
                    .append((BidiFormatter.getInstance().unicodeWrap(item.data.nickName ?: "")))
                    .append(
                        BidiFormatter.getInstance()
                            .unicodeWrap(context.getString(R.string.message_union_anchor_joins_2))
                    )
                    .create()
            }

            // Types 4, 5 and 25 use only fixed resource texts, so none of the item's data fields
            // are read.
            4 -> {
                holder.vb.titleText.visibility = View.VISIBLE
                holder.vb.buttonLayout.visibility = View.GONE
                holder.vb.titleText.text = context.getText(R.string.message_union_anchor_pass_1)
                holder.vb.contentText.text = context.getText(R.string.message_union_anchor_pass_2)

            }

            5 -> {
                holder.vb.titleText.visibility = View.VISIBLE
                holder.vb.buttonLayout.visibility = View.GONE
                holder.vb.titleText.text = context.getText(R.string.message_union_anchor_refuse_1)
                holder.vb.contentText.text = context.getText(R.string.message_union_anchor_refuse_2)
            }

            // Type 8 prefixes unionName with message_union_admin_anchor_1 and hides title and
            // buttons.
            8 -> {
                holder.vb.titleText.visibility = View.GONE
                holder.vb.buttonLayout.visibility = View.GONE

                SpanUtils.with(holder.vb.contentText)
                    .append(
                        BidiFormatter.getInstance()
                            .unicodeWrap(context.getString(R.string.message_union_admin_anchor_1))
                    )
                    .append(BidiFormatter.getInstance().unicodeWrap(item.data.unionName ?: ""))
                    .create()
            }

            // Type 27 swaps to registLayout and fills six fields; uid, amount and unionId are
            // shown through toString.
            27 -> {
                holder.vb.messageLayout.visibility = View.GONE
                holder.vb.registLayout.visibility = View.VISIBLE
                holder.vb.nickNameText.setText(item.data.nickName)
                holder.vb.uidText.setText(item.data.uid.toString())
                holder.vb.amountText.setText(item.data.amount.toString())
                holder.vb.unionNameText.setText(item.data.unionName)
                holder.vb.unionIdText.setText(item.data.unionId.toString())
                holder.vb.identityText.setText(item.data.identity)
            }

            25 -> {
                holder.vb.titleText.visibility = View.VISIBLE
                holder.vb.buttonLayout.visibility = View.GONE
                holder.vb.titleText.text = context.getText(R.string.message_union_boss_unbind_boss_1)
                holder.vb.contentText.text = context.getText(R.string.message_union_boss_unbind_boss_2)
            }

            // Type 26 builds content from nickName followed by message_union_boss_join_manage_2.
            26 -> {
                holder.vb.titleText.visibility = View.VISIBLE
                holder.vb.buttonLayout.visibility = View.GONE
                holder.vb.titleText.text = context.getText(R.string.message_union_boss_join_manage_1)
                SpanUtils.with(holder.vb.contentText)
                    .append(BidiFormatter.getInstance().unicodeWrap(item.data.nickName ?: ""))
                    .append(
                        BidiFormatter.getInstance()
                            .unicodeWrap(context.getString(R.string.message_union_boss_join_manage_2))
                    )
                    .create()
            }

            // Type 22 places unionName between two resource pieces in the content.
            22 -> {
                holder.vb.titleText.visibility = View.VISIBLE
                holder.vb.buttonLayout.visibility = View.GONE
                holder.vb.titleText.text = context.getText(R.string.message_union_boss_join_boss_1)
                SpanUtils.with(holder.vb.contentText)
                    .append(
                        BidiFormatter.getInstance()
                            .unicodeWrap(context.getString(R.string.message_union_boss_join_boss_2))
                    )
                    .append(BidiFormatter.getInstance().unicodeWrap(item.data.unionName ?: ""))
                    .append(
                        BidiFormatter.getInstance()
                            .unicodeWrap(context.getString(R.string.message_union_boss_join_boss_3))
                    )
                    .create()
            }

            // Type 24 inverts the usual roles: the title is built from nickName and a resource,
            // while the content is a fixed resource text.
            24 -> {
                holder.vb.titleText.visibility = View.VISIBLE
                holder.vb.buttonLayout.visibility = View.GONE
                holder.vb.contentText.text = context.getText(R.string.message_union_boss_unbind_manage_2)
                SpanUtils.with(holder.vb.titleText)
                    .append(BidiFormatter.getInstance().unicodeWrap(item.data.nickName ?: ""))
                    .append(
                        BidiFormatter.getInstance()
                            .unicodeWrap(context.getString(R.string.message_union_boss_unbind_manage_1))
                    )
                    .create()
            }

            else -> {
                // Other types hide title and buttons; contentText is not written here.
                holder.vb.titleText.visibility = View.GONE
                holder.vb.buttonLayout.visibility = View.GONE
            }
        }

    }

}
