package com.lib.live.beauty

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

}
