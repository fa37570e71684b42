/*
 * Shows the selectable durations for a PK invite as text chips. bindItem writes the duration with
 * a "min" suffix and picks the checked or unchecked background from the item's check flag.
 * Selection lives in each item, so a change needs the item updated and rebound.
 */
package app.liveroom.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.liveroom.binding.PkTimeCheckItemBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.liveroom.R
import com.valsafen.network.business.entity.chatroom.PkInviteTimeInfo
import view.adapter.BaseBindingAdapter

/**
 * PK邀请开播时长选择器适配器
 */
class PkInviteTimeAdapter : BaseBindingAdapter<
        PkInviteTimeInfo,
        PkTimeCheckItemBinding
        >() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): PkTimeCheckItemBinding {
        return PkTimeCheckItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<PkTimeCheckItemBinding>, item: PkInviteTimeInfo) {
        bindItem(holder, item)
    }

    fun bindItem(holder: VBViewHolder<PkTimeCheckItemBinding>, item: PkInviteTimeInfo) {
        // A duration of 15 is shown as "15min".
        holder.vb.liveTvTimeCheck.text = "${item.duration}min"
        // Both states assign a drawable, so a recycled chip never keeps the previous row's look.
        if (item.check) {
            holder.vb.liveTvTimeCheck.background =
                ContextCompat.getDrawable(context, R.drawable.live_pk_time_check)
        } else {
            holder.vb.liveTvTimeCheck.background =
                ContextCompat.getDrawable(context, R.drawable.live_pk_time_uncheck)
        }
    }
}
