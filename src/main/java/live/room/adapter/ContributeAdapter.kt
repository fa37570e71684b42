/*
 * Inflates one view binding per row through BaseBindingAdapter and fills every view in convert.
 * Visibilities are set on each call, so a recycled row shows nothing left over from its previous
 * user.
 */
package live.room.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.liveroom.LiveContributeUserInfo
import live.binding.LiveContributeVipBinding
import view.adapter.BaseBindingAdapter

/**
 * Rows of the room's online audience in LiveContributeVIPFragment: avatar, name and gender,
 * labels, the manager mark and the ride icon.
 */
class ContributeAdapter : BaseBindingAdapter<LiveContributeUserInfo, LiveContributeVipBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): LiveContributeVipBinding {
        return LiveContributeVipBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<LiveContributeVipBinding>, item: LiveContributeUserInfo) {
        val binding = holder.vb
        // A mystery identity replaces the user's own avatar and name.
        val avatar = item.mysteryManSimpleInfo?.avatarUrl ?: item.avatar
        val name = item.mysteryManSimpleInfo?.mysteryId ?: item.nickName
        // Glide refuses to start loads for a destroyed activity, so image loads are skipped once
        // the page is going away.
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context)
                .load(avatar)
                .transform(CenterCrop(), CircleCrop())
                .into(binding.avatar)
            if (item.vehicleCoverImage.isNotEmpty()) {
                Glide.with(context).load(item.vehicleCoverImage).into(binding.ridesIcon)
            }
        }
        // Visibility is set outside the alive check, so a row without a ride always hides the
        // icon, even when no load ran.
        binding.ridesIcon.visibility = if (item.vehicleCoverImage.isEmpty()) View.GONE else View.VISIBLE
        binding.userNameGender.setNameAndGender(name, item.gender.toString(), 12f)
        // The label list is copied into a new mutable list before it is handed over.
        binding.userLabel.setLabels(item.labelList.toMutableList(), 15, true)
        // Only manager == 1 shows the mark; any other value hides it.
        binding.roleTag.visibility = if (item.manager == 1) View.VISIBLE else View.GONE
    }
}
