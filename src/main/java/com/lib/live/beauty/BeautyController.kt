/*
 * Sets up and drives a camera beauty pipeline. authorize loads configuration on a background
 * thread, then on the main thread hands the license to BeautyInitializer; only a successful
 * license check sets ready and runs the caller's callback. attachContext must run before
 * authorize, because the license step reads the lateinit context. The renderer, module, engine and
 * detector properties delegate to the initializer's fields, so each reads null until the
 * initializer assigns it. release hands every non-null module to the engine before shutting the
 * engine down.
 */
package com.lib.live.beauty

import android.content.Context
import com.galravan.camera.mask.MaskModel
import app.beauty.f_2
import java.io.File
import kotlin.concurrent.thread
import android.util.Log

open class BeautyController {

    lateinit var context: Context
    private val configLoader: ConfigLoader = ConfigLoader.get()

    val renderer get() = initializer.renderer
    val filterModule get() = initializer.filterModule
    val faceModule get() = initializer.faceModule
    val makeupModule get() = initializer.makeupModule
    val engine get() = initializer.engine
    val detector get() = initializer.detector

    @Volatile
    open var ready: Boolean = false

    fun attachContext(context: Context) {
        this.context = context
        configLoader.setContext(context)
    }

    var beautyHandle: k1.a? = null
    private val initializer = BeautyInitializer()

    var enabled = true

    //资源释放
    open fun release() {
        // With no engine yet, release does nothing, so beautyHandle is not destroyed either.
        val engine = engine ?: return
        beautyHandle?.destroy()
        makeupModule?.let { engine.a(it) }
        faceModule?.let { engine.a(it) }
        renderer?.let { engine.a(it) }
        detector?.let { engine.a(it) }
        filterModule?.let { engine.a(it) }
        // engine.b and engine.release run only after every module has been passed to engine.a.
        engine.b()
        engine.release()
    }

    fun loadMask(path: String) {
        // The path is made absolute under the loader's root, and the outcome is logged through
        // logMaskAdded.
        detector?.g(File(resolvePath(path)), ::logMaskAdded)
    }

    fun clearMask() {
        detector?.h()
    }

    private fun logMaskAdded(option: MaskModel?) {
        Log.d("BeautyController", " " + (if (option == null) "failed" else option.name + " add success"))
    }

    private fun loadEngine(loadSuccess: (Boolean) -> Unit) {
        // This is the second background thread, since authorize already starts one; the loader's
        // callback may then fire on any thread.
        thread {
            configLoader.load(MainThreadLoadCallback(loadSuccess))
        }
    }

    private class MainThreadLoadCallback(
        private val loadSuccess: (Boolean) -> Unit,
    ) : (Boolean, Boolean) -> Unit {
        override fun invoke(modelExists: Boolean, engineExists: Boolean) {
            notifyResult(modelExists, engineExists)
        }

        private fun notifyResult(modelExists: Boolean, engineExists: Boolean) {
            // Success needs both flags true; one missing model or engine reports false.
            if (!modelExists || !engineExists) {
                // Posting to the main looper makes loadSuccess run on the main thread, whichever
                // thread the loader calls back on.
                android.os.Handler(android.os.Looper.getMainLooper()).post { notifyFalse(loadSuccess) }
                return
            }
            android.os.Handler(android.os.Looper.getMainLooper()).post { notifyTrue(loadSuccess) }
        }

        private fun notifyTrue(loadSuccess: (Boolean) -> Unit) {
            loadSuccess.invoke(true)
        }

        private fun notifyFalse(loadSuccess: (Boolean) -> Unit) {
            loadSuccess.invoke(false)
        }
    }

    fun authorize(license: String, callback: (() -> Unit)?) {
        thread { loadEngine(LicenseResultHandler(this, license, callback)) }
    }

    private class LicenseResultHandler(
        private val controller: BeautyController,
        private val license: String,
        private val callback: (() -> Unit)?,
    ) : (Boolean) -> Unit {
        override fun invoke(available: Boolean) {
            onLicenseChecked(available)
        }

        private fun onLicenseChecked(available: Boolean) {
            // A failed load ends here: the initializer is never called, ready stays false and the
            // callback never runs.
            if (!available) return
            controller.initializer.initWithLicense(
                controller.context, license,
                LicenseSuccessAction(controller, callback),
            )
        }
    }

    private class LicenseSuccessAction(
        private val controller: BeautyController,
        private val callback: (() -> Unit)?,
    ) : () -> Unit {
        override fun invoke() {
            // ready is set before the caller's callback runs, so the callback already sees it as
            // true.
            controller.ready = true
            callback?.invoke()
        }
    }

    /**
     * For example, a rootPath of "/data/cfg" and a path of "mask1" give "/data/cfg/mask1".
     */
    fun resolvePath(path: String): String = configLoader.rootPath + "/" + path

    fun setParamValue(type: f_2, value: Float) {
        renderer?.g(type, value)
    }
}
