/*
 * Binds ranking rows. convert derives each row's rank from its layout position and fills the
 * badge, avatar, live marker, labels, agent tag, headwear, name and diamond count. The payload
 * overload handles partial refreshes from reloadRange and refreshSvgaRange: it updates the live
 * marker, and the headwear too while refreshEnabled is true. disableRefresh stops those headwear
 * updates until refreshSvgaRange turns them back on.
 */
package app.livelist

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import view.adapter.BaseBindingAdapter
import app.binding.RankingListItemBinding
import app.util.dpToPx
import app.util.isContextAlive
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.main.R
import com.valsafen.network.business.entity.main.RankItem

class RankAdapter :
    BaseBindingAdapter<RankItem, RankingListItemBinding>() {

    companion object

    /**
     * Affects payload refreshes only; full binds through convert always update the headwear.
     */
    private var refreshEnabled = true

    /**
     * Background and text are both reset first so a recycled view keeps no medal or number from an
     * earlier rank. Ranks 1 to 3 show only a medal, 0 shows a dash, and any other rank shows its
     * number, e.g. rank 7 shows "7".
     */
    fun showRankBadge(rank: Int, tvRank: TextView) {
        tvRank.setBackgroundResource(0)
        tvRank.setText("")

        when (rank) {
            0 -> tvRank.text = "-"
            1 -> tvRank.setBackgroundResource(R.drawable.main_icon_rank1)
            2 -> tvRank.setBackgroundResource(R.drawable.main_icon_rank2)
            3 -> tvRank.setBackgroundResource(R.drawable.main_icon_rank3)
            else -> tvRank.text = rank.toString()
        }
    }

    override fun convert(holder: VBViewHolder<RankingListItemBinding>, item: RankItem) {
        val position = holder.layoutPosition
        // Positions start at 0, so the first row gets rank 1 and the first medal.
        val rank = position + 1
        showRankBadge(rank, holder.vb.mainTvRank)

        if (context.isContextAlive()) {
            Glide.with(context).load(item.avatar).placeholder(com.valsafen.common.R.drawable.common_icon_placeholder_avatar)
                .circleCrop()
                .into(holder.vb.rankAvatar)
        }

        setLiveVisible(holder.vb.mainLlRankLiving, item.boolLive)
        holder.vb.mainRvRankLabel.setLabels(item.labelList)

        holder.vb.rankProxy.let { tp ->
            if (item.rechargeAgentLabel.isNullOrBlank()) {
                tp.visibility = View.GONE
            } else {
                tp.visibility = View.VISIBLE
                tp.setAgentLabel(item.rechargeAgentLabel, item.agentLabelText)
            }
        }


        holder.vb.rankHeadwear.let { headwearView ->
            if (item.headFrameUrl.isNullOrBlank()) {
                headwearView.visibility = View.GONE
            } else {
                headwearView.visibility = View.VISIBLE
            }
            headwearView.setHeadWear(item.headFrameUrl)
        }
        holder.vb.rankNicknameText.text = item.nickName
        showDiamondNum(holder.vb.mainTvRankValue, item.diamondNum)
    }

    override fun convert(
        holder: VBViewHolder<RankingListItemBinding>,
        item: RankItem,
        payloads: List<Any>,
    ) {
        super.convert(holder, item, payloads)

        // 局部刷新: 更新直播状态, 允许刷新时再更新头饰
        if (payloads.isEmpty()) return

        setLiveVisible(holder.vb.mainLlRankLiving, item.boolLive)

        if (!this.refreshEnabled) return
        holder.vb.rankHeadwear.let { headwearView ->
            if (item.headFrameUrl.isNullOrBlank()) headwearView.visibility = View.GONE
            else headwearView.visibility = View.VISIBLE
            headwearView.setHeadWear(item.headFrameUrl)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): RankingListItemBinding {
        return RankingListItemBinding.inflate(inflater, parent, false)
    }

    fun disableRefresh() {
        this.refreshEnabled = false
    }

    fun reloadRange(startPos: Int, endPos: Int) {
        // The count is endPos - startPos + 1, so a range from 2 to 5 refreshes four items. When
        // endPos is not greater than startPos nothing is notified, which includes a single-item
        // range.
        if (endPos - startPos <= 0) return
        notifyItemRangeChanged(startPos, endPos - startPos + 1, "reload")
    }

    fun refreshSvgaRange(startPos: Int, endPos: Int) {
        (this.refreshEnabled as Boolean).not().let {
            this.refreshEnabled = true
        }
        if (endPos - startPos <= 0) return
        notifyItemRangeChanged(startPos, endPos - startPos + 1, "svga")
    }

    fun showDiamondNum(textView: TextView, diamondNum: Int) {
        val drawable: Drawable? = ContextCompat.getDrawable(context, com.valsafen.base.R.drawable.base_icon_diamond_small)
        // setCompoundDrawables draws the drawable within the bounds it already has, so they are
        // set here to its minimum width and height; with empty bounds the icon would not appear.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        textView.text = diamondNum.toString()
        textView.compoundDrawablePadding = dpToPx(3f).toInt()
        textView.setCompoundDrawables(drawable, null, null, null)
    }

    fun setLiveVisible(view: View, visible: Boolean) {
        if (visible) {
            view.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the marker's space, so rows with and without a live stream keep the
            // same layout.
            view.visibility = View.INVISIBLE
        }
    }

}
