/*
 * Forwards textures to every registered target. newTextureReady stores the texture id and the
 * source size, then drawFrame pushes them out, as onDrawFrame also does.
 */
package app.texture

import app.texture.base.BaseTextureView
import app.texture.source.TextureSource

class TextureSurface : BaseTextureView() {
    override fun destroy() {

    }

    override fun newTextureReady(texture_in: Int, source: TextureSource?, flipTexture: Boolean) {
        this.texture_in = texture_in
        width = source!!.width
        height = source.height
        drawFrame()
    }

    override fun onDrawFrame() {
        drawFrame()
    }

    override fun drawFrame() {
        synchronized(listLock) {
            for (effectNative in targets) {
                // Targets are skipped while texture_in is 0, and listLock is held for the whole
                // loop.
                if (effectNative != null && texture_in != 0) {
                    effectNative.newTextureReady(texture_in, this, true)
                }
            }
        }
    }
}
