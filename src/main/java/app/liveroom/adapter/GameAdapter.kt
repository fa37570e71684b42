/*
 * Shows each game as an icon and a name: createBinding inflates the row without attaching it, and
 * convert passes every item to convertItem.
 */
package app.liveroom.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.R
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.game.GameModel
import app.liveroom.binding.GameItemDialogBinding
import view.adapter.BaseBindingAdapter

class GameAdapter : BaseBindingAdapter<GameModel, GameItemDialogBinding>() {
    fun convertItem(holder: VBViewHolder<GameItemDialogBinding>, model: GameModel) {
        val binding = holder.vb
        //加载图片
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context)
                .load(model.iconUrl)
                .placeholder(R.drawable.common_icon_default)
                .into(binding.gameIcon)
        }
        binding.gameNameText.text = model.gameName
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): GameItemDialogBinding {
        return GameItemDialogBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<GameItemDialogBinding>, item: GameModel) {
        convertItem(holder, item)
    }
}
