/*
 * Invoked as a three-Int function, it forwards to onVoted; for example, voteNum 10 plus 1 gives
 * 11, and the bean is marked voted before the row at position is refreshed.
 */
package com.ixsafen.dynamic

import com.valsafen.network.business.entity.dynamic.DynamicListBean

/** 将点赞数量变动写回缓存bean 并刷新单item */
class VoteCountUpdater(
    private val bean: DynamicListBean,
    private val fragment: DynamicListFragment
) : (Int, Int, Int) -> Unit {

  fun onVoted(id: Int, position: Int, voteNum: Int) {
    bean.voteNum += voteNum
    bean.setVoted(true)
    fragment.notifyItemStatus(position, "gift_count")
  }

  override fun invoke(id: Int, position: Int, voteNum: Int) = onVoted(id, position, voteNum)

}
