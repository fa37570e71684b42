/*
 * Binds backpack prop cards and tracks which prop is in use and which row was last selected. A
 * full bind sets the owner badge or cover, the CP avatar pair, the VIP background, the trial tag,
 * the used badge, the expiry text and the selection marker. The payload overload applies string
 * keys that change only the selection marker or the used badge. selectedProp is written both
 * during full binds and by the used payloads, so readers see the last row bound or notified as
 * used.
 */
package app.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.DateUtils
import com.valsafen.mine.R
import com.valsafen.network.business.entity.mine.BackpackInfo
import com.valsafen.network.business.entity.mine.PROP_USED
import mine.binding.BackpackItemBinding
import view.adapter.BaseBindingAdapter
import app.image.CircleBorderTransform
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class BackpackAdapter : BaseBindingAdapter<BackpackInfo, BackpackItemBinding>() {
    /**
     * Holds propId paired with the layout position, typed with star projections, so readers must
     * cast both parts. It is null before any used row is bound and after a "singleNotUsed"
     * payload.
     */
    var selectedProp: Pair<*,*>? = null

    /**
     * Stays -1 until a "Select" payload arrives; only that payload writes it.
     */
    var selectedPosition:Int = -1

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): BackpackItemBinding {
        return BackpackItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<BackpackItemBinding>, item: BackpackInfo) {




        //userShineVo 不为空显示userId
        if (item.userShineVo != null){
            // When userShineVo is present, the card shows the user id widget in place of the cover
            // image and expiry time.
            holder.vb.mineItemUserId.visibility = View.VISIBLE
            holder.vb.mineItemUserId.bindUser(item.userShineVo!!, "#FFFFFF",false)
            holder.vb.mineItemCover.visibility = View.GONE
            holder.vb.mineItemExpireTime.visibility = View.GONE

        }else{
            holder.vb.mineItemUserId.visibility = View.GONE
            // Each Glide load in this adapter is skipped when isActivityAlive reports that the
            // context's activity is gone.
            if (ContextUtils.isActivityAlive(context)) {
                Glide.with(context).load(item.coverImage).placeholder(R.drawable.mine_icon_album_placeholder)
                    .into(holder.vb.mineItemCover)
            }
            
            holder.vb.mineItemCover.visibility = View.VISIBLE
            holder.vb.mineItemExpireTime.visibility = View.VISIBLE

        }


        //显示cp道具
        if (item.boolCpProp){
            holder.vb.mineItemRlCp.visibility = View.VISIBLE
            if (ContextUtils.isActivityAlive(context)) {
                Glide.with(context).load(item.selfAvatar).transform(CenterCrop(),CircleBorderTransform(1F,-1)).placeholder(R.drawable.mine_icon_album_placeholder)
                    .into(holder.vb.mineItemImgCpAvatar1)            }
            if (ContextUtils.isActivityAlive(context)) {
                Glide.with(context).load(item.halfAvatar).transform(CenterCrop(),CircleBorderTransform(1F,-1)).placeholder(R.drawable.mine_icon_album_placeholder)
                    .into(holder.vb.mineItemImgCpAvatar2)
            }
        }else{
            holder.vb.mineItemRlCp.visibility = View.GONE
        }



        val isVip = item.isVip  ==  1

        if (isVip){
            holder.vb.mineItemBg.setBackgroundResource(R.drawable.mine_icon_vip_prop_bg)
        }else{
            holder.vb.mineItemBg.setBackgroundResource(R.drawable.mine_icon_normal_prop_bg)
        }

        holder.vb.mineItemTry.visibility = if (item.isTry == 1) View.VISIBLE else View.GONE

        //当前item被使用(status = 1)
        if (item.status == PROP_USED){
            holder.vb.mineItemUsed.visibility = View.VISIBLE
            // Each full bind of a used item overwrites selectedProp, so when several items are
            // used, the last one bound wins.
            selectedProp = Pair(item.propId, holder.layoutPosition)
        }else{
            holder.vb.mineItemUsed.visibility = View.GONE
        }


        holder.vb.mineItemVip.visibility = if (isVip) View.VISIBLE else View.GONE
        
        // The expiry text is set even when its view is hidden for userShineVo cards.
        holder.vb.mineItemExpireTime.text = DateUtils.remainingTimeText(item.expire)



        updateSelectState(holder, item)
    }


    override fun convert(
        holder: VBViewHolder<BackpackItemBinding>,
        item: BackpackInfo,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // Payload keys are handled after the base overload runs; with an empty list, nothing more
        // is done here.
        if (payloads.isEmpty()) return

        for (payload in payloads) {
            // Unknown payload keys match no branch and are ignored.
            when (payload) {
                "Select" -> {
                    // "Select" and "unSelect" both redraw from item.isSelect, so the caller must
                    // update isSelect before notifying or the marker will not change.
                    selectedPosition = holder.layoutPosition
                    updateSelectState(holder, item)
                }
                "unSelect" -> {
                    updateSelectState(holder, item)
                }

                "doubleUsed" -> {
                    holder.vb.mineItemUsed.visibility = View.VISIBLE

                    selectedProp = Pair(item.propId, holder.layoutPosition)

                }

                "doubleNotUsed" -> {
                    // This hides the badge but leaves selectedProp unchanged, unlike
                    // "singleNotUsed", which also clears it.
                    holder.vb.mineItemUsed.visibility = View.GONE
                }


                "singleNotUsed" -> {
                    holder.vb.mineItemUsed.visibility = View.GONE

                    selectedProp = null
                }
            }
        }
    }



    fun updateSelectState(holder: VBViewHolder<BackpackItemBinding>, info:BackpackInfo) {
        holder.vb.mineItemPropSelect.visibility = if (info.isSelect) View.VISIBLE else View.GONE
    }


}
