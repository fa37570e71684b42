/*
 * Fills each reward row with a Glide-loaded icon plus the price and count, both drawn in a text
 * colour picked from the rocket level last passed to setBomb, which stores that level and redraws
 * every row.
 */
package adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.liveroom.R
import com.valsafen.network.business.entity.chatroom.RocketReward

/**
 * Grid of the rewards a rocket drops (everything after the big reward). setBomb gives the rows
 * the text colour of the selected rocket level.
 */
class RocketRewardAdapter : BaseQuickAdapter<RocketReward, BaseViewHolder>(R.layout.modulechatroom_item_rocket_reward) {

    private var bombType = ""

    fun setBomb(rocketType: String) {
        bombType = rocketType
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: RocketReward) {
        // The icon load is skipped when ContextUtils reports the activity as not alive; the price
        // and count below are still set either way.
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context).load(item.icon).into(holder.getView<ImageView>(R.id.room_iv_rocket_reward_icon))
        }
        // Only "two" and "three" get their own colours; any other level, including none set yet,
        // falls to the else colour.
        val color = Color.parseColor(
            when (bombType) {
                "two" -> "#681D6E"
                "three" -> "#7A3E25"
                else -> "#14427A"
            }
        )
        holder.getView<TextView>(R.id.room_tv_rocket_reward_price).apply {
            text = item.price
            setTextColor(color)
        }
        holder.getView<TextView>(R.id.room_tv_rocket_reward_num).apply {
            // The count gets an x prefix, so a num of 3 shows as x3.
            text = "x${item.num}"
            setTextColor(color)
        }
    }
}
