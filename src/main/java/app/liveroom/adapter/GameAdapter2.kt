/*
 * Shows each game as an icon and a name. convert forwards to bindItem, which loads iconUrl through
 * Glide with a grey color placeholder, then sets the game name.
 */
package app.liveroom.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.liveroom.binding.GameItemPanelBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.game.GameModel
import view.adapter.BaseBindingAdapter

class GameAdapter2 : BaseBindingAdapter<GameModel, GameItemPanelBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): GameItemPanelBinding {
        return GameItemPanelBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<GameItemPanelBinding>, item: GameModel) {
        bindItem(holder, item)
    }

    fun bindItem(holder: VBViewHolder<GameItemPanelBinding>, item: GameModel) {
        // The icon is requested only while the hosting activity is reported alive. The name below
        // is set either way.
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context).load(item.iconUrl)
                .placeholder(com.valsafen.common.R.color.common_color_CCCCCC)
                .into(holder.vb.liveIvItemGameIcon)
        }

        holder.vb.liveTvItemGameName.text = item.gameName
    }
}
