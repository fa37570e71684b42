/*
 * Holds the beauty SDK objects and starts the engine after a license check. initWithLicense stores
 * the callback, and checkLicense validates the license against ConfigLoader.MMCV_ROOT. Setting
 * loaded to true starts the engine through its setter. startEngine gets the engine, renderer and
 * detector from b1.b.d, registers the two listeners and then the renderer and detector with the
 * engine, and runs the stored callback.
 */
package com.lib.live.beauty

import android.content.Context
import com.galravan.beauty.module.makeup.IMakeupBeautyModule
import com.cosmoscv.SingleFaceInfo
import e1.a
import app.beauty.c_2
import app.beauty.d
import app.core.b
import android.util.Log
import com.galravan.beauty.BeautySdk

class BeautyInitializer {
    var renderer: d? = null
    var faceModule: g1.a? = null
    var makeupModule: IMakeupBeautyModule? = null
    var engine: a? = null
    var detector: b? = null
    var filterModule: c_2? = null

    @Volatile
    var loaded = false
        set(value) {
            field = value
            if (value) {
                startEngine()
            }
        }

    /**
     * Only the latest callback is kept, because each initWithLicense call overwrites it.
     */
    private var loadCallback: (() -> Unit)? = null

    private val presetValue =
        "UzBCSVdyeEdwRGF6TUlHZE1BMEdDU3FHU0liM0RRRUJBUVVBQTRHTEFEQ0JvYVRod0tCZ1FDMTk2K1hrVWJ6UGQ2Sk10UUlmeS9YYTJhUHZBZnF5CkVWSGZidS8wZ2M0Y3AvUEZkRVgxdVM1clV5L2pTSzF1NHhSTU1UcEdjWUlTM0YrTTdpYzdNUGs0VEFNQVVnanlIV0tqYjM0eC9tN1lxMUFCMDdZZmQKY2t1aE9BQVJid1NoQkdKektvUjF4VnhndlpqRytEazJHY1RjcVQwbVMzWGdVSmw2NW1EWWZPNDhvWXVMdHRRNFE5ZmhlMEVIREJiU21XT3NCSCsvSzl0aFIyQjB3OElwVDY0TmFNbW0rb2xhMU1keGZvSlMzZG0KOTUyQkdzcGxrS0RIemRmdHJ3SUJBd2FEK2YxSmdaUG9DVGtrWnMreC9CM2hZc3dMcVdaWWhURGRRQUtOdUFwNjhmVmhodHVRU3MyNWlvY2hFMENsbSszZERXSGM2VmN1az0="

    private val detectListener = DetectListener()
    private val faceInfoListener = FaceInfoListener()

    fun initWithLicense(context: Context, license: String, callback: (() -> Unit)?) {
        // The callback is stored before the check, because both checkLicense and startEngine read
        // it.
        loadCallback = callback
        checkLicense(context, license)
    }

    private fun startEngine() {
        val faceSdk = b1.b.d
        engine = faceSdk.c()
        // The listeners are registered before the renderer and detector are added.
        engine?.d(true, detectListener, faceInfoListener)
        renderer = faceSdk.b()
        engine?.e(renderer!!)
        detector = faceSdk.d()
        engine?.e(detector!!)
        loadCallback?.invoke()
    }

    private fun checkLicense(context: Context, license: String) {
        val path = ConfigLoader.MMCV_ROOT.absolutePath
        val result = BeautySdk.getInstance().checkLicense(context, license, path)
        // A failed check logs the SDK's message and returns, leaving loaded false, so the engine
        // is not started and the callback does not run.
        if (!result.isSuccess()) {
            Log.e("BeautyInitializer", "授权失败 " + result.getMessage())
            return
        }
        loaded = true
        loadCallback?.invoke()
    }

    /**
     * These are passed to engine.d in startEngine; both method bodies are empty.
     */
    class DetectListener : a.c_2 {
        override fun a() {

        }

        override fun b(type: String, detect: h1.a) {
        }
    }

    class FaceInfoListener : a.b {
        override fun a(count: Int) {

        }

        override fun b(faceFeatures: Array<SingleFaceInfo?>?) {

        }

    }
}
