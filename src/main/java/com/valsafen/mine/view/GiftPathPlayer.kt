package com.valsafen.mine.view

import com.valsafen.network.business.entity.gift.Gift
import com.valsafen.widget.gift.GiftDialogQueue

object GiftPathPlayer : Function1<Gift?, Unit> {
    override fun invoke(p1: Gift?) {
        playGift(p1)
    }

    fun playGift(it: Gift?) {
        // Null gift throws; a gift without giftPath queues nothing.
        if (it!!.giftPath != null) {
            GiftDialogQueue.enqueue(Triple(it.giftPath, it.soundPath ?: "", it.giftType))
        }
    }
}
