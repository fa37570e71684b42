/*
 * Puts one facade over an engine holder and a resource helper, reading each module through the
 * holder on every access; a call on an absent module does nothing. Setup runs as setContext, then
 * authorize. authorize loads resources off the main thread, delivers the result on the main
 * looper, then authorizes the engine with the license and marks the manager ready. Makeup and mask
 * paths are relative to the helper's resource root.
 */
package com.lib.live.beauty

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.beauty.BeautyType
import app.beauty.MakeupType
import com.galravan.beauty.module.BeautyModule
import com.galravan.beauty.module.beauty.FaceBeautyModule
import com.galravan.beauty.module.makeup.IMakeupBeautyModule
import com.galravan.camera.mask.MaskModel
import com.galravan.beauty.BeautyEngine
import java.io.File
import kotlin.concurrent.thread
import kotlin.jvm.Volatile
import app.mask.MaskLoader

abstract class BeautyManager {

    companion object {
        /**
         * Logs the mask load result: the model's name followed by " add success", or "failed" when
         * the loader returns null.
         */
        private fun logMaskAdded(model: MaskModel?) {
            logging.Logger.trace(" " + if (model == null) {
                "failed";
            } else {
                model.name + " add success";
            })
        }
    }

    private val engineHolder = BeautyManager2()
    private val settings = BeautyStickerHelper.getInstance()
    private var context: Context? = null
    val faceBeauty: FaceBeautyModule?
        get() = engineHolder.beautyModule
    val stickerModule: BeautyModule?
        get() = engineHolder.legacyBeautyModule


    val filterModule: BeautyModule?
        get() = engineHolder.previewHelper


    val makeupModule: IMakeupBeautyModule?
        get() = engineHolder.makeupModule

    val beautyKit: BeautyEngine?
        get() = engineHolder.renderManager


    /**
     * Set from the authorization callback and read through isReady from other threads; volatile
     * makes each read see the latest write.
     */
    @Volatile
    private var ready = false
    open val isReady: Boolean
        get() {
            return ready
        }

    fun loadMakeup(path: String) {
        makeupModule?.applyMakeupFile(resolvePath(path))
    }

    /**
     * Joins a relative name to the helper's resource root. For example, root /res and name lip.zip
     * give /res/lip.zip.
     */
    fun resolvePath(s: String): String {
        return settings.getResourcePath() + "/" + s
    }

    val maskModule : MaskLoader?
        get() = engineHolder.stickerModule


    fun addMask(path: String) {
        maskModule?.load(File(resolvePath(path))) { model: MaskModel? -> logMaskAdded(model) }
    }

    fun clearMasks() {
        maskModule?.release()
    }

    fun setStyleIntensity(value: Float) {
        makeupModule?.setMakeupIntensity(MakeupType.MAKEUP_STYLE, value)
    }

    fun setLutIntensity(value: Float) {
        makeupModule?.setMakeupIntensity(MakeupType.MAKEUP_LUT, value)
    }

    fun setParamValue(type: BeautyType, value: Float) {
        faceBeauty?.setParam(type, value)
    }

    open fun setReady(d: Boolean){
        ready = d
    }

    fun authorize(
        license: String,
        callback:(() -> Unit)?
    ) {
        thread {
            initEngine { success ->
                if (context != null && success) {
                    engineHolder.authorize(context!!, license) {
                        setReady(true)
                        callback?.invoke()
                    }
                }
            }
        }
    }

    fun initEngine(loadSuccess: (Boolean) -> Unit) {
        thread {
            settings.loadResources { settStatus, modelStatus ->
                if (settStatus && modelStatus) {
                    // Both outcomes are posted to the main looper, so loadSuccess always runs on
                    // the main thread.
                    Handler(Looper.getMainLooper()).post {
                        loadSuccess(true)
                    }
                } else {
                    Handler(Looper.getMainLooper()).post {
                        loadSuccess(false)
                    }
                }
            }
        }
    }

    fun setContext(value: Context?) {
        context = value
        settings.init(value)
    }

    /**
     * Does nothing, and does not even clear the context, when no engine exists. Otherwise it
     * removes the makeup, face and mask modules before releasing the engine itself.
     */
    open fun release() {
        if (beautyKit != null) {
            if (makeupModule != null) {
                beautyKit?.removeModule(makeupModule!!)
            }
            filterModule
            if (faceBeauty != null) {
                beautyKit?.removeModule(faceBeauty!!)
            }
            if (maskModule != null) {
                beautyKit?.removeModule(maskModule!!)
            }
            stickerModule
            beautyKit?.release()
            context = null
        }
    }
}
