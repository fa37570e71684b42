/*
 * Observes the video engine's capture stage and swaps each captured texture frame for a
 * beauty-processed one. onCaptureVideoFrame runs processFrame on the texture helper's GL thread.
 * There the renderer turns the camera texture into an upright RGB texture, the beauty engine draws
 * on that texture, and the result is wrapped back into the frame. Only the capture callback
 * changes frames; the other frame callbacks return false.
 */
package com.lib.live.beauty

import android.app.Activity
import android.graphics.Matrix
import android.opengl.GLES20
import com.galravan.beauty.BeautyEngine
import io.agora.base.TextureBuffer
import io.agora.base.TextureBufferHelper
import io.agora.base.VideoFrame
import io.agora.base.internal.video.RendererCommon
import io.agora.rtc2.gl.EglBaseProvider
import io.agora.rtc2.video.IVideoFrameObserver

class BeautyProcessor(
    var config: BeautyProcessor2?,
    extActivity: Activity
) : IVideoFrameObserver {

    private val renderer = TextureRenderer()
    private var textureHelper: TextureBufferHelper? = null
    /**
     * Taken from config at construction, and fetched from config again on a frame if it is still
     * null.
     */
    var beautyKit: BeautyEngine? = null
    private var enabled = true
    var activity: Activity = extActivity

    init {
        if (textureHelper == null) {
            textureHelper =
                TextureBufferHelper.create("FURenderWrap", EglBaseProvider.instance().rootEglBase.eglBaseContext)
        }

        beautyKit = config?.beautyKit
    }

    companion object {
        private fun processFrame(
            outFrame: VideoFrame,
            buffer: TextureBuffer,
            processor: BeautyProcessor
        ): Boolean {
            val width = outFrame.rotatedWidth
            val height = outFrame.rotatedHeight

            // Rotate around the texture centre, flip vertically and mirror front camera frames
            val matrix = Matrix(buffer.transformMatrix)
            val rotation = Matrix()
            // Each step is prepended, so a coordinate is first shifted by -0.5, then scaled, then
            // rotated, then shifted back. At rotation 0 on a back camera, the corner (0, 0)
            // becomes (-0.5, -0.5), then (-0.5, 0.5), then (0, 1), which is a vertical flip. With
            // the front camera the same corner ends at (1, 1).
            rotation.preTranslate(0.5f, 0.5f)
            rotation.preRotate(outFrame.rotation.toFloat())
            rotation.preScale(
                if (outFrame.sourceType == VideoFrame.SourceType.kFrontCamera) -1.0f else 1.0f,
                -1.0f
            )
            rotation.preTranslate(-0.5f, -0.5f)
            // preConcat applies this correction to coordinates before the buffer's own transform.
            matrix.preConcat(rotation)
            val transform = RendererCommon.convertMatrixFromAndroidGraphicsMatrix(matrix)

            val texId = processor.renderer.renderToTexture(
                buffer.textureId,
                buffer.type,
                width,
                height,
                transform
            )

            if (processor.beautyKit == null) {
                processor.beautyKit = processor.config!!.beautyKit
            }

            val outTextureId = processor.beautyKit!!.renderTexture(
                texId,
                width,
                height,
                0,
                false,
                false
            )
            GLES20.glFlush()

            // The output is wrapped with an identity transform because the renderer has already
            // applied rotation and flipping. replaceBuffer keeps the frame's timestamp and sets
            // its rotation to 0.
            val wrapped = processor.textureHelper!!.wrapTextureBuffer(
                width,
                height,
                VideoFrame.TextureBuffer.Type.RGB,
                outTextureId,
                Matrix()
            )

            outFrame.replaceBuffer(wrapped, 0, outFrame.timestampNs)

            return true
        }
    }

    fun reset() {
        // The engine keeps this observer registered, so later frames pass through untouched.
        enabled = false
        // The renderer is released inside invoke so its GL objects are deleted on the helper's
        // thread before the helper is disposed.
        textureHelper?.invoke { renderer.release() }
        textureHelper?.dispose()
        textureHelper = null
    }

    fun setEnabled(d: Boolean) {
        enabled = d
    }


    override fun onCaptureVideoFrame(type: Int, outFrame: VideoFrame): Boolean {
        // With processing off, the callback returns true and leaves the frame unchanged. It
        // returns before textureHelper is read, so it still works after reset has set it to null.
        if (!enabled) return true

        // Frames whose buffer is not a texture are not processed, and the callback returns false
        // for them.
        val buffer = outFrame.buffer as? TextureBuffer ?: return false
        return textureHelper!!.invoke<Boolean> {
            processFrame(outFrame, buffer, this)
        }
    }

    override fun onPreEncodeVideoFrame(
        type: Int,
        outFrame: VideoFrame
    ): Boolean {
        return false
    }

    override fun onMediaPlayerVideoFrame(
        outFrame: VideoFrame,
        mediaPlayerId: Int
    ): Boolean {
        return false
    }

    override fun onRenderVideoFrame(
        channelId: String,
        uid: Int,
        outFrame: VideoFrame
    ): Boolean {
        return false
    }

    override fun getRotationApplied(): Boolean {
        return false
    }

    override fun getMirrorApplied(): Boolean {
        return false
    }

    override fun getObservedFramePosition(): Int {
        return IVideoFrameObserver.POSITION_POST_CAPTURER
    }

    override fun getVideoFrameProcessMode(): Int {
        return IVideoFrameObserver.PROCESS_MODE_READ_WRITE
    }

    override fun getVideoFormatPreference(): Int {
        return 10
    }


}
