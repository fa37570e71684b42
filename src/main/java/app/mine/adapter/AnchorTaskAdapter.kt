/*
 * Binds anchor task rows for one of three task categories chosen by taskType. Each category picks
 * an icon and a formatted progress title, and inside categories 2 and 3 the choice also depends on
 * item.type or item.level. Every row also gets a gold reward label whose plus sign follows the
 * locale's text direction, a monthly remaining-count line, and a claim button whose look comes
 * from reachStatus and receiveStatus. convert reads taskType on every bind, so changing it affects
 * rows bound after the change.
 */
package app.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.TextUtilsCompat
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.mine.R
import com.valsafen.network.business.entity.mine.AnchorTaskInfo
import mine.binding.AnchorTaskItemBinding
import view.adapter.BaseBindingAdapter
import java.util.Locale

/**
 * taskType is mutable: 1 selects the live-time layout, 2 the PK layout and 3 the room-goal layout,
 * and any other value skips icon and title setup.
 */
class AnchorTaskAdapter(var taskType: Int) : BaseBindingAdapter<AnchorTaskInfo, AnchorTaskItemBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): AnchorTaskItemBinding {
        return AnchorTaskItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<AnchorTaskItemBinding>, item: AnchorTaskInfo) {
        if (taskType == 1) {
            holder.vb.mineIvRewards.setImageResource(R.drawable.mine_icon_anchor_task_video)
            // Whole hours print without a decimal: 3.0 % 1 is 0.0, so the text is "3", while 2.5
            // keeps its fraction and prints "2.5".
            val curWorkHourText = if (item.curWorkHour % 1 == 0.0) {
                item.curWorkHour.toInt().toString()
            } else {
                item.curWorkHour.toString()
            }

            // The same whole-number rule applies to the target, so a target of 4.0 shows as "4".
            val targetHourText = if (item.targetLimit % 1 == 0.0) {
                item.targetLimit.toInt().toString()
            } else {
                item.targetLimit.toString()
            }

            holder.vb.mineTvTitle.text = context.getString(R.string.mine_anchor_task_live_time, curWorkHourText, targetHourText)
        }else if (taskType == 2){
            holder.vb.mineIvRewards.setImageResource(R.drawable.mine_icon_anchor_task_pk)
            // PK sub-kinds are keyed by item.type 1 to 6. Most formats receive conditionValue,
            // curValue and conditionValue in that order, so the condition is filled in twice. Any
            // other type leaves the title unset.
            if (item.type == 1){
                holder.vb.mineTvTitle.text = context.getString(R.string.mine_anchor_task_one_by_one_pk, item.conditionValue.toString(),item.curValue.toString(),item.conditionValue.toString())
            }else if (item.type == 2){
                holder.vb.mineTvTitle.text = context.getString(R.string.mine_anchor_task_team_pk_count, item.conditionValue.toString(),item.curValue.toString(),item.conditionValue.toString())
            }else if (item.type == 3){
                holder.vb.mineTvTitle.text = context.getString(R.string.mine_anchor_task_continue, item.conditionValue.toString(),item.curValue.toString(),item.conditionValue.toString())
            }else if (item.type == 4){
                // Type 4 is the only PK format given two arguments: the current value, then the
                // condition.
                holder.vb.mineTvTitle.text = context.getString(R.string.mine_anchor_task_single_pk_value, item.curValue.toString(),item.conditionValue.toString())
            }else if (item.type == 5){
                holder.vb.mineTvTitle.text = context.getString(R.string.mine_anchor_task_pk_lianmai_count, item.conditionValue.toString(),item.curValue.toString(),item.conditionValue.toString())
            }else if (item.type == 6){
                holder.vb.mineTvTitle.text = context.getString(R.string.mine_anchor_task_live_prise_count, item.conditionValue.toString(),item.curValue.toString(),item.conditionValue.toString())
            }
        }else if (taskType == 3){
            // The room-goal target is trimmed by the same whole-number rule, while curValue is
            // printed as is.
            val conditionText = if (item.targetLimit % 1 == 0.0) {
                item.targetLimit.toInt().toString()
            } else {
                item.targetLimit.toString()
            }
            // Level selects both icon and format. Level 1 alone gets three arguments
            // (conditionValue, curValue and the trimmed target), and levels 2 to 5 get curValue
            // and the trimmed target.
            if (item.level == 1){//礼物分值
                holder.vb.mineIvRewards.setImageResource(R.drawable.mine_icon_anchor_task_gift_top_value)
                holder.vb.mineTvTitle.text = context.getString(R.string.mine_anchor_task_gift_value_top, item.conditionValue.toString(),item.curValue.toString(),conditionText)
            }else if (item.level == 2){//钻石数量
                holder.vb.mineIvRewards.setImageResource(R.drawable.mine_icon_anchor_task_gift_diamond)
                holder.vb.mineTvTitle.text = context.getString(R.string.mine_anchor_task_gift_diamond_total,item.curValue.toString(),conditionText)
            }else if (item.level == 3){//连麦时长
                holder.vb.mineIvRewards.setImageResource(R.drawable.mine_icon_anchor_task_lianmai_time)
                holder.vb.mineTvTitle.text = context.getString(R.string.mine_anchor_task_live_room_time,item.curValue.toString(),conditionText)
            }else if (item.level == 4){
                holder.vb.mineIvRewards.setImageResource(R.drawable.mine_icon_anchor_task_fans_num)
                holder.vb.mineTvTitle.text = context.getString(R.string.mine_anchor_task_fans_group_join_num,item.curValue.toString(),conditionText)
            }else if (item.level == 5){
                holder.vb.mineIvRewards.setImageResource(R.drawable.mine_icon_anchor_task_water)
                holder.vb.mineTvTitle.text = context.getString(R.string.mine_anchor_task_pk_room_water,item.curValue.toString(),conditionText)
            }
        }

        // The sign goes on the side where reading starts: a goldReward of 50 shows "+50" in a
        // left-to-right locale and "50+" in a right-to-left one.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            holder.vb.mineTvCoin.text = "${item.goldReward}+"
        } else {
            holder.vb.mineTvCoin.text = "+${item.goldReward}"
        }

        // Visibility is set in both branches, so a reused holder cannot keep a value from an
        // earlier bind.
        if (taskType == 2){
            holder.vb.mineLlCountContainer.visibility = View.VISIBLE
            holder.vb.mineTvCount.text = context.getString(R.string.mine_anchor_task_receive_time, item.monthLeftCount.toString())
        }else{
            holder.vb.mineLlCountContainer.visibility = View.GONE
        }

        //完成状态：reachStatus 0-未完成 1-完成 领取状态：receiveStatus  0-未领取 1-已领取
        if (item.reachStatus == 0){
            // 待完成
            holder.vb.mineTvGet.text = context.getString(R.string.mine_anchor_task_unfinished)
            holder.vb.mineTvGet.setBackgroundResource(R.drawable.mine_icon_anchor_task_uncheck)

        }else {
            // receiveStatus is checked only for reached tasks; an unfinished task shows the
            // unfinished label whatever receiveStatus holds.
            if (item.receiveStatus == 0){
                // 待领取
                holder.vb.mineTvGet.text = context.getString(R.string.mine_anchor_task_get)
                holder.vb.mineTvGet.setBackgroundResource(R.drawable.mine_icon_anchor_task_check)
            }else{
                // 已领取
                holder.vb.mineTvGet.text = context.getString(R.string.mine_anchor_task_claimed)
                // Claimed rows use the same unchecked background as unfinished rows, so only the
                // ready-to-claim state gets the checked background.
                holder.vb.mineTvGet.setBackgroundResource(R.drawable.mine_icon_anchor_task_uncheck)
            }

        }

    }

}
