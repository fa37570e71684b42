package com.lib.live.beauty

import app.beauty3.BeautyParams

class BeautyProcessor2 : BeautyManager() {

    /**
     * Returns the input texture unchanged until the kit is ready.
     */
    fun processTexture(textureId: Int, width: Int, height: Int, mirror: Boolean, rotation: Int): Int {
        var id = textureId
        if (isReady && beautyKit != null) {
            id = beautyKit!!.renderTexture(id, width, height, rotation, mirror, true)
        }
        return id
    }

    private var selectedBeauty = 0

    /** Re-applies every beauty item at its default strength. */
    fun update() {
        BeautyParams.defaultStrengths.forEach { (type, strength) -> BeautyParams.applyBeauty(this, type, strength) }
    }

    /** Picks the beauty item that applyBeautyLevel sets. */
    fun selectBeauty(beautyId: Int) {
        selectedBeauty = beautyId
    }

    /** The whole-face look: the makeup style at the given half-steps of strength (2 = full). */
    fun selectBeauty_whole(level: Int) {
        setStyleIntensity(level / 2f)
    }

    fun applyBeautyLevel(level: Float) {
        BeautyParams.applyBeauty(this, selectedBeauty, level)
    }

    /** The kit the frames go through. */
    fun effectEngine(): BeautyProcessor2? = this

    /** Opens frame preprocessing: processTexture renders through the kit from now on. */
    fun preprocessorOpen() {
        setReady(true)
    }

}
