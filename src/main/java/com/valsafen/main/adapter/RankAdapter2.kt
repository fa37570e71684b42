/*
 * Binds ranking rows in two ways. A full bind through convert and bindRankItem sets the badge,
 * avatar, live icon, labels, agent label, head frame, nickname and diamond count. A payload bind
 * from reloadRange or refreshSvgaRange only refreshes the live icon, plus the head frame when
 * animationEnabled is set. The flags animationEnabled and startAnimStatus are read on each bind,
 * so changing them only affects rows bound afterwards. Exceptions in either bind are caught, which
 * leaves a failing row partly bound.
 */
package com.valsafen.main.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.R
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.NumberFormatter
import com.valsafen.network.business.entity.main.RankItem
import app.binding.RankingListItemBinding
import view.adapter.BaseBindingAdapter

/**
 * Rank list adapter. Full rows are bound through convert, partial refreshes through payloads.
 */
class RankAdapter2: BaseBindingAdapter<RankItem, RankingListItemBinding>() {

    /**
     * When false, payload binds skip the head frame. disableAnimation clears this flag and
     * refreshSvgaRange sets it again.
     */
    var animationEnabled = true
    /**
     * Passed to setStartAnimStatus in payload binds, and in full binds of positions below 6.
     */
    var startAnimStatus = true
    override fun convert(
        holder: VBViewHolder<RankingListItemBinding>,
        item: RankItem,
        payloads: List<Any>
    ) {
        bindPayloads(holder,item,payloads)
    }

    fun bindRankItem(holder: VBViewHolder<RankingListItemBinding>, item: RankItem) {
        try {
            // Ranks are 1-based, so layout position 0 shows badge 1. A position of -1 gives rank
            // 0, which setRankBadge shows as '-'.
            val rankNumber = holder.layoutPosition + 1
            val rankText=holder.vb2.mRank
            setRankBadge(rankNumber,rankText)
            //用户头像
            context.applicationContext?.let { appCtx ->
                Glide.with(appCtx)
                    .load(item.avatar)
                    .placeholder(R.drawable.common_icon_placeholder_avatar)
                    .circleCrop()
                    .into(holder.vb2.mRankAvatar)
            }
            //直播状态图标只显示前六位 后边的隐藏
            if (holder.position<6){
                setLiveVisibility(holder.vb2.mRankLiving,item.boolLive)
            }else{
                holder.vb2.mRankLiving.visibility= View.INVISIBLE
            }
            //组件标签
            holder.vb2.mRankLabel.setLabels(item.labelList?.toMutableList(),22,true)
            //经纪人标签
            if (!item.rechargeAgentLabel.isNullOrBlank()){
                holder.vb2.mRankProxy.visibility= View.VISIBLE
                holder.vb2.mRankProxy.bindProxy(item.rechargeAgentLabel,item.agentLabelText)
            }else{
                holder.vb2.mRankProxy.visibility= View.GONE
            }
            //头像框 前6位显示并设置动画，后边只设置头像框和显隐
            val headFrameView=holder.vb2.mRankHeadwear
            // Rows 0 to 5 get the frame animation state and head wear. From position 6 on, only
            // visibility and head wear are set, without the animation state.
            if (holder.position<6){
                if (!item.headFrameUrl.isNullOrBlank()){
                    headFrameView.visibility= View.VISIBLE
                    headFrameView.setStartAnimStatus(startAnimStatus)
                    headFrameView.setHeadWear(item.headFrameUrl)
                }else{
                    headFrameView.visibility=View.INVISIBLE
                }
            }else{
                if (!item.headFrameUrl.isNullOrBlank()){
                    headFrameView.visibility= View.VISIBLE
                    headFrameView.setHeadWear(item.headFrameUrl)
                }else{
                    headFrameView.visibility= View.INVISIBLE
                }
            }

            //用户昵称
            holder.vb2.mRankNicknameTv.text=item.nickName
            setDiamondText(holder.vb2.mRankValue,item.diamondNum)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun bindPayloads(holder: VBViewHolder<RankingListItemBinding>, item: RankItem, payloads: List<Any>) {
        super.convert(holder,item,payloads)
        // An empty payload list stops here after the base call. Payload values are never
        // inspected, so 'reload' and 'svga' take the same path below.
        if (payloads.isEmpty())return
        //更新直播状态
        try {
            setLiveVisibility(holder.vb2.mRankLiving,item.boolLive)
            // animationEnabled为false时不更新头像框
            if (!animationEnabled) return
            //更新svga状态
            val svgaPlayer = holder.vb2.mRankHeadwear

            // INVISIBLE rather than GONE keeps the frame's space when there is no URL, so the row
            // layout does not shift.
            if (!item.headFrameUrl.isNullOrBlank()){
                svgaPlayer.visibility= View.VISIBLE
            }else{
                svgaPlayer.visibility=View.INVISIBLE
            }
            // setHeadWear is called here even for a blank URL, unlike in bindRankItem.
            svgaPlayer.setStartAnimStatus(startAnimStatus)
            svgaPlayer.setHeadWear(item.headFrameUrl)
        } catch (e: Exception) {
            //忽略异常
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RankingListItemBinding {
        return RankingListItemBinding.inflate(inflater,parent,false)
    }

    //关闭payload刷新头像框
    fun disableAnimation(){
        animationEnabled=false
    }

    fun reloadRange(startIndex: Int, lastVisibleIndex: Int) {
        // The range includes both ends, hence itemCount+1. For example, start 2 and last 5 give 3,
        // so 4 rows (2 to 5) are notified. Equal indices give 0, so a one-row range sends no
        // notification.
        val itemCount =lastVisibleIndex - startIndex
        if (itemCount > 0) {
            // 传递负载"reload"回调bindPayloads()确保不对头像头像和用户名进行不必要的重新绑定
            notifyItemRangeChanged(startIndex, itemCount+1, "reload")
        }
    }


    fun refreshSvgaRange(startIndex: Int, lastVisibleIndex: Int) {
        // Re-enables head frame refresh before notifying, so the payload binds triggered below
        // reach the frame update.
        animationEnabled = true
        // 以"svga"负载刷新从startIndex到lastVisibleIndex的列表项
        val itemCount = lastVisibleIndex - startIndex
        if (itemCount > 0){
            notifyItemRangeChanged(startIndex, itemCount+1,"svga")
        }
    }

    fun setDiamondText(textView: TextView, number: Int) {
        // setCompoundDrawables draws nothing without bounds, so the icon is first sized to its
        // minimum size. A missing drawable leaves the text without an icon.
        val drawable: Drawable? = ContextCompat.getDrawable(context, com.valsafen.base.R.drawable.base_icon_diamond_small)
        drawable?.apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        }
        textView.text = NumberFormatter.formatCountMillion(number)
        textView.compoundDrawablePadding = ContextUtils.dpToPxScreen(3f).toInt()
        textView.setCompoundDrawables(drawable, null, null, null)
    }
    fun setRankBadge(rankNumber: Int,tvRank: TextView){
        // The background and text are cleared first because recycled rows keep the previous badge.
        // Ranks 1 to 3 get an image with empty text, 0 shows '-', and any other rank shows its
        // number; for example, rank 7 shows '7'.
        tvRank.setBackgroundResource(0)
        tvRank.text = ""
        when (rankNumber) {
            1 -> tvRank.setBackgroundResource(com.valsafen.main.R.drawable.main_icon_rank1)
            2 -> tvRank.setBackgroundResource(com.valsafen.main.R.drawable.main_icon_rank2)
            3 -> tvRank.setBackgroundResource(com.valsafen.main.R.drawable.main_icon_rank3)
            0 -> tvRank.text = "-"
            else -> tvRank.text = rankNumber.toString()
        }
    }
    fun setLiveVisibility(livingStateView: View, isLive: Boolean) {
        // INVISIBLE keeps the icon's space reserved, so the row does not reflow when the live
        // status changes.
        livingStateView.visibility = if (isLive) View.VISIBLE else View.INVISIBLE
    }
    //开启头像框动画
    fun enableStartAnim(){
        startAnimStatus=true
    }
    fun disableStartAnim(){
        startAnimStatus=false
    }

    override fun convert(
        holder: VBViewHolder<RankingListItemBinding>,
        item: RankItem
    ) {
        bindRankItem(holder,item)
    }

    companion object

}
