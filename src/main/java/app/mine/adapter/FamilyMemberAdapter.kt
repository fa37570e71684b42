/*
 * Fills a family member row from FamilyNewMemberInfo. The avatar and flag load through Glide while
 * the activity is alive, then the name, gender and age, labels, a formatted firepower count and a
 * role badge are set.
 */
package app.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.NumberFormatter
import com.valsafen.common.utils.isActivityAlive
import com.valsafen.mine.R
import com.valsafen.network.business.entity.mine.FamilyNewMemberInfo
import mine.binding.FamilyMemberItemBinding2
import view.adapter.BaseBindingAdapter

class FamilyMemberAdapter :BaseBindingAdapter<FamilyNewMemberInfo, FamilyMemberItemBinding2>(){
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): FamilyMemberItemBinding2 {
        return FamilyMemberItemBinding2.inflate(inflater,parent,false)
    }

    override fun convert(holder: VBViewHolder<FamilyMemberItemBinding2>, item: FamilyNewMemberInfo) {
        // Both image loads are skipped when the activity is gone, so the image views keep whatever
        // drawables they already held.
        if (context.isActivityAlive()) {
            Glide.with(context)
                .load(item.avatar)
                .circleCrop()
                .into(holder.vb.avatar)
            Glide.with(context).load(item.nationPic).into(holder.vb.country)
        }
        holder.vb.userName.text = item.nickName
        // The gender is turned into a string before it is handed on; for example, 1 becomes "1".
        holder.vb.genderAge.setGenderAndAge("${item.gender}", item.age)
        holder.vb.labelLayout.setLabels(item.labelList)

        //firepower
        holder.vb.diamond.text = NumberFormatter.formatCountLong(item.firePowerNum)

        //role
        val role = item.userRole
        val roleIcon = holder.vb.userRole
        // A userRole of 1 shows the host icon and 2 shows the admin icon. Any other value hides
        // the badge with GONE, so a recycled row doesn't keep a badge from an earlier member.
        when (role) {
            1 -> {
                roleIcon.setImageResource(R.drawable.mine_icon_family_member_host)
                roleIcon.visibility = View.VISIBLE
            }

            2 -> {
                roleIcon.setImageResource(R.drawable.mine_icon_family_member_admin)
                roleIcon.visibility = View.VISIBLE
            }

            else -> {
                roleIcon.visibility = View.GONE
            }
        }

    }
}
