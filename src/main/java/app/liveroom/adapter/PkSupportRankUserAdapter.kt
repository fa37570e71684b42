/*
 * Binds the members of one PK team into compact cells, each with an avatar and a name. Every
 * LivePKSupportRankUserInfo gets an avatar, which is centre-cropped and then passed through
 * CircleBorderTransform with width 1f and white colour. The cell also gets the nickname and the
 * pkNum score, and this score, not diamondsNum, is what the cell displays. Only the image load is
 * guarded by the activity-alive check.
 */
package app.liveroom.adapter

import com.valsafen.common.utils.formatCompactInt
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.liveroom.LivePKSupportRankUserInfo
import app.image.CircleBorderTransform
import app.liveroom.binding.PkSupportRankTeamUserBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import view.adapter.BaseBindingAdapter

class PkSupportRankUserAdapter : BaseBindingAdapter<LivePKSupportRankUserInfo, PkSupportRankTeamUserBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): PkSupportRankTeamUserBinding {
        return PkSupportRankTeamUserBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: VBViewHolder<PkSupportRankTeamUserBinding>,
        item: LivePKSupportRankUserInfo){
        bindPkRank(holder,item)
    }

    fun bindPkRank(holder: VBViewHolder<PkSupportRankTeamUserBinding>, item: LivePKSupportRankUserInfo) {
        // A destroyed activity makes Glide.with throw, so the avatar is skipped then. The name and
        // score below are still set.
        if(ContextUtils.isActivityAlive(context)) {
            Glide.with(context)
                .load(item.avatar)
                .transform(CenterCrop(),
                    CircleBorderTransform( 1f
                        , Color.WHITE))
                .into(holder.vb2.teamAvatar)
        }
        holder.vb2.teamName.text = item.nickName
        // The score is compacted with the same formatCompactInt helper used by the rank list.
        holder.vb2.teamDiamond.text = item.pkNum.formatCompactInt()
    }
}
