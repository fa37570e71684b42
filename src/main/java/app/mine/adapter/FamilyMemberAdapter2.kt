/*
 * Fills one row per family member with avatar, country flag, nickname, gender and age, labels, a
 * formatted count and a role badge. It also decides whether the row can be swiped. editMode is
 * read on every bind, so a change takes effect only for rows that are bound again. Every branch
 * sets the badge visibility and the swipe flag explicitly, so a recycled row never keeps the
 * previous member's state.
 */
package app.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.NumberFormatter
import com.valsafen.mine.R
import com.valsafen.network.business.entity.mine.FamilyNewMemberInfo
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import mine.binding.FamilyMemberItemBinding2
import view.adapter.BaseBindingAdapter

class FamilyMemberAdapter2  : BaseBindingAdapter<FamilyNewMemberInfo, FamilyMemberItemBinding2>() {

    // 1 enables swiping on members other than the host
    var editMode:Int=0

    override fun createBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): FamilyMemberItemBinding2 {
        return FamilyMemberItemBinding2.inflate(layoutInflater,parent,false)
    }

    override fun convert(holder: VBViewHolder<FamilyMemberItemBinding2>, item: FamilyNewMemberInfo){
        if (ContextUtils.isActivityAlive(context)) {
            // The avatar is center-cropped and then circle-cropped, while the flag below is loaded
            // untransformed; both loads are skipped unless the activity is alive.
            Glide.with(context).load(item.avatar)
                .transform(CenterCrop(), CircleCrop()).into(holder.vb.avatar)
            Glide.with(context).load(item.nationPic).into(holder.vb.country)
        }
        holder.vb.userName.text = item.nickName
        // The numeric gender is turned into its string form by concatenation before it is passed
        // on with the age.
        holder.vb.genderAge.setGenderAndAge( "" + item.gender, item.age)

        val labelLayout = holder.vb.labelLayout
        labelLayout.setLabels(item.labelList)

        holder.vb.diamond.text = NumberFormatter.formatCountLong(item.firePowerNum)

        val tvMemberRole = holder.vb.userRole
        // Role 1 shows the host icon and role 2 the admin icon. Any other role hides the badge
        // with GONE, so it takes no space in the row.
        when (item.userRole) {
            1 -> {
                tvMemberRole.setImageResource(R.drawable.mine_icon_family_member_host)
                tvMemberRole.visibility = View.VISIBLE
            }

            2 -> {
                tvMemberRole.setImageResource(R.drawable.mine_icon_family_member_admin)
                tvMemberRole.visibility = View.VISIBLE
            }

            else -> tvMemberRole.visibility = View.GONE
        }

        // In edit mode every row except role 1 can swipe. For example, an admin (role 2) can swipe
        // only when editMode is 1, and with any other editMode no row swipes.
        if (editMode == 1) {
            holder.vb.swipeMenuLayout.setSwipeEnable(item.userRole != 1)
        } else {
            holder.vb.swipeMenuLayout.setSwipeEnable(false)
        }
        // The label list's inner recycler is handed to the swipe layout on every bind, so the
        // layout is tied to the recycler of the row it now holds.
        holder.vb.swipeMenuLayout.setRecycleView(holder.vb.labelLayout.viewBinding.labelRecycler)

    }
}
