/*
 * Binds a FamilyNewMemberInfo to an admin edit item: a circle-cropped avatar and a flag load
 * through Glide when the activity is alive, then the name, gender and age, and labels are set.
 * Unlike FamilyMemberAdapter, it binds no firepower count or role badge.
 */
package app.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.isActivityAlive
import com.valsafen.network.business.entity.mine.FamilyNewMemberInfo
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import mine.binding.FamilyAdminEditItemBinding
import view.adapter.BaseBindingAdapter

class FamilyNewMemberAdapter : BaseBindingAdapter<FamilyNewMemberInfo, FamilyAdminEditItemBinding>(){
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): FamilyAdminEditItemBinding {
        return FamilyAdminEditItemBinding.inflate(inflater,parent,false)
    }

    override fun convert(holder: VBViewHolder<FamilyAdminEditItemBinding>, bean: FamilyNewMemberInfo) {
        if (context.isActivityAlive()){
            // CenterCrop runs before CircleCrop, so a non-square avatar is first cut to the view's
            // bounds and then masked to a circle.
            Glide.with(context)
                .load(bean.avatar)
                .transform(CenterCrop(), CircleCrop())
                .into(holder.vb.avatarImage)
            Glide.with(context)
                .load(bean.nationPic)
                .into(holder.vb.countryIcon)
        }
        holder.vb.userNameText.text = bean.nickName
        holder.vb.genderAgeView.setGenderAndAge("${bean.gender}",bean.age)
        holder.vb.labelLayout.setLabels(bean.labelList)
    }
}
