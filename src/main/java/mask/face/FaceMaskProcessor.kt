/*
 * Loads a face-mask package from a folder, hands it to the rendering engine and starts a matching
 * detector. applyFaceMask parses the params file into a MaskModel and turns its lookup, mask and
 * distortion entries into stickers. It then releases any earlier DetectManager, picks gesture or
 * object detection from the stickers and registers listeners on a new manager. Those listeners
 * share the gestureDetected flag, mmBox and emptyBox with this processor, and they report to the
 * StickerModule listener and the engine. The loaded model, or null when loading fails, is
 * delivered to the callback on the UI thread.
 */
package mask.face

import android.text.TextUtils
import app.base.AppContextHolder
import app.log.LogUtils
import app.thread.ThreadHelper
import app.beauty.facerig.FeatureSupportChecker
import app.config.MaskConfig
import app.mask.MaskCallback
import app.mask.MaskRect
import app.sticker.FaceExpressionStatusCallback
import app.sticker.StickerModule
import com.galravan.camera.cv.CMCVBoxes
import com.galravan.camera.cv.CMCVInfo
import com.galravan.camera.cv.detect.DetectManager
import com.galravan.camera.cv.detect.IDetectManager.IGestureDetectListener
import com.galravan.camera.cv.detect.IDetectManager.IObjectDetectListener
import com.galravan.camera.cv.gesture.CVDetector.Detecter
import com.galravan.camera.mask.LightningEngineFilter
import com.galravan.camera.mask.LookUpModel
import com.galravan.camera.mask.Mask
import com.galravan.camera.mask.MaskModel
import com.galravan.camera.mask.Sticker
import com.galravan.camera.util.FacerigHelper
import com.galravan.camera.util.JsonUtil
import com.cosmoscv.MMBox
import java.io.File

class FaceMaskProcessor(internal val engineFilter: LightningEngineFilter?, gestureDetectedListener: StickerModule.Listener, config: MaskConfig?) : FaceMaskProcessorBase(gestureDetectedListener) {
    private var maskCallback: MaskCallback? = null
    private var detectManager: DetectManager? = null
    /**
     * Reused for every frame that has matches. Its detectResult is overwritten before each engine
     * call, so the engine only sees the latest accepted boxes.
     */
    internal val mmBox: CMCVBoxes by lazy { CMCVBoxes() }
    /**
     * Sent to the engine whenever a frame yields no accepted box; the shown code never fills it.
     */
    internal val emptyBox: CMCVBoxes by lazy { CMCVBoxes() }
    /**
     * Set when a listener accepts a box and cleared on the first empty result afterwards, so
     * onReady fires once per change from detected to nothing detected.
     */
    internal var gestureDetected = false
    /**
     * Built lazily and kept, so the same listener instance is registered with each new
     * DetectManager.
     */
    private val objectDetectedListener: IObjectDetectListener by lazy { ObjectListenerFactory(this, gestureDetectedListener)() }
    private val gestureDetectedDistatchListener: IGestureDetectListener by lazy { GestureListenerFactory(this, gestureDetectedListener)() }
    internal val gestureTypeDetecter: Detecter = GestureTypeDetecter
    /**
     * Accepts a class name only if it is a key in supportGestureMap and its mapped feature enum is
     * supported; any unknown name returns false.
     */
    object GestureTypeDetecter : Detecter {
        override fun gestureDetect(name: String): Boolean {
            val gestureEnum = FeatureSupportChecker.supportGestureMap[name]
            return if (gestureEnum != null) {
                FeatureSupportChecker.isFeatureEnumSupported(gestureEnum)
            } else false
        }
    }

    override fun clearStickers() {
        engineFilter?.clearAllEngineStickerModel()
    }

    override fun setCvInfo(info: CMCVInfo?) {
        // Has no effect while no detector exists, for example before the first successful load or
        // after loading a model whose modelType skips detector creation.
        detectManager?.setMMCVInfo(info)
    }

    override fun applyFaceMask(faceMaskFilePath: File, callback: MaskCallback, faceExpressionDetectStatusCallBack: FaceExpressionStatusCallback) {
        // Stored before loading so the UI-thread runnable at the end can reach it; a later call
        // replaces it.
        maskCallback = callback
        val mContext = AppContextHolder.get()
        // 读取并解析params文件，文件缺失或解析失败时为null
        val loadedModel: MaskModel? = run loadModel@{
            if (faceMaskFilePath.exists()) {
                val paramsStr = "${faceMaskFilePath.path}/params.txt"
                val paramsStr_json = "${faceMaskFilePath.path}/params.json"
                var finalParmsStr = paramsStr
                // Despite its name, this flag is true when params.txt exists. params.txt is
                // preferred, and params.json is only used when params.txt is absent.
                val isParmsJson = File(paramsStr).exists()
                if (!isParmsJson) {
                    finalParmsStr = paramsStr_json
                }
                val jsonStr = JsonUtil.getInstance().jsonStringFromFile(mContext, finalParmsStr)
                // An empty or unreadable params file falls through to the null at the end of the
                // block.
                if (!TextUtils.isEmpty(jsonStr)) {
                    val maskModel = try {
                        JsonUtil.getInstance().fromJson<MaskModel>(jsonStr, MaskModel::class.java)
                    } catch (e: Throwable) {
                        LogUtils.e("VideoFaceUtils", e)
                        // A parse error is logged and ends loading with null, so the callback
                        // later receives null.
                        return@loadModel null
                    }
                    // Made non-null so that the sticker inserts below can always add to the list.
                    if (maskModel.stickers == null) {
                        maskModel.stickers = ArrayList()
                    }
                    //配乐路径
                    if (!TextUtils.isEmpty(maskModel.sound)) {
                        maskModel.soundPath = faceMaskFilePath.path + "/" + maskModel.sound
                    }
                    maskModel.folderPath = faceMaskFilePath.path

                    //加入lookup单元
                    maskModel.lookUpFilters?.forEach { look: LookUpModel ->
                        look.lookupPath = faceMaskFilePath.path + "/" + look.folder + "/lookup.png"
                        // Each lookup becomes a sticker inserted at index 0, and so do masks and
                        // distortions below, so later groups end up in front. For example, lookups
                        // L1 and L2, mask M1 and distortion D1 give [D1, M1, L2, L1, original
                        // stickers].
                        val stickerItem = Sticker()
                        stickerItem.setStickerType("FACE_LOOK_UP_TYPE")
                        stickerItem.triggerType = look.triggerType
                        stickerItem.setLookUpModel(look)
                        stickerItem.hiddenTriggerType = look.hiddenTriggerType
                        maskModel.stickers.add(0, stickerItem)
                    }

                    //加入mask单元
                    maskModel.masks?.forEach { mask ->
                        val path = faceMaskFilePath.path + "/" + mask.folder + "/metadata.json"
                        val maskJsonStr = JsonUtil.getInstance().jsonStringFromFile(mContext, path)
                        val model = JsonUtil.getInstance().fromJson<Mask>(maskJsonStr, Mask::class.java)
                        // A mask is skipped and gets no sticker when its metadata does not parse
                        // to a model or the model has no landmarks.
                        model?.run {
                            landmarks?.apply {
                                mask.landmarks = this
                            } ?: return@forEach
                        } ?: return@forEach
                        mask.texturePath = faceMaskFilePath.path + "/" + mask.folder + "/texture.png"
                        val item = Sticker()
                        item.setStickerType("FACE_MASK_TYPE")
                        item.triggerType = mask.triggerType
                        item.hiddenTriggerType = mask.hiddenTriggerType
                        item.setMask(mask)
                        maskModel.stickers.add(0, item)
                    }

                    //加入distortion
                    maskModel.distortionList?.forEach { mask ->
                        val path = faceMaskFilePath.path + "/" + mask.folder + "/metadata.json"

                        // Unlike masks, these stickers get no sticker type set here.
                        val item = Sticker()
                        item.triggerType = mask.triggerType
                        item.hiddenTriggerType = mask.hiddenTriggerType
                        item.setMask(mask)
                        maskModel.stickers.add(0, item)
                        // These model-wide values are overwritten for every entry, so the last
                        // distortion in the list decides them.
                        maskModel.faceScale = mask.strength
                        maskModel.faceFacialFeatureScale = mask.strengthB
                        maskModel.wrapType = mask.type
                    }

                    // Runs after all the inserts, so the generated stickers also receive the
                    // model's frame rate and folder path.
                    for (sticker in maskModel.stickers) {
                        sticker.frameRate = maskModel.frameRate
                        sticker.imageFolderPath = faceMaskFilePath.path

                        if (!TextUtils.isEmpty(sticker.layerType) && sticker.layerType.equals("3d")) {
                            // Any sticker with layer type 3d sets the engine path to the parent
                            // directory of the package folder.
                            maskModel.xengineEsPath = faceMaskFilePath.getParent()
                        }

                        //声音调整
                        val isSoundPitchShift = sticker.additionalInfo?.soundPitchShift
                        // A missing or zero shift leaves soundPitchMode unchanged; otherwise the
                        // last sticker with a non-zero value wins.
                        if (isSoundPitchShift != null && isSoundPitchShift != 0) {
                            maskModel.soundPitchMode = isSoundPitchShift
                        }
                    }

                    //加入滤镜
                    maskModel.effectList?.forEach { effect ->
                        effect.imageFolderPath = faceMaskFilePath.path
                    }

                    return@loadModel maskModel
                }
            }
            null
        }

        loadedModel?.let {
            // The old detector and engine stickers are dropped only after a new model has loaded,
            // so a failed load leaves the current mask running.
            releaseDetector()
            engineFilter?.clearAllEngineStickerModel()
            // 动偶模式开关
            if (it.additionalInfo != null) {
                val additionalInfo = it.additionalInfo
                if (additionalInfo.isAnimojiDetectEnable) {
                    FacerigHelper.setUseAnimojiFaceRig(true)
                } else {
                    FacerigHelper.setUseAnimojiFaceRig(false)
                }
            } else {
                FacerigHelper.setUseAnimojiFaceRig(false)
            }

            var isObjectEnable = false
            var isGestureEnable = false
            var handGestureType = -1
            // Only the first sticker with an object trigger decides the mode. If it uses the new
            // hand-gesture detection, gesture mode and its hand type are taken; otherwise object
            // mode is chosen. Later stickers are ignored once either flag is set.
            for (sticker in it.stickers) {
                if (sticker.objectTriggerType != null && !isGestureEnable && !isObjectEnable) {
                    isGestureEnable = sticker.isUseHandGestureDetectNewVersion
                    if (isGestureEnable) {
                        handGestureType = sticker.handGestureType
                    } else {
                        isObjectEnable = true
                        continue
                    }
                }
            }

            // Distortions are checked only when no sticker chose a mode, and an object trigger on
            // any of them enables object detection.
            if (!isObjectEnable && !isGestureEnable && it.distortionList != null) {
                for (sticker in it.distortionList) {
                    if (sticker.objectTriggerType != null) {
                        isObjectEnable = true
                        break
                    }
                }
            }

            if (!isObjectEnable) {
                // additionalInfo can switch object detection on, even when gesture mode is already
                // set, but it can never switch it off.
                if (it.additionalInfo != null) {
                    isObjectEnable = it.additionalInfo.isObjectDetectEnable
                }
            }

            engineFilter!!.add3DMaskModel(it, FeatureSupportChecker.isFilterFeatureSupported())
            val faceDetect = 1
            // Packs the choice as [face, gesture, object, hand type]. For example, a first
            // object-triggered sticker without the new hand detection gives [1, 0, 1, -1], which
            // starts object detection only.
            val objectGesture = IntArray(4)
            objectGesture[0] = faceDetect
            objectGesture[1] = if (isGestureEnable) 1 else 0
            objectGesture[2] = if (isObjectEnable) 1 else 0
            objectGesture[3] = handGestureType
            // With modelType 6 no manager is created, and because releaseDetector already ran,
            // detectManager stays null.
            if (it.modelType != 6) {
                if (detectManager == null) {
                    detectManager = DetectManager()
                }
                // Gesture detection takes precedence; object detection starts only when the
                // gesture slot is 0, even if both flags are set.
                if (objectGesture[1] == 1) {
                    //开始手势识别
                    detectManager?.setHandGestureType(objectGesture[3])
                    detectManager?.startGestureDetect()
                } else {
                    if (objectGesture[2] == 1) {
                        //开始物体识别
                        detectManager?.startObjectDetect()
                    }
                }

                // Both listeners are registered whichever detection was started, including when
                // neither was.
                detectManager?.registerObjectDetectListener(objectDetectedListener)
                detectManager?.registerGestureDetectListener(gestureDetectedDistatchListener)
            }
            // Slot 0 is always 1, so the reported status depends only on body feature support. It
            // is sent only when a model has loaded.
            faceExpressionDetectStatusCallBack.onStatusChanged(objectGesture[0] == 1 && FeatureSupportChecker.isBodyFeatureSupported())
        }

        // Posted even when loading failed, so the caller always gets onMaskLoaded, with null on
        // failure. maskCallback is read when the runnable runs, not when it is posted.
        ThreadHelper.runOnUiThread(Runnable {
            if (maskCallback != null) {
                maskCallback?.onMaskLoaded(loadedModel)
            }
        })
    }

    override fun releaseDetector() {
        // Clearing the field makes setCvInfo a no-op and lets the next load create a fresh
        // manager.
        detectManager?.release()
        detectManager = null
    }

    /**
     * ObjectDetectListener reads the processor and listener through this factory, so both are
     * exposed as properties.
     */
    internal class ObjectListenerFactory(val processor: FaceMaskProcessor, val listener: StickerModule.Listener) : Function0<ObjectDetectListener> {
        override fun invoke() = ObjectDetectListener(this)
    }

    private class GestureListenerFactory(val processor: FaceMaskProcessor, private val listener: StickerModule.Listener) : Function0<IGestureDetectListener> {
        override fun invoke() = object : IGestureDetectListener {
            override fun onGestureDetected(boxes: CMCVBoxes?) {
                // Collects the boxes accepted in this callback only.
                val detectBoxes = mutableListOf<MMBox>()
                // A null boxes argument skips both matching and the onReady reset, unlike
                // ObjectDetectListener, but emptyBox is still sent to the engine.
                boxes?.let {
                    val detectResult = it.detectResult
                    if (detectResult != null && detectResult.isNotEmpty()) {
                        for (box in detectResult) {
                            val name = box.class_name_
                            if (box.class_index_ > 0 && !TextUtils.isEmpty(name))
                                if (processor.gestureTypeDetecter.gestureDetect(name)) {
                                    detectBoxes.add(box)
                                    processor.gestureDetected = true
                                    listener.onResult(name, MaskRect(box.x_,box.y_, box.width_, box.height_))
                                }
                        }
                    } else {
                        // onReady fires only on the change from a detected gesture to an empty
                        // result.
                        if (processor.gestureDetected) {
                            processor.gestureDetected = false
                            listener.onReady()
                        }
                    }
                }

                // The engine is notified on every callback, with either the matched boxes or the
                // empty box.
                if (detectBoxes.isNotEmpty()) {
                    processor.mmBox.detectResult = detectBoxes.toTypedArray()
                    processor.engineFilter?.engineDispather?.onObjectDetected(processor.mmBox)
                } else {
                    processor.engineFilter?.engineDispather?.onObjectDetected(processor.emptyBox)
                }
            }
        }
    }

}
