/*
 * Binds a user's game rows with the game name as text and a medal icon. The icon is loaded through
 * Glide only while the activity is alive, and no placeholder is set for it.
 */
package app.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.mine.UserGameInfo
import mine.binding.MineUserGameBinding
import view.adapter.BaseBindingAdapter

class UserGameAdapter :  BaseBindingAdapter<UserGameInfo, MineUserGameBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): MineUserGameBinding {
        return MineUserGameBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<MineUserGameBinding>, item: UserGameInfo) {
        holder.vb.gameNameText.text = item.gameName
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context).load(item.medalIcon).into(holder.vb.medalIcon)
        }
    }
}
