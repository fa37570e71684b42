/*
 * Binding-based list adapter for GameCenterItem. It inflates a GameCenterItemBinding for each row,
 * and convert loads the game icon and label icon with Glide, then hides the tag image when no
 * label icon is present.
 */
package app.livelist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import view.adapter.BaseBindingAdapter
import app.binding.GameCenterItemBinding
import app.util.isContextAlive
import com.bumptech.glide.Glide
import com.valsafen.base.R
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.network.business.entity.game.GameCenterItem

class GameCenterAdapter :
    BaseBindingAdapter<GameCenterItem, GameCenterItemBinding>() {
    override fun convert(holder: VBViewHolder<GameCenterItemBinding>, item: GameCenterItem) {
        // Image loads are skipped when the context is not alive. The tag visibility below is still
        // updated, so a recycled row never keeps the previous item's state.
        if (context.isContextAlive()) {
            Glide.with(context).load(item.gameIcon).placeholder(R.color.text_c1).into(holder.vb2.picImage)
            Glide.with(context).load(item.labelIcon).into(holder.vb2.tagImage)
        }
        if (item.labelIcon.isNullOrBlank()) {
            holder.vb2.tagImage.visibility = View.GONE
        } else {
            holder.vb2.tagImage.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup): GameCenterItemBinding {
        return GameCenterItemBinding.inflate(inflater, parent, false)
    }
}
