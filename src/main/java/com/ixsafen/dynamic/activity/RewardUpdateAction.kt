/*
 * Adds the third argument to the bean's reward count, shows the new total in giftCountText, and
 * posts it over EventBus.
 */
package com.ixsafen.dynamic.activity

import android.view.View
import com.valsafen.network.business.entity.dynamic.DynamicListBean
import com.valsafen.network.business.entity.dynamic.DynamicUpdateStatusEvent
import org.greenrobot.eventbus.EventBus
class RewardUpdateAction(var bean: DynamicListBean, var activity: DynamicDetailActivity) : Function3<Int, Int, Int, Unit> {
    override fun invoke(p1: Int, p2: Int, p3: Int) {
        // Only p3 matters; p1 and p2 are ignored. With a count of 5 and p3 = 2, the text shows 7.
        bean.dynamicRewardNum += p3
        activity.viewBinding.giftCountText.let {
            it.text = bean.dynamicRewardNum.toString()
            it.visibility = View.VISIBLE
        }
        EventBus.getDefault().post(DynamicUpdateStatusEvent(3, activity.dynamicId, bean.dynamicRewardNum))
    }

}
