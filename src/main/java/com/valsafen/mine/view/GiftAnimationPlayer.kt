package com.valsafen.mine.view

import com.valsafen.network.business.entity.gift.Gift
import com.valsafen.widget.gift.GiftDialogQueue

object GiftAnimationPlayer : Function1<Gift?, Unit> {
    override fun invoke(p1: Gift?) {
        playGiftAnimation(p1)
    }

    fun playGiftAnimation(it: Gift?) {
        // As in GiftPathPlayer: null gift throws, and no giftPath means nothing queued.
        if (it!!.giftPath != null) {
            GiftDialogQueue.enqueue(Triple(it.giftPath, it.soundPath ?: "", it.giftType))
        }
    }
}
