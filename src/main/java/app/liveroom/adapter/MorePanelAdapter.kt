/*
 * Binds panel entries to cells that show an icon, a name and an optional red dot.
 */
package app.liveroom.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.liveroom.binding.LiveGameItemBinding
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.isActivityAlive
import com.valsafen.network.business.entity.game.MorePanelModel
import view.adapter.BaseBindingAdapter

class MorePanelAdapter : BaseBindingAdapter<MorePanelModel, LiveGameItemBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): LiveGameItemBinding {
        return LiveGameItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<LiveGameItemBinding>, item: MorePanelModel) {
        if (context.isActivityAlive()){
            // A grey colour placeholder shows until the icon loads, and the load is skipped once
            // the activity is gone.
            Glide.with(context).load(item.iconUrl).placeholder(com.valsafen.common.R.color.common_color_CCCCCC).into(holder.vb.gameIcon)
        }
        // panelName is a string resource id that is resolved here, not display text.
        holder.vb.gameName.setText(context.getString(item.panelName))
        holder.vb.redPoint.visibility = if (item.showRedPoint) View.VISIBLE else View.GONE
    }
}
