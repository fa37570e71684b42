/*
 * Fills one row per family in a ranking list with a circular icon, a label background image, the
 * name, an "ID:" line, a formatted total count and a rank badge. convert sets the text fields,
 * sets a start-side margin that depends on layout direction, and then calls setRankBadge, which
 * resets the rank view before it picks a badge.
 */
package app.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.text.TextUtilsCompat
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.NumberFormatter
import com.valsafen.mine.R
import com.valsafen.network.business.entity.mine.FamilyInfo
import mine.binding.ItemFamilySearchBinding
import view.adapter.BaseBindingAdapter
import java.util.Locale
import com.blankj.utilcode.util.SizeUtils

class FamilyRankAdapter : BaseBindingAdapter<FamilyInfo, ItemFamilySearchBinding>() {

    companion object RankCompanion

    override fun createBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): ItemFamilySearchBinding {
        return ItemFamilySearchBinding.inflate(layoutInflater,parent,false)
    }

    /**
     * Maps a rank to its look. Ranks 1 to 3 get a drawable, 0 gets a dash, and every other value,
     * negative ones included, is shown as its number.
     */
    private fun setRankBadge(rank: Int, txt: TextView) {

        // Clears both the background and the text first, because the view may be recycled. Without
        // this, a row going from rank 1 to rank 7 would show the rank 1 image behind "7".
        txt.setBackgroundResource(0)
        txt.text = ""

        when (rank) {

            3 -> {
                txt.setBackgroundResource(R.drawable.main_icon_rank3)
            }

            2 -> {
                txt.setBackgroundResource(R.drawable.main_icon_rank2)
            }

            1 -> {
                txt.setBackgroundResource(R.drawable.main_icon_rank1)
            }

            // A rank of 0 shows "-" rather than the digit.
            0 -> {
                txt.text = "-"
            }

            else -> {
                // Covers 4 and up and any negative value; for example, 12 shows "12" and -1 shows
                // "-1".
                txt.text = rank.toString()
            }

        }
    }

    override fun convert(
        diggerHolder: VBViewHolder<ItemFamilySearchBinding>,
        item: FamilyInfo
    ) {
        if (ContextUtils.isActivityAlive(context)) {
            // The family icon shows the shared avatar placeholder until it loads and is cut to a
            // circle; the label background image is loaded as is.
            Glide.with(context).load(item.familyIcon)
                .placeholder(com.valsafen.common.R.drawable.common_icon_placeholder_avatar)
                .circleCrop().into(diggerHolder.vb.avatar)

            Glide.with(context).load(item.familyLabelIcon).into(diggerHolder.vb.familyNameBg)
        }
        diggerHolder.vb.userName.text = item.familyName
        diggerHolder.vb.userId.text = "ID:" + item.familyId
        diggerHolder.vb.familyName.text = item.familyName
        // The cast expects familyName's parent to be a FrameLayout; with any other parent type it
        // throws ClassCastException.
        val layoutParams = diggerHolder.vb.familyName.layoutParams as FrameLayout.LayoutParams
        // The 15dp gap goes on the end side under a right-to-left default locale and on the start
        // side otherwise. It is converted to pixels, so at a density of 2 it is 30px.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            layoutParams.marginEnd = SizeUtils.dp2px(15f)
        } else {
            layoutParams.marginStart = SizeUtils.dp2px(15f)
        }
        diggerHolder.vb.fightContent.text = NumberFormatter.formatCountLong(item.familyFirepowerAllNum)

        val rank = item.onRank
        setRankBadge(rank, diggerHolder.vb.rank)
    }


}
