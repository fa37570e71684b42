/*
 * Links sticker loading to a face-mask dispatcher built on first use from the loader's filter, its
 * face-detect handler and the gesture listener. CV info updates and mask loads go to that proxy,
 * release clears stickers, and destroy clears stickers, runs the parent destroy, then releases the
 * detector. The enabled flag is only stored here.
 */
package app.sticker

import app.mask.MaskCallback
import app.mask.MaskLoader
import app.mask.MaskRect
import beauty.BeautyEngine
import mask.face.FaceMaskDispatcher
import mask.face.IStickerAuthProxy
import com.galravan.camera.cv.CMCVInfo
import java.io.File

/**
 * 贴纸模块。
 *
 * 贴纸的加载、清理与检测信息交给 [stickerAuthProxy] 处理，
 * 手势检测事件经 [getstureDetectedListener] 转发给 [callback]。
 */
class StickerModule : MaskLoader(),
    StickerFeature {

    /** 手势检测回调。 */
    interface GestureDetectedListener {
        fun onReady()

        /**
         * @param name 识别结果名称
         * @param rect 对应的矩形区域
         */
        fun onResult(
            name: String,
            rect: MaskRect
        )
    }

    /** 贴纸事件回调。 */
    var callback: BeautyEngine.Callback? = null

    /** 贴纸开关状态。 */
    @Volatile
    var enabled = false

    /** 把手势检测事件转发给 [callback]。 */
    val getstureDetectedListener: GestureDetectedListener by lazy {
        StickerListenerAdapter(owner = this)
    }

    /** 首次访问时创建的贴纸代理。 */
    val stickerAuthProxy: IStickerAuthProxy by lazy {
        // Whichever method first touches stickerAuthProxy creates the dispatcher, calling
        // getFilter() and getFaceDetectResultHandler() at that moment.
        FaceMaskDispatcher(
            filter = getFilter(),
            getstureDetectedListener,
            faceDetectResultHanlder = getFaceDetectResultHandler()
        )
    }

    override fun setStickerEnabled(value: Boolean) {
        enabled = value
    }

    override fun release() {
        stickerAuthProxy.clearStickers()
    }

    /**
     * Stickers are cleared before the parent teardown, and the detector is released only after it.
     */
    override fun destroy() {
        stickerAuthProxy.clearStickers()
        super.destroy()
        stickerAuthProxy.releaseDetector()
    }

    override fun updateCvInfo(info: CMCVInfo?) {
        stickerAuthProxy.setCvInfo(info)
    }

    override fun load(faceMaskFilePath: File, callback: MaskCallback) {
        // Passes this module as owner alongside the mask file and callback.
        stickerAuthProxy.applyFaceMask(faceMaskFilePath, callback, owner = this)
    }
}
