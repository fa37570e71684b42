/*
 * Queues a sent gift's animation for playback.
 */
package com.valsafen.mine.view

import com.valsafen.network.business.entity.gift.Gift
import com.valsafen.widget.gift.GiftDialogQueue

object GiftAnimationPlayer : Function1<Gift?, Unit> {
    override fun invoke(gift: Gift?) {
        playGiftAnimation(gift)
    }

    fun playGiftAnimation(gift: Gift?) {
        // A null gift throws; a gift with no path enqueues nothing.
        if (gift!!.giftPath != null) {
            // A missing sound path is queued as an empty string, never as null.
            GiftDialogQueue.enqueue(Triple(gift.giftPath, gift.soundPath ?: "", gift.giftType))
        }
    }
}
