/*
 * Renders union notification rows in a list. The base adapter gets a row binding from
 * createBinding and passes each item to convert, which forwards it to bindUnionInfo. bindUnionInfo
 * writes the timestamp and restores the default visibility of the shared views. It then branches
 * on unionType to choose the title, body text and action buttons. Most types fill the title and
 * content inside unionLayout1, while UNION_BOSS_TRANSFER switches to unionLayout2 and fills its
 * detail fields instead. Body texts that mix names with fixed phrases are built piece by piece
 * with SpanUtils, and each piece is wrapped by BidiFormatter.
 */
package app.message.adapter

import android.text.BidiFormatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.message.binding.UnionItemBinding
import util.TimeFormatter
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.im.service.model.UnionWrapInfo
import com.valsafen.im.service.model.UNION_ADMIN_ANCHOR
import com.valsafen.im.service.model.UNION_ADMIN_BIND_ANCHOR
import com.valsafen.im.service.model.UNION_ANCHOR_EXPEL
import com.valsafen.im.service.model.UNION_ANCHOR_JOINS
import com.valsafen.im.service.model.UNION_ANCHOR_PASS
import com.valsafen.im.service.model.UNION_ANCHOR_REFUSE
import com.valsafen.im.service.model.UNION_ANCHOR_REFUSE_JOINS
import com.valsafen.im.service.model.UNION_APPLY_PASS
import com.valsafen.im.service.model.UNION_APPLY_REJECT
import com.valsafen.im.service.model.UNION_BOSS_JOINS_BOSS
import com.valsafen.im.service.model.UNION_BOSS_JOIN_MANAGE
import com.valsafen.im.service.model.UNION_BOSS_TRANSFER
import com.valsafen.im.service.model.UNION_BOSS_UNBIND_BOSS
import com.valsafen.im.service.model.UNION_BOSS_UNBIND_MANAGE
import com.valsafen.im.service.model.UNION_INVITE_BOSS
import com.valsafen.im.service.model.UNION_INVITE_JOIN
import com.valsafen.im.service.model.UNION_INVITE_USER
import com.valsafen.im.service.model.UNION_NEW_UNION_PASS
import com.valsafen.im.service.model.UNION_NEW_UNION_REFUSE
import com.valsafen.im.service.model.UNION_OLD_UNION_PASS
import com.valsafen.im.service.model.UNION_OLD_UNION_REFUSE
import com.valsafen.im.service.model.UNION_OPERATION_PASS
import com.valsafen.im.service.model.UNION_OPERATION_REFUSE
import com.valsafen.im.service.model.UNION_UNION_ANCHOR
import com.valsafen.message.R
import view.adapter.BaseBindingAdapter

/**
 * Adapter whose items are UnionWrapInfo and whose rows are UnionItemBinding views. It keeps no
 * state of its own, so each bind depends only on the item and on the view values that
 * bindUnionInfo resets or sets.
 */
class UnionMessageProvider: BaseBindingAdapter<UnionWrapInfo, UnionItemBinding>()  {

    /**
     * Inflates one row with parent supplied, so the layout parameters from the row's XML are
     * resolved against it. attachToParent is false because the list attaches the row view itself,
     * and adding a view that already has a parent would throw.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): UnionItemBinding {
        return UnionItemBinding.inflate(inflater, parent, false)
    }

    /**
     * Called by the base adapter for each row it binds. All rendering is in bindUnionInfo, which
     * is public, so a holder can also be filled without going through the adapter.
     */
    override fun convert(helper: VBViewHolder<UnionItemBinding>, item: UnionWrapInfo) {
        bindUnionInfo(helper, item)
    }

    /**
     * Fills one row from item. unionType selects the branch, and item.data supplies the time,
     * nickname, uid, union name and id, reason, amount and identity. In the span-built branches, a
     * null nickname or union name becomes empty text rather than failing.
     */
    fun bindUnionInfo(holder: VBViewHolder<UnionItemBinding>, item: UnionWrapInfo) {
        // The stored time is multiplied by 1000 before formatting, so a time of 12 is passed as
        // 12000. A null time falls back to 0 and is passed as 0.
        holder.vb.time.text = TimeFormatter.format((item.data.time ?: 0L) * 1000)
        // Rows are recycled, so these views are reset to their default visibility on every bind. Types 36
        // and 37 hide the start button, and 37 also hides the divider. Without this reset, those
        // views would stay hidden on the next row drawn in the same holder.
        holder.vb.startButton.visibility = View.VISIBLE
        holder.vb.endButton.visibility = View.VISIBLE
        holder.vb.divider.visibility = View.VISIBLE
        holder.vb.unionTitle.visibility = View.VISIBLE
        // unionLayout1 is shown and unionLayout2 is hidden by default, because only
        // UNION_BOSS_TRANSFER uses the second layout. Every other branch writes into unionTitle
        // and unionContent.
        holder.vb.unionLayout1.visibility = View.VISIBLE
        holder.vb.unionLayout2.visibility = View.GONE
        // Layout and texts depend on the union notification type
        when(item.unionType){
            // The reset above covers visibility only, not button texts. So every branch that shows
            // buttonLayout with both buttons sets both labels; otherwise a recycled row would keep
            // labels from another type. The body reads '@', then the nickname, a fixed phrase and
            // the union name: nickname X and union Y give @X, the phrase, then Y.
            UNION_UNION_ANCHOR -> {
                holder.vb.unionTitle.visibility = View.GONE
                holder.vb.buttonLayout.visibility = View.VISIBLE
                holder.vb.startButton.text = context.getString(R.string.message_union_refuse)
                holder.vb.endButton.text = context.getString(R.string.message_union_regist_form)
                // Each piece goes through unicodeWrap, so a name in a right-to-left script cannot
                // reorder the '@' or the fixed phrases next to it. create() joins the pieces and
                // sets the result on unionContent.
                SpanUtils.with(holder.vb.unionContent)
                    .append(BidiFormatter.getInstance().unicodeWrap("@"))
                    .append(BidiFormatter.getInstance().unicodeWrap(item.data.nickName ?: ""))
                    .append(BidiFormatter.getInstance().unicodeWrap(context.getString(R.string.message_union_anchor_1)))
                    .append(BidiFormatter.getInstance().unicodeWrap(item.data.unionName ?: "")).create()

            }
            // Shows the same refuse and agree buttons as the invite types, but the body has no
            // nickname: it is the fixed phrase followed by the union name.
            UNION_ADMIN_ANCHOR -> {
                holder.vb.unionTitle.visibility = View.GONE
                holder.vb.buttonLayout.visibility = View.VISIBLE
                holder.vb.startButton.text = context.getString(R.string.message_union_refuse)
                holder.vb.endButton.text = context.getString(R.string.message_agree)
                SpanUtils.with(holder.vb.unionContent)
                    .append(BidiFormatter.getInstance().unicodeWrap(context.getString(R.string.message_union_anchor_1)))
                    .append(BidiFormatter.getInstance().unicodeWrap(item.data.unionName ?: "")).create()
            }
            // An information-only row with buttons hidden. The union name sits between two fixed
            // phrases.
            UNION_ANCHOR_EXPEL -> {
                holder.vb.unionTitle.visibility = View.GONE
                holder.vb.buttonLayout.visibility = View.GONE
                SpanUtils.with(holder.vb.unionContent)
                    .append(BidiFormatter.getInstance().unicodeWrap(context.getString(R.string.message_union_anchor_expel_1)))
                    .append(BidiFormatter.getInstance().unicodeWrap(item.data.unionName ?: ""))
                    .append(BidiFormatter.getInstance().unicodeWrap(context.getString(R.string.message_union_anchor_expel_2))).create()

            }
            // Title and body are both fixed resources. getText keeps any styling defined in the
            // resource, whereas getString, used in other branches, returns plain text.
            UNION_ANCHOR_PASS -> {
                holder.vb.unionTitle.visibility = View.VISIBLE
                holder.vb.buttonLayout.visibility = View.GONE
                holder.vb.unionTitle.text = context.getText(R.string.message_union_anchor_pass_1)
                holder.vb.unionContent.text = context.getText(R.string.message_union_anchor_pass_2)
            }
            UNION_ANCHOR_REFUSE -> {
                holder.vb.unionTitle.visibility = View.VISIBLE
                holder.vb.buttonLayout.visibility = View.GONE
                holder.vb.unionTitle.text = context.getText(R.string.message_union_anchor_refuse_1)
                holder.vb.unionContent.text = context.getText(R.string.message_union_anchor_refuse_2)
            }
            // Fixed title above a body built from the nickname followed by a fixed phrase.
            UNION_ANCHOR_JOINS -> {
                holder.vb.unionTitle.visibility = View.VISIBLE
                holder.vb.buttonLayout.visibility = View.GONE
                holder.vb.unionTitle.text = context.getText(R.string.message_union_anchor_joins_1)
                SpanUtils.with(holder.vb.unionContent)
                    .append(BidiFormatter.getInstance().unicodeWrap(item.data.nickName ?: ""))
                    .append(BidiFormatter.getInstance().unicodeWrap(context.getString(R.string.message_union_anchor_joins_2))).create()
            }
            // No title and no buttons. The body is the nickname followed by a fixed phrase.
            UNION_ANCHOR_REFUSE_JOINS -> {
                holder.vb.unionTitle.visibility = View.GONE
                holder.vb.buttonLayout.visibility = View.GONE
                SpanUtils.with(holder.vb.unionContent)
                    .append(BidiFormatter.getInstance().unicodeWrap(item.data.nickName ?: ""))
                    .append(BidiFormatter.getInstance().unicodeWrap(context.getString(R.string.message_union_anchor_refuse_joins_1))).create()

            }
            // No title and no buttons. The body is a fixed phrase followed by the union name.
            UNION_ADMIN_BIND_ANCHOR -> {
                holder.vb.unionTitle.visibility = View.GONE
                holder.vb.buttonLayout.visibility = View.GONE
                SpanUtils.with(holder.vb.unionContent)
                    .append(BidiFormatter.getInstance().unicodeWrap(context.getString(R.string.message_union_admin_anchor_1)))
                    .append(BidiFormatter.getInstance().unicodeWrap(item.data.unionName ?: ""))
                    .create()
            }
            // The notice-style rows share one title resource and build the body through a format
            // argument instead of SpanUtils. The substituted value is therefore not bidi-wrapped.
            UNION_OPERATION_PASS -> {
                holder.vb.unionLayout1.visibility = View.VISIBLE
                holder.vb.unionLayout2.visibility = View.GONE
                holder.vb.unionTitle.text = context.getText(R.string.message_union_notice)
                holder.vb.unionContent.text = context.resources.getString(R.string.message_union_operation_pass)
                holder.vb.buttonLayout.visibility = View.GONE
            }
            UNION_OPERATION_REFUSE -> {
                holder.vb.unionLayout1.visibility = View.VISIBLE
                holder.vb.unionLayout2.visibility = View.GONE
                holder.vb.unionTitle.text = context.getText(R.string.message_union_notice)
                // The reason text is substituted into the placeholder of the format resource.
                holder.vb.unionContent.setText(context.resources.getString(R.string.message_union_operation_refuse,item.data.reason))
                holder.vb.buttonLayout.visibility = View.GONE
            }
            UNION_NEW_UNION_PASS -> {
                holder.vb.unionLayout1.visibility = View.VISIBLE
                holder.vb.unionLayout2.visibility = View.GONE
                holder.vb.unionTitle.text = context.getText(R.string.message_union_notice)
                // The union name is the format argument for the approval text.
                holder.vb.unionContent.text = context.resources.getString(R.string.message_union_new_pass,item.data.unionName)
                holder.vb.buttonLayout.visibility = View.GONE
            }
            UNION_NEW_UNION_REFUSE -> {
                holder.vb.unionLayout1.visibility = View.VISIBLE
                holder.vb.unionLayout2.visibility = View.GONE
                holder.vb.unionTitle.text = context.getText(R.string.message_union_notice)
                holder.vb.unionContent.text = context.resources.getString(R.string.message_union_new_refuse,item.data.reason)
                holder.vb.buttonLayout.visibility = View.GONE
            }
            // An invitation needs an answer, so buttonLayout is shown with refuse and agree
            // labels. The nickname fills the format placeholder.
            UNION_INVITE_JOIN -> {
                holder.vb.unionLayout1.visibility = View.VISIBLE
                holder.vb.unionLayout2.visibility = View.GONE
                holder.vb.unionTitle.text = context.getText(R.string.message_union_notice)
                holder.vb.unionContent.text = context.resources.getString(R.string.message_sb_invite_join_sb_union,item.data.nickName)
                holder.vb.buttonLayout.visibility = View.VISIBLE
                holder.vb.startButton.text = context.getString(R.string.message_union_refuse)
                holder.vb.endButton.text = context.getString(R.string.message_agree)
            }
            // Only the end button remains, labelled for union management. startButton is hidden
            // here and becomes visible again through the reset at the next bind.
            UNION_APPLY_PASS -> {
                holder.vb.unionLayout1.visibility = View.VISIBLE
                holder.vb.unionLayout2.visibility = View.GONE
                holder.vb.unionTitle.text = context.getText(R.string.message_union_notice)
                holder.vb.unionContent.text = context.resources.getString(R.string.message_create_union_success,item.data.unionName)
                holder.vb.buttonLayout.visibility = View.VISIBLE
                holder.vb.startButton.visibility = View.GONE
                holder.vb.endButton.text = context.getString(R.string.message_union_manager)
            }
            // Hiding the divider along with the start button leaves the end button alone in the
            // row. Both views come back at the next bind's reset.
            UNION_APPLY_REJECT -> {
                holder.vb.unionLayout1.visibility = View.VISIBLE
                holder.vb.unionLayout2.visibility = View.GONE
                holder.vb.unionTitle.text = context.getText(R.string.message_union_notice)
                holder.vb.unionContent.text = context.resources.getString(R.string.message_create_union_reject,item.data.reason)
                holder.vb.buttonLayout.visibility = View.VISIBLE
                holder.vb.divider.visibility = View.GONE
                holder.vb.startButton.visibility = View.GONE
                holder.vb.endButton.text = context.getString(R.string.message_online_service)
            }
            // The uid is converted to a string before formatting, so the placeholder receives the
            // id's text form.
            UNION_INVITE_USER -> {
                holder.vb.unionLayout1.visibility = View.VISIBLE
                holder.vb.unionLayout2.visibility = View.GONE
                holder.vb.unionTitle.text = context.getText(R.string.message_union_notice)
                holder.vb.unionContent.text = context.resources.getString(R.string.message_create_union_invite,item.data.uid.toString())
                holder.vb.buttonLayout.visibility = View.VISIBLE
                holder.vb.startButton.text = context.getString(R.string.message_union_refuse)
                holder.vb.endButton.text = context.getString(R.string.message_agree)
            }
            // Here the title, not the body, is span-built: the nickname, then a fixed phrase. The
            // body is a fixed resource.
            UNION_BOSS_UNBIND_MANAGE -> {
                holder.vb.unionTitle.visibility = View.VISIBLE
                holder.vb.buttonLayout.visibility = View.GONE
                holder.vb.unionContent.text = context.getText(R.string.message_union_boss_unbind_manage_2)
                SpanUtils.with(holder.vb.unionTitle)
                    .append(BidiFormatter.getInstance().unicodeWrap(item.data.nickName ?: ""))
                    .append(BidiFormatter.getInstance().unicodeWrap(context.getString(R.string.message_union_boss_unbind_manage_1))).create()
            }
            // Fixed title and body, with no buttons.
            UNION_BOSS_UNBIND_BOSS -> {
                holder.vb.unionTitle.visibility = View.VISIBLE
                holder.vb.buttonLayout.visibility = View.GONE
                holder.vb.unionTitle.text = context.getText(R.string.message_union_boss_unbind_boss_1)
                holder.vb.unionContent.text = context.getText(R.string.message_union_boss_unbind_boss_2)
            }
            // Fixed title above a body of the nickname followed by a fixed phrase.
            UNION_BOSS_JOIN_MANAGE -> {
                holder.vb.unionTitle.visibility = View.VISIBLE
                holder.vb.buttonLayout.visibility = View.GONE
                holder.vb.unionTitle.text = context.getText(R.string.message_union_boss_join_manage_1)
                SpanUtils.with(holder.vb.unionContent)
                    .append(BidiFormatter.getInstance().unicodeWrap(item.data.nickName ?: ""))
                    .append(BidiFormatter.getInstance().unicodeWrap(context.getString(R.string.message_union_boss_join_manage_2))).create()
            }
            // Switches to the second layout by hiding unionLayout1 and showing unionLayout2. The
            // detail fields get the nickname, uid, amount, union name, union id and identity. The
            // numeric values uid, amount and union id are shown through toString.
            UNION_BOSS_TRANSFER -> {
                holder.vb.unionLayout1.visibility = View.GONE
                holder.vb.unionLayout2.visibility = View.VISIBLE
                holder.vb.unionUserName.text = item.data.nickName
                holder.vb.unionUserUid.text = item.data.uid.toString()
                holder.vb.unionUserAmount.text = item.data.amount.toString()
                holder.vb.unionName.text = item.data.unionName
                holder.vb.unionId.text = item.data.unionId.toString()
                holder.vb.unionIdentity.text = item.data.identity
            }
            // The body is read with resources.getText, so any styling in the resource is kept.
            UNION_OLD_UNION_PASS -> {
                holder.vb.unionLayout1.visibility = View.VISIBLE
                holder.vb.unionLayout2.visibility = View.GONE
                holder.vb.unionTitle.text = context.getText(R.string.message_union_notice)
                holder.vb.unionContent.text = context.resources.getText(R.string.message_union_old_pass)
                holder.vb.buttonLayout.visibility = View.GONE
            }
            // The reason is substituted into the refusal format string.
            UNION_OLD_UNION_REFUSE -> {
                holder.vb.unionLayout1.visibility = View.VISIBLE
                holder.vb.unionLayout2.visibility = View.GONE
                holder.vb.unionTitle.text = context.getText(R.string.message_union_notice)
                holder.vb.unionContent.setText(context.resources.getString(R.string.message_union_old_refuse,item.data.reason))
                holder.vb.buttonLayout.visibility = View.GONE
            }
            // The body reads '@', the union name, then a fixed phrase. Refuse and agree buttons
            // are shown for the reply.
            UNION_INVITE_BOSS -> {
                holder.vb.unionTitle.visibility = View.GONE
                holder.vb.buttonLayout.visibility = View.VISIBLE
                holder.vb.startButton.text = context.getString(R.string.message_union_refuse)
                holder.vb.endButton.text = context.getString(R.string.message_agree)
                SpanUtils.with(holder.vb.unionContent)
                    .append(BidiFormatter.getInstance().unicodeWrap("@"))
                    .append(BidiFormatter.getInstance().unicodeWrap(item.data.unionName ?: ""))
                    .append(BidiFormatter.getInstance().unicodeWrap(context.getString(R.string.message_union_invite_boss))).create()
            }
            // Fixed title above a body with the union name between two fixed phrases.
            UNION_BOSS_JOINS_BOSS -> {
                holder.vb.unionTitle.visibility = View.VISIBLE
                holder.vb.buttonLayout.visibility = View.GONE
                holder.vb.unionTitle.text = context.getText(R.string.message_union_boss_join_boss_1)
                SpanUtils.with(holder.vb.unionContent)
                    .append(BidiFormatter.getInstance().unicodeWrap(context.getString(R.string.message_union_boss_join_boss_2)))
                    .append(BidiFormatter.getInstance().unicodeWrap(item.data.unionName ?: ""))
                    .append(BidiFormatter.getInstance().unicodeWrap(context.getString(R.string.message_union_boss_join_boss_3))).create()

            }
            else -> {
                // Types without a branch hide the title and buttons. unionLayout1 stays visible
                // from the reset, and the time is still shown.
                holder.vb.unionTitle.visibility = View.GONE
                holder.vb.buttonLayout.visibility = View.GONE
            }
        }

    }
}
