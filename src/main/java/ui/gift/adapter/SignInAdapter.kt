/*
 * Binds SignInfo entries into sign-in reward cells. Each cell gets a status-driven signed mark or
 * day label, a formatted day text, and one 56dp square icon per reward, built at bind time.
 */
package ui.gift.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.widget.binding.SigninRewardItemBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.SignInfo
import com.valsafen.widget.R
import view.adapter.BaseBindingAdapter

class SignInAdapter : BaseBindingAdapter<SignInfo, SigninRewardItemBinding>() {

    companion object

    fun bindSignIn(holder: VBViewHolder<SigninRewardItemBinding>, item: SignInfo) {
        // Status 0 shows the signed mark and status 1 shows the day label. Other values leave both
        // views as they already were.
        if (item.signInStatus == 0) {
            holder.vb.signedIcon.visibility = View.VISIBLE
            holder.vb.signDayText.visibility = View.GONE
        } else if (item.signInStatus == 1) {
            holder.vb.signedIcon.visibility = View.GONE
            holder.vb.signDayText.visibility = View.VISIBLE
        }
        // The day text is formatted from dateId even while it is hidden.
        holder.vb.signDayText.text =
            context.getString(R.string.widget_day_w, item.dateId)

        // The holder is reused across items, so icons added by an earlier bind are cleared first.
        // Without this the row would keep growing.
        holder.vb.rewardIconLayout.removeAllViews()
        val rewards = item.rewardInfoList
        if (!rewards.isNullOrEmpty()) {
            for (re in rewards) {
                // Each reward gets a fresh ImageView sized 56dp by 56dp in screen pixels. A null
                // or empty list leaves the row empty.
                val rewardIcon = ImageView(context)
                val layoutParams = ViewGroup.LayoutParams(
                    ContextUtils.dpToPxScreen(56f).toInt(),
                    ContextUtils.dpToPxScreen(56f).toInt()
                )
                rewardIcon.layoutParams = layoutParams
                if (ContextUtils.isActivityAlive(context)) {
                    Glide.with(context)
                        .load(re.url)
                        .into(rewardIcon)
                }
                holder.vb.rewardIconLayout.addView(rewardIcon)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): SigninRewardItemBinding =
        SigninRewardItemBinding.inflate(inflater, parent, false)

    override fun convert(holder: VBViewHolder<SigninRewardItemBinding>, item: SignInfo) {
        bindSignIn(holder, item)
    }
}
