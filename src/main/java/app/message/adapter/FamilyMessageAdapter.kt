/*
 * Shows family system notices in a list. convert passes each item to bindItem, which formats the
 * time and then lets bindContent decide what the row shows from the notice type. bindContent first
 * hides the avatar area. Then a single when maps each known type to a pair made of the message
 * text and the visibility of the view-detail area. Only join requests turn the avatar back on and
 * load the applicant's picture. Unknown types fall back to a localized unsupported-message string
 * with the detail area hidden.
 */
package app.message.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.im.service.model.FamilyMessageContentDataBean
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_FAMILY_APPLY_CONSENT
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_FAMILY_APPLY_REFUSE
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_FAMILY_DEL
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_FAMILY_JOIN
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_FAMILY_JOINED
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_FAMILY_KICK_OUT
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_FAMILY_QUIT
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_FAMILY_REMOVE_ADMIN
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_FAMILY_SET_ADMIN
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_FAMILY_SET_OWNER
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_FAMILY_TRANS_OWNER
import com.valsafen.message.R
import app.message.binding.FamilyNoticeBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import util.TimeFormatter
import view.adapter.BaseBindingAdapter

class FamilyMessageAdapter : BaseBindingAdapter<FamilyMessageContentDataBean, FamilyNoticeBinding>() {

    fun bindItem(holder: VBViewHolder<FamilyNoticeBinding>, item: FamilyMessageContentDataBean) {
        // The times value is scaled by 1000 before it is formatted; the title and message are then
        // filled in by bindContent.
        holder.getVB<FamilyNoticeBinding>().time.text = TimeFormatter.format(item.times * 1000)
        bindContent(holder, item)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): FamilyNoticeBinding {
        // attachToRoot is false so the RecyclerView stays the one that adds the row, while parent
        // still provides the layout params.
        return FamilyNoticeBinding.inflate(inflater, parent, false)
    }

    private fun bindContent(holder: VBViewHolder<FamilyNoticeBinding>, bean: FamilyMessageContentDataBean) {
        // Both views are hidden up front because only the join branch shows them. Without this, a
        // recycled row that once held a join request would keep showing that old avatar area.
        holder.getVB<FamilyNoticeBinding>().container.visibility = View.GONE
        holder.getVB<FamilyNoticeBinding>().avatar.visibility = View.GONE
        holder.getVB<FamilyNoticeBinding>().title.text = bean.titleByLanguage
        // Each branch yields message to visibility, and the pair is destructured here. For
        // example, a SET_ADMIN notice gives its localized message with View.VISIBLE, while a QUIT
        // notice gives its message with View.GONE.
        val (message, detailVisibility) = when (bean.type) {
            SYSTEM_MESSAGE_TYPE_FAMILY_JOIN -> {
                // Show the applicant's avatar
                holder.getVB<FamilyNoticeBinding>().container.visibility = View.VISIBLE
                holder.getVB<FamilyNoticeBinding>().avatar.visibility = View.VISIBLE
                // The avatar is made visible either way, but the Glide load is skipped when the
                // activity is not alive, leaving the view without a new image.
                if (ContextUtils.isActivityAlive(context)) {
                    Glide.with(context)
                        .load(bean.applyAvatar)
                        .transform(CenterCrop(), CircleCrop())
                        .into(holder.getVB<FamilyNoticeBinding>().avatar)
                }
                bean.messageByLanguage to View.GONE
            }

            SYSTEM_MESSAGE_TYPE_FAMILY_APPLY_CONSENT -> {
                bean.messageByLanguage to View.VISIBLE
            }

            SYSTEM_MESSAGE_TYPE_FAMILY_APPLY_REFUSE -> {
                bean.messageByLanguage to View.GONE
            }

            SYSTEM_MESSAGE_TYPE_FAMILY_JOINED -> {
                bean.messageByLanguage to View.VISIBLE
            }

            SYSTEM_MESSAGE_TYPE_FAMILY_QUIT -> {
                bean.messageByLanguage to View.GONE
            }

            SYSTEM_MESSAGE_TYPE_FAMILY_KICK_OUT -> {
                bean.messageByLanguage to View.GONE
            }

            SYSTEM_MESSAGE_TYPE_FAMILY_SET_ADMIN -> {
                bean.messageByLanguage to View.VISIBLE
            }

            SYSTEM_MESSAGE_TYPE_FAMILY_REMOVE_ADMIN -> {
                bean.messageByLanguage to View.VISIBLE
            }

            SYSTEM_MESSAGE_TYPE_FAMILY_DEL -> {
                bean.messageByLanguage to View.GONE
            }

            SYSTEM_MESSAGE_TYPE_FAMILY_SET_OWNER -> {
                bean.messageByLanguage to View.VISIBLE
            }

            SYSTEM_MESSAGE_TYPE_FAMILY_TRANS_OWNER -> {
                bean.messageByLanguage to View.VISIBLE
            }

            else -> context.getString(R.string.message_un_support_message) to View.GONE
        }
        // The pair is applied once after the when, so every branch, including the fallback, sets
        // both the content text and the detail visibility.
        holder.getVB<FamilyNoticeBinding>().content.text = message
        holder.getVB<FamilyNoticeBinding>().viewDetailLayout.visibility = detailVisibility
    }

    override fun convert(holder: VBViewHolder<FamilyNoticeBinding>, item: FamilyMessageContentDataBean) {
        holder.let {
            bindItem(it, item)
        }
    }
}
