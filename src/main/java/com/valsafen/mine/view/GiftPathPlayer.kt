/*
 * Queues a gift's path, sound and type for playback, doing the same as GiftAnimationPlayer.
 */
package com.valsafen.mine.view

import com.valsafen.network.business.entity.gift.Gift
import com.valsafen.widget.gift.GiftDialogQueue

object GiftPathPlayer : Function1<Gift?, Unit> {
    override fun invoke(gift: Gift?) {
        playGift(gift)
    }

    fun playGift(gift: Gift?) {
        // A null gift throws; a gift without a path adds nothing to the queue.
        if (gift!!.giftPath != null) {
            GiftDialogQueue.enqueue(Triple(gift.giftPath, gift.soundPath ?: "", gift.giftType))
        }
    }
}
