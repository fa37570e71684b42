/*
 * Fills one row per family join request with a circular avatar, the applicant's username and a
 * line joining the formatted apply time with a fixed localized suffix. createBinding inflates each
 * row and convert fills it for the item at that position.
 */
package app.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.mine.R
import com.valsafen.network.business.entity.mine.FamilyNewMemberInfo
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import mine.binding.FamilyNewMemberItemBinding
import view.adapter.BaseBindingAdapter
import com.blankj.utilcode.util.TimeUtils

class FamilyApplyAdapter  : BaseBindingAdapter<FamilyNewMemberInfo, FamilyNewMemberItemBinding>() {

    override fun createBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): FamilyNewMemberItemBinding {
        return FamilyNewMemberItemBinding.inflate(layoutInflater,parent,false)
    }

    override fun convert(
        holder: VBViewHolder<FamilyNewMemberItemBinding>,
        item: FamilyNewMemberInfo
    ) {

        // The avatar load runs only while the hosting activity is alive; the text fields below are
        // set either way.
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context).load(item.avatar)
                .transform(CenterCrop(), CircleCrop()).into(holder.vb.avatar)
        }


        holder.vb.userName.text = item.username
        // addTime is treated as seconds and scaled to the milliseconds millis2String expects, so a
        // value of 60 becomes 60000.
        val date = TimeUtils.millis2String(item.addTime * 1000)
        holder.vb.applyTime.text = "$date  ${context.getString(R.string.mine_family_apply)}"


    }


}
