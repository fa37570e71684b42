/*
 * Texture wrapper reporting its first output texture id, or 0 when none exist.
 */
package app.texture

import app.render.TextureBase

class TextureOutput : TextureBase() {
    override fun getTextOutID(): Int {
        if (textureOutIds != null && textureOutIds.isNotEmpty()) {
            return textureOutIds[0]
        } else {
            return 0
        }
    }

}
