/*
 * Adds the third argument to the bean's vote count, shows the total in eventVoteCountText,
 * switches the vote icon to its checked drawable, and posts the new total over EventBus.
 */
package com.ixsafen.dynamic.activity

import android.view.View
import com.ixsafen.dynamic.R
import com.valsafen.network.business.entity.dynamic.DynamicListBean
import com.valsafen.network.business.entity.dynamic.DynamicUpdateStatusEvent
import org.greenrobot.eventbus.EventBus
class VoteUpdateAction(var bean: DynamicListBean, var activity: DynamicDetailActivity) : Function3<Int, Int, Int, Unit> {
    override fun invoke(para1: Int, para2: Int, para3: Int) {
        // Only para3 matters; para1 and para2 are ignored. With 4 votes and para3 = 1, the text
        // shows 5.
        bean.voteNum += para3
        activity.viewBinding.eventVoteCountText.let {
            it.text = bean.voteNum.toString()
            it.visibility = View.VISIBLE
        }
        activity.viewBinding.eventVoteImg.setImageResource(R.drawable.icon_dynamic_vote_check)
        EventBus.getDefault().post(DynamicUpdateStatusEvent(3, activity.dynamicId, bean.voteNum))
    }
}
