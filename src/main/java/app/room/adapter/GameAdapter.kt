/*
 * Binds GameModel items into GameItemBinding rows. createBinding inflates the row without
 * attaching it to the parent, and bind loads the icon through Glide and sets the game name.
 */
package app.room.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.R
import com.valsafen.network.business.entity.game.GameModel
import live.binding.GameItemBinding
import app.util.isContextAlive
import view.adapter.BaseBindingAdapter

class GameAdapter : BaseBindingAdapter<GameModel, GameItemBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): GameItemBinding =
        GameItemBinding.inflate(inflater, parent, false)

    override fun bind(holder: VBViewHolder<GameItemBinding>, item: GameModel) {
        // The icon load is skipped when isContextAlive reports the activity as gone, but the name
        // below is still set.
        if (isContextAlive(getActivity())) {
            Glide.with(getActivity())
                .load(item.iconUrl)
                .placeholder(R.color.common_color_CCCCCC)
                .into(holder.vb.ivItemGameIcon)
        }
        holder.vb.tvItemGameName.text = item.gameName
    }

}
