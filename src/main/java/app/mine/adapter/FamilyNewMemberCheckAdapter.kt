/*
 * Renders a selectable family applicant row with the same avatar, flag, name, gender and age, and
 * label binding as the other family adapters, plus a checkbox icon driven by the item's checked
 * flag. The checked state is read from the item on each bind and is never changed here, so
 * toggling a row means updating item.checked and rebinding that row.
 */
package app.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.isActivityAlive
import com.valsafen.mine.R
import com.valsafen.network.business.entity.mine.FamilyNewMemberInfo
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import mine.binding.FamilyNewMemberCheckItemBinding
import view.adapter.BaseBindingAdapter

class FamilyNewMemberCheckAdapter : BaseBindingAdapter<FamilyNewMemberInfo, FamilyNewMemberCheckItemBinding>() {
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): FamilyNewMemberCheckItemBinding {
        return FamilyNewMemberCheckItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: VBViewHolder<FamilyNewMemberCheckItemBinding>,
        item: FamilyNewMemberInfo
    ) {
        // The Glide calls run only while the activity is alive; the text, labels and checkbox are
        // set either way.
        if (context.isActivityAlive()) {
            Glide.with(context)
                .load(item.avatar)
                .transform(CenterCrop(), CircleCrop())
                .into(holder.vb.avatarImage)
            Glide.with(context)
                .load(item.nationPic)
                .into(holder.vb.countryIcon)
        }
        holder.vb.userNameText.text = item.nickName
        holder.vb.genderAgeView.setGenderAndAge(item.gender.toString(), item.age)
        holder.vb.mineRvLabel.setLabels(item.labelList)
        holder.vb.run {
            val checked = item.checked
            // Both branches set an image, so a recycled row never keeps the checkbox state of a
            // previous item.
            if (checked) {
                checkIcon.setImageResource(R.drawable.mine_group_fans_checkbox_check)
            } else {
                checkIcon.setImageResource(R.drawable.mine_group_fans_checkbox_uncheck)
            }
        }
    }
}
