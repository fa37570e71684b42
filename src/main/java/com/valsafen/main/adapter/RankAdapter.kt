/*
 * Binds family ranking rows. Each row gets a rank badge or number from its position, a
 * circle-cropped family icon, a label image, the family name in two views, and a formatted
 * firepower total with a leading icon. convert drives setRankText and setFirepowerText.
 * refreshRange lets callers rebind an inclusive span of rows with a "reload" payload. Any
 * exception during binding is caught and printed, leaving the row bound only as far as it got.
 */
package com.valsafen.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import app.main.binding.FamilyRankingItemBinding
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.NumberFormatter
import com.valsafen.main.R
import com.valsafen.network.business.entity.main.RankItem
import java.util.Locale
import view.adapter.BaseBindingAdapter
import com.blankj.utilcode.util.SizeUtils

class RankAdapter : BaseBindingAdapter<RankItem, FamilyRankingItemBinding>() {

    companion object {}

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): FamilyRankingItemBinding {
        return FamilyRankingItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<FamilyRankingItemBinding>, item: RankItem) {
        try {
            val binding = holder.vb as FamilyRankingItemBinding
            // Rank is one-based from the holder's layout position, so the first row is 1 and gets
            // the first badge; a position of -1 would give 0, which setRankText shows as "-".
            val rank = holder.layoutPosition + 1

            setRankText(rank, binding.tvRank)

            if (ContextUtils.isActivityAlive(context)) {
                Glide.with(context)
                    .load(item.familyIcon)
                    .placeholder(com.valsafen.common.R.drawable.common_icon_placeholder_avatar)
                    .circleCrop()
                    .into(binding.ivRankAvatar)

                Glide.with(context)
                    .load(item.familyLabelIcon)
                    .into(binding.imgFamilyNameBg)
            }

            binding.tvRankNickname.text = item.familyName
            binding.tvFamilyName.text = item.familyName
            val layoutDirection =
                TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault())
            // Under a right-to-left default locale the 13dp gap goes on the end margin, otherwise
            // on the start margin. The cast assumes the name view sits in a FrameLayout, and a
            // ClassCastException would land in the catch below.
            if (layoutDirection == ViewCompat.LAYOUT_DIRECTION_RTL) {
                (binding.tvFamilyName.layoutParams as FrameLayout.LayoutParams).marginEnd =
                    SizeUtils.dp2px(13f)
            } else {
                (binding.tvFamilyName.layoutParams as FrameLayout.LayoutParams).marginStart =
                    SizeUtils.dp2px(13f)
            }
            setFirepowerText(
                binding.tvRankValue,
                item.familyFirepowerAllNum
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Refreshes the inclusive range [start, end] with the "reload" payload
    fun refreshRange(start: Int, end: Int) {
        // For example, start 2 and end 4 give size 2 and notify 3 items (2, 3 and 4), while an end
        // below start notifies nothing.
        val size = end - start
        if (size >= 0) {
            val num = size + 1
            notifyItemRangeChanged(start, num, "reload")
        }
    }

    fun setFirepowerText(textView: TextView, value: Long) {
        val drawable = ContextCompat.getDrawable(context, com.valsafen.base.R.drawable.base_icon_fight_small)

        // setCompoundDrawables draws nothing without bounds, so the icon is first sized to its
        // minimum dimensions; a missing drawable leaves the text without an icon.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        textView.text = NumberFormatter.formatCountLong(value)
        textView.compoundDrawablePadding = ContextUtils.dpToPxScreen(3f).toInt()
        textView.setCompoundDrawables(drawable, null, null, null)
    }

    fun setRankText(rank: Int, tvRank: TextView) {
        // Background and text are cleared first so a recycled row never keeps the previous row's
        // badge or number alongside the new one.
        tvRank.setBackgroundResource(0)
        tvRank.text = ""

        when (rank) {
            1 -> tvRank.setBackgroundResource(R.drawable.main_icon_rank1)
            2 -> tvRank.setBackgroundResource(R.drawable.main_icon_rank2)
            3 -> tvRank.setBackgroundResource(R.drawable.main_icon_rank3)
            0 -> tvRank.text = "-"
            else -> tvRank.text = rank.toString()
        }
    }


}
