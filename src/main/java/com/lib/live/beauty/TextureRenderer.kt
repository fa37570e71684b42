/*
 * Draws an external or RGB texture, with a given transform, into an RGBA offscreen texture that
 * this object owns. The frame buffer and drawer are created on first use and reused for later
 * frames. The returned texture id stays the same across calls, so each call overwrites the
 * previous output.
 */
package com.lib.live.beauty

import android.opengl.GLES20
import io.agora.base.VideoFrame
import io.agora.base.internal.video.EglBase
import io.agora.base.internal.video.GlRectDrawer
import io.agora.base.internal.video.GlTextureFrameBuffer
import io.agora.base.internal.video.RendererCommon

class TextureRenderer() {
    private var frameBuffer: GlTextureFrameBuffer? = null
    private var drawer: RendererCommon.GlDrawer? = null

    fun renderToTexture(
        textureId: Int,
        texType: VideoFrame.TextureBuffer.Type,
        width: Int,
        height: Int,
        transformMatrix: FloatArray
    ): Int {
        if (frameBuffer == null) {
            frameBuffer = GlTextureFrameBuffer(GLES20.GL_RGBA)
        }
        val fb = frameBuffer ?: return -1

        if (drawer == null) {
            drawer = GlRectDrawer()
        }
        val b = drawer ?: return -1
        // Resizing on every call allows the frame size to change from one frame to the next. OES
        // textures take the external-texture draw path and other types the RGB one, and the
        // default frame buffer is bound again afterwards.
        fb.setSize(width, height)
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fb.frameBufferId)
        synchronized(EglBase.lock) {
            if (texType == VideoFrame.TextureBuffer.Type.OES) {
                b.drawOes(textureId, transformMatrix, width, height, 0, 0, width, height)
            } else {
                b.drawRgb(textureId, transformMatrix, width, height, 0, 0, width, height)
            }
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
        return fb.textureId
    }

    /** Deletes the frame buffer and drawer. It must run on the thread whose GL context made them. */
    fun release() {
        frameBuffer?.release()
        frameBuffer = null
        drawer?.release()
        drawer = null
    }
}
