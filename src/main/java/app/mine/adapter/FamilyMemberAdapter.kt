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
import mine.binding.FamilyMemberItemBinding
import view.adapter.BaseBindingAdapter

class FamilyMemberAdapter :BaseBindingAdapter<FamilyNewMemberInfo, FamilyMemberItemBinding>(){
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): FamilyMemberItemBinding {
        return FamilyMemberItemBinding.inflate(inflater,parent,false)
    }

    override fun bind(holder: VBViewHolder<FamilyMemberItemBinding>, item: FamilyNewMemberInfo) {
        // Glide.with rejects a destroyed activity, so both image loads are skipped then and the
        // views keep their previous images.
        if (context.isActivityAlive()) {
            Glide.with(context)
                .load(item.avatar)
                .circleCrop()
                .into(holder.vb.avatar)
            Glide.with(context).load(item.nationPic).into(holder.vb.countryIcon)
        }
        holder.vb.nickname.text = item.nickName
        holder.vb.genderAgeView.setGenderAndAge("${item.gender}", item.age)
        holder.vb.mineRvLabel.setLabels(item.labelList)

        //firepower
        holder.vb.firePower.text = NumberFormatter.formatCountLong(item.firePowerNum)

        //role
        val role = item.userRole
        val roleIcon = holder.vb.roleIcon
        // userRole 1 shows the host icon and 2 the admin icon; any other value hides it. Every
        // branch sets visibility, so a recycled row never keeps a stale role icon.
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
