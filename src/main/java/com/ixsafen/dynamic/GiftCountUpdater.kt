/*
 * Invoked as a three-Int function, it forwards to onGiftSent; for example, dynamicRewardNum 5 and
 * giftNum 3 leave 8, and then only the row at position is refreshed.
 */
package com.ixsafen.dynamic

import com.valsafen.network.business.entity.dynamic.DynamicListBean

/** 将礼物数量变动写回缓存bean 并刷新单item */
class GiftCountUpdater(
    private val bean: DynamicListBean,
    private val fragment: DynamicListFragment
) : (Int, Int, Int) -> Unit {

  fun onGiftSent(id: Int, position: Int, giftNum: Int) {
    bean.dynamicRewardNum += giftNum
    fragment.notifyItemStatus(position, "gift_count")
  }

  override fun invoke(id: Int, position: Int, giftNum: Int) = onGiftSent(id, position, giftNum)

}
