package com.lib.live.beauty

import android.content.Context
import com.galravan.beauty.filter.BeautyType
import com.galravan.beauty.module.makeup.IMakeupBeautyModule
import com.cosmoscv.SingleFaceInfo
import android.util.Log
import com.galravan.beauty.BeautySdk

/**
 * Owns the render manager and the beauty, makeup and sticker modules it registers. None of them
 * exist until a license check succeeds.
 */
class BeautyManager2 {

    var renderManager: k2.a_2? = null
        private set

    var makeupModule: IMakeupBeautyModule? = null
        private set

    var beautyModule: l2.d? = null
        private set

    var stickerModule: n2.b_2? = null
        private set

    val legacyBeautyModule: l2.c_2?
        get() = null

    private val detectListener: k2.a_2.d = DetectListener()

    private val faceInfoListener: k2.a_2.c_2 = FaceInfoListener()

    @Volatile
    var licensed: Boolean = false
        /**
         * Setting true rebuilds the render manager and all modules synchronously, before the
         * setter returns.
         */
        private set(value) {
            field = value
            if (value) {
                initRenderManager()
            }
        }

    private var onReady: (() -> Unit)? = null

    val previewHelper: m2.a_2?
        get() = null

    fun authorize(context: Context, license: String, onReady: (() -> Unit)?) {
        // Stored first because verifyLicense invokes it synchronously on success.
        this.onReady = onReady
        verifyLicense(context, license)
    }

    private fun initBeautyModule() {
        try {
            beautyModule = h2.b_2.d.b()?.also { module ->
                module.g(BeautyType.FACELIFTTYPE.FACELIFT_V3)
            }
            // If the factory returns null, the resulting NullPointerException is caught below,
            // leaving the module null and unregistered.
            renderManager?.d(beautyModule!!)
        } catch (error: Exception) {
            "initBeautyModule failed: ${error.message}"
        }
    }

    private fun initMakeupModule() {
        try {
            makeupModule = h2.b_2.d.c()
            renderManager?.d(makeupModule!!)
        } catch (error: Exception) {
            "initMakeupModule failed: ${error.message}"
        }
    }

    private fun initModules() {
        try {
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
            // Re-authorizing releases the previous manager and modules before new ones are
            // created.
            releaseRenderManager()
            renderManager = h2.b_2.d.d()
            renderManager?.a(true, detectListener, faceInfoListener)
            initModules()
        } catch (error: Exception) {
            "initRenderManager failed: ${error.message}"
            releaseRenderManager()
        }
    }

    private fun verifyLicense(context: Context, license: String) {
        val result = BeautySdk.getInstance().checkLicense(context, license, h.g.b().absolutePath)
        if (result.isSuccess()) {
            // Assigned before onReady so the modules already exist when the callback runs. On
            // failure neither happens.
            licensed = true
            onReady?.invoke()
        } else {
            Log.e("BeautyManager2", "授权失败 ${result.getMessage()}")
        }
    }

    private fun initStickerModule() {
        try {
            stickerModule = h2.b_2.d.e()
            renderManager?.d(stickerModule!!)
        } catch (error: Exception) {
            "initStickerModule failed: ${error.message}"
        }
    }

    private fun releaseRenderManager() {
        try {
            beautyModule?.e()
            makeupModule?.e()
            stickerModule?.e()
            // Modules are released before the manager that holds them. References are cleared only
            // if every release call succeeds.
            renderManager?.release()
            beautyModule = null
            makeupModule = null
            stickerModule = null
            renderManager = null
        } catch (error: Exception) {
            "releaseRenderManager failed: ${error.message}"
        }
    }

    private class FaceInfoListener : k2.a_2.c_2 {
        override fun a(fid: Int) {
        }

        override fun b(singleFaceInfos: Array<SingleFaceInfo?>?) {
        }
    }

    private class DetectListener : k2.a_2.d {
        override fun a() {
        }

        override fun b(type: String, detect: n2.a_2) {
        }
    }

    companion object
}
