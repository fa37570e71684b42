/*
 * Relays gesture readiness and each named result rectangle to the owner's callback, read at event
 * time, so a null callback drops the event.
 */
package app.sticker

import app.mask.MaskRect

/**
 * 将 [StickerModule.GestureDetectedListener] 的事件转发给 [StickerModule.callback]。
 */
class StickerListenerAdapter(
    private val owner: StickerModule
) : StickerModule.GestureDetectedListener {

    override fun onReady() {
        owner.callback?.onReady()
    }

    override fun onResult(
        name: String,
        rect: MaskRect
    ) {
        owner.callback?.onResult(name, rect)
    }
}
