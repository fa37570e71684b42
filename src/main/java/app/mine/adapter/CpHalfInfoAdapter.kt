/*
 * Shows the half info of a CPDetailInfo as a user card: a round avatar, an optional head frame, a
 * country flag, the name, the ID, and a level tag that appears only for favorite items. Each Glide
 * load runs only while the context's activity is alive.
 */
package app.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.R
import com.valsafen.common.utils.isActivityAlive
import com.valsafen.network.business.entity.mine.CPDetailInfo
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import mine.binding.ItemUserinfoCpBinding
import view.adapter.BaseBindingAdapter

class CpHalfInfoAdapter:BaseBindingAdapter<CPDetailInfo, ItemUserinfoCpBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemUserinfoCpBinding {
        return ItemUserinfoCpBinding.inflate(inflater, parent,false)
    }

    override fun convert( holder: VBViewHolder<ItemUserinfoCpBinding>, item: CPDetailInfo ) {
        // halfInfo must be non-null for every bound item; a null value throws here before any view
        // is touched.
        val userInfo = item.halfInfo!!
        if (context.isActivityAlive()) {
            Glide.with(context)
                .load(userInfo.avatar)
                .transform(CenterCrop(), CircleCrop())
                .placeholder(R.drawable.common_icon_placeholder_avatar)
                .into(holder.vb.avatar)
        }

        // The else branch clears the frame view because holders are reused. Without it, a user
        // with no frame could keep the frame of the user bound to that row before.
        if (context.isActivityAlive() && userInfo.headFrameUrl != null) {
            Glide.with(context)
                .load(userInfo.headFrameUrl)
                .into(holder.vb.head)
        } else {
            if (context.isActivityAlive()) Glide.with(context).clear(holder.vb.head)
            holder.vb.head.setImageDrawable(null)
        }

        //country icon
        if (context.isActivityAlive()) {
            Glide.with(context).load(userInfo.nationFlag).into(holder.vb.country)
        }

        //username
        holder.vb.userName.text = userInfo.nickName

        //id
        holder.vb.userId.text = "ID:${userInfo.uid}"

        // The level tag is hidden with GONE rather than left holding stale text, so non-favorite
        // rows take no space for it.
        if (item.favorite) {
            holder.vb.queenLevel.text = "LV.${userInfo.level}"
            holder.vb.queenLevel.visibility = View.VISIBLE
        } else {
            holder.vb.queenLevel.visibility = View.GONE
        }
    }


}
