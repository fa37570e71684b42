/*
 * Hooks the Zego engine's custom video processing: each captured texture goes through
 * BeautyProcessor2 while enabled and the result is sent back with the same size and timestamp.
 * onStart creates a processor when none exists and announces it by event; onStop releases it and
 * unregisters the handler.
 */
package com.lib.live.beauty

import com.lib.live.model.ReInitBeautyEvent
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.callback.IZegoCustomVideoProcessHandler
import im.zego.zegoexpress.constants.ZegoPublishChannel
import org.greenrobot.eventbus.EventBus

/**
 * 自定义视频编码前处理回调，把美颜处理自定义送进去
 */
class BeautyVideoProcessHandler(
    var processor: BeautyProcessor2?,
) : IZegoCustomVideoProcessHandler() {

    /**
     * Passed to processTexture on every frame.
     */
    var mirror : Boolean = true

    var enabled: Boolean = true

    fun release() {
        processor?.release()
        processor = null
        // Unregisters this handler from the engine after the processor is dropped.
        ZegoExpressEngine.getEngine()?.setCustomVideoProcessHandler(null)
    }

    override fun onCapturedUnprocessedTextureData(
        textureID: Int,
        width: Int,
        height: Int,
        referenceTimeMillisecond: Long,
        channel: ZegoPublishChannel?
    ) {
        var newTextureID = textureID
        if (enabled) {
            // Rotation is fixed at 0; with no processor the frame is sent as texture 0.
            newTextureID = processor?.processTexture(textureID, width, height, mirror, 0) ?: 0
        }

        ZegoExpressEngine.getEngine()
            .sendCustomVideoProcessedTextureData(newTextureID, width, height, referenceTimeMillisecond)
    }

    override fun onStart(channel: ZegoPublishChannel?) {
        if (processor == null) {
            processor = BeautyProcessor2()
            // Subscribers receive the new processor so they can configure it.
            EventBus.getDefault().post(ReInitBeautyEvent(processor!!))
        }
    }

    override fun onStop(channel: ZegoPublishChannel?) {
        super.onStop(channel)
        release()
    }

}
