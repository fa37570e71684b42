/*
 * Wraps the beauty SDK's licence check and render-engine setup. authorize stores a ready callback
 * and checks the licence against the sticker helper's model path. A passing check sets licensed,
 * and its setter builds a fresh engine, starts it with two listeners and attaches face-beauty,
 * makeup and sticker modules before the callback runs. A failing check only logs, so the engine
 * stays null and the callback is not called.
 */
package com.lib.live.beauty

import android.content.Context
import com.galravan.beauty.filter.BeautyType
import com.galravan.beauty.module.makeup.IMakeupBeautyModule
import com.cosmoscv.SingleFaceInfo
import android.util.Log
import com.galravan.beauty.BeautySdk
import com.galravan.beauty.BeautyEngine
import com.galravan.beauty.module.BeautyModule
import com.galravan.beauty.module.beauty.FaceBeautyModule
import com.galravan.camera.cv.CMCVBoxes
import app.mask.MaskLoader

class BeautyManager2 {

    var renderManager: BeautyEngine? = null
        private set

    var makeupModule: IMakeupBeautyModule? = null
        private set

    var beautyModule: FaceBeautyModule? = null
        private set

    var stickerModule: MaskLoader? = null
        private set

    val legacyBeautyModule: BeautyModule?
        get() = null

    private val detectListener: BeautyEngine.ResultListener = DetectListener()

    private val faceInfoListener: BeautyEngine.FaceListener = FaceInfoListener()

    /**
     * Volatile so a value written during authorize is seen by other threads reading it; the setter
     * is private, so only a passing licence check changes it.
     */
    @Volatile
    var licensed: Boolean = false
        private set(value) {
            field = value
            // Only true triggers setup; assigning true again rebuilds everything, because
            // initRenderManager releases the old engine first.
            if (value) {
                initRenderManager()
            }
        }

    private var onReady: (() -> Unit)? = null

    val previewHelper: BeautyModule?
        get() = null

    fun authorize(context: Context, license: String, onReady: (() -> Unit)?) {
        this.onReady = onReady
        verifyLicense(context, license)
    }

    private fun initBeautyModule() {
        try {
            beautyModule = BeautySdk.getInstance().createFaceBeautyModule()?.also { module ->
                module.setFaceliftType(BeautyType.FACELIFTTYPE.FACELIFT_V3)
            }
            renderManager?.addModule(beautyModule!!)
        } catch (error: Exception) {
            "initBeautyModule failed: ${error.message}"
        }
    }

    private fun initMakeupModule() {
        try {
            makeupModule = BeautySdk.getInstance().createMakeupModule() as IMakeupBeautyModule
            renderManager?.addModule(makeupModule!!)
        } catch (error: Exception) {
            "initMakeupModule failed: ${error.message}"
        }
    }

    private fun initModules() {
        try {
            // Each step catches its own exceptions, so a module that fails to build does not stop
            // the ones after it; modules reach the engine in the order beauty, makeup, sticker.
            initBeautyModule()
            initMakeupModule()
            initStickerModule()
        } catch (error: Exception) {
            "initModules failed: ${error.message}"
            releaseRenderManager()
        }
    }

    private fun initRenderManager() {
        try {
            // Releasing first means a repeated authorize never leaves an older engine or its
            // modules attached.
            releaseRenderManager()
            renderManager = BeautySdk.getInstance().createRenderManager()
            // The engine must be assigned and started before initModules, since each module is
            // added through renderManager and skipped if it is null.
            renderManager?.start(true, detectListener, faceInfoListener)
            initModules()
        } catch (error: Exception) {
            "initRenderManager failed: ${error.message}"
            releaseRenderManager()
        }
    }

    private fun verifyLicense(context: Context, license: String) {
        val result = BeautySdk.getInstance().checkLicense(context, license, BeautyStickerHelper.getInstance().getModelPath())
        if (result.isSuccess()) {
            // Assigning true runs initRenderManager inside the setter, so the engine and modules
            // already exist when onReady is invoked.
            licensed = true
            onReady?.invoke()
        } else {
            // On failure the stored onReady is kept but never invoked.
            Log.e("BeautyManager2", "授权失败 ${result.getMessage()}")
        }
    }

    private fun initStickerModule() {
        try {
            stickerModule = BeautySdk.getInstance().createStickerModule() as MaskLoader
            renderManager?.addModule(stickerModule!!)
        } catch (error: Exception) {
            "initStickerModule failed: ${error.message}"
        }
    }

    private fun releaseRenderManager() {
        try {
            // Modules are destroyed before the engine holding them is released, then all four
            // fields are nulled so the getters report nothing and a later init starts clean.
            beautyModule?.destroy()
            makeupModule?.destroy()
            stickerModule?.destroy()
            renderManager?.release()
            beautyModule = null
            makeupModule = null
            stickerModule = null
            renderManager = null
        } catch (error: Exception) {
            "releaseRenderManager failed: ${error.message}"
        }
    }

    /**
     * Passed to start as the face callback; both overrides are empty, so face counts and face data
     * are received and discarded.
     */
    private class FaceInfoListener : BeautyEngine.FaceListener {
        override fun onFaceCount(fid: Int) {
        }

        override fun onFaces(singleFaceInfos: Array<SingleFaceInfo?>?) {
        }
    }

    /**
     * Passed to start as the result callback; its ready and detection callbacks do nothing.
     */
    private class DetectListener : BeautyEngine.ResultListener {
        override fun onReady() {
        }

        override fun onResult(type: String, detect: CMCVBoxes) {
        }
    }

    companion object
}
