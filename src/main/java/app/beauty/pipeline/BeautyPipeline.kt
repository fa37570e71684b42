/*
 * Runs a GPU beauty pipeline over camera textures: each frame is redrawn upright into a pooled
 * texture, read back at half size into a CPU buffer, and handed to processFrame. processFrame
 * builds detection info in buildCameraInfo and then lets the RenderPipeline draw every registered
 * module. buildCameraInfo runs face detection, and body landmarks when enabled, setting up native
 * parameters from the frame's size, format and rotation. Modules are added and removed under the
 * object's lock, while per-frame code walks the copy-on-write list. start must run before frames
 * so that the model paths and the orientation sensor are in place, and release ends all work and
 * frees GL resources in order.
 */
package app.beauty.pipeline

import android.hardware.SensorManager
import android.opengl.EGL14
import android.opengl.Matrix
import android.text.TextUtils
import android.util.Size
import app.beauty.BeautyEngine
import app.beauty.BeautyModule
import app.beauty.detector.BodyDetector
import app.beauty.detector.FaceDetector
import app.beauty.detector.FaceDetectorInitTask
import app.beauty.facerig.FeatureSupportChecker
import app.beauty.facerig.FuncVersionRouter
import app.beauty.facerig.ModuleStateTracker
import app.beauty.facerig.RenderPipeline
import app.beauty.facerig.SlimmingFeature
import app.context.AppContextHolder
import app.device.DeviceChecker
import app.filter.FilterModule
import app.frame.EncodedFrame
import app.frame.SourceDataMode
import app.head.HeadInfoCache
import app.makeup.MakeupModule
import app.mask.MaskLoader
import app.model.ModelKeys
import app.model.ModelPathProvider
import app.sensor.OrientationData
import app.sensor.OrientationSensor
import app.sticker.StickerModule
import app.task.TaskRunner
import app.texture.GlUtils
import app.texture.TexturePool
import app.texture.TextureType
import com.galravan.beauty.module.makeup.IMakeupBeautyModule
import com.galravan.camera.cv.CMCVInfo
import com.galravan.camera.cv.CMFrameInfo
import com.galravan.camera.cv.CMParamsInfo
import com.galravan.camera.glcore.EGL14Wrapper
import com.galravan.camera.mask.LightningEngineFilter
import com.galravan.camera.util.BodyLandData
import com.galravan.camera.util.FacerigHelper
import com.galravan.camera.util.SegmentHelper
import com.cosmoscv.bodylandmark.BodyLandmarkPostInfo
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The beauty-filter pipeline behind [BeautyEngine]: runs face and body detection
 * on each frame and renders the registered modules.
 */
internal class BeautyPipeline : BeautyEngine {

    private val modelCount: Int by lazy {
        FuncVersionRouter.modelNames().size
    }

    // region state
    private var released = false
    /**
     * Decides whether configure registers an orientation sensor and whether buildCameraInfo reads
     * its angle; release also checks it before tearing the sensor down.
     */
    private var sensorEnabled = true
    private var orientationSensor: OrientationSensor? = null
    // Lazily initialized on the render thread
    private var renderThreadId: Long = 0
    /**
     * Handed to the orientation sensor, which writes into it; buildCameraInfo reads its angle on
     * each frame while sensorEnabled is true.
     */
    private var orientationState: OrientationData? = null
    private var resultListener: BeautyEngine.ResultListener? = null
    private var faceListener: BeautyEngine.FaceListener? = null
    /**
     * These four flags can be set from other threads; buildCameraInfo copies each into a local
     * once per frame, so a whole frame sees one value.
     */
    @Volatile private var asyncFaceDetect: Boolean = true
    @Volatile private var singleFrameDetect: Boolean = false
    @Volatile private var bodyLandEnabled: Boolean = false
    @Volatile private var maxFaces: Int = 1

    /**
     * Non-null only when init had to create its own dummy EGL context; release frees it last.
     */
    private val eglWrapper: EGL14Wrapper?

    init {
        // GL work such as the lazy texture pools and filters needs a current context, so one is
        // made when the constructing thread has none.
        if (EGL14.eglGetCurrentContext() == EGL14.EGL_NO_CONTEXT) {
            eglWrapper = EGL14Wrapper()
            eglWrapper.createDummyScreenEgl()
            eglWrapper.makeCurrent()
        } else {
            eglWrapper = null
        }
    }

    /**
     * Scratch matrices reused on every frame: vpMatrix rotates and flips the input, texMatrix
     * flips the readback, and bVPMatrix restores the output orientation.
     */
    private val vpMatrix = FloatArray(16)
    private val texMatrix = FloatArray(16)
    private val bVPMatrix = FloatArray(16)

    /**
     * Set up as the end filter of the root group, and also passed to each module in addModule;
     * buildCameraInfo sets its warp scale on every frame that runs face detection.
     */
    private val lightningEngine: LightningEngineFilter = LightningEngineFilter()

    // region factories
    private val hub: RenderPipeline by lazy {
        // The lightning engine is added once, on first use, so it stays the last filter of the
        // root group.
        RenderPipeline().also { r ->
            r.getRootGroup2().addEndFilter(lightningEngine)
        }
    }
    private val faceDetector: FaceDetector by lazy { FaceDetector() }
    private val bodyDetector: BodyDetector by lazy { BodyDetector() }

    /**
     * Copy-on-write, so loops in processFrame and buildCameraInfo work on a snapshot even while
     * addModule or removeModule changes the list on another thread.
     */
    private val modules: CopyOnWriteArrayList<BeautyModule> by lazy { CopyOnWriteArrayList() }
    /**
     * Shares the same list as modules and keeps the flags (hasBeautyModule, needFaceDetect,
     * needBodyDetect) that buildCameraInfo reads.
     */
    private val moduleManager: ModuleStateTracker by lazy { ModuleStateTracker(modules) }
    // endregion

    // region caches
    private var oesTextureCache: TexturePool? = null
    /**
     * Holds the half-size readback. With four bytes per pixel, (w/2)*(h/2)*4 equals w*h for even
     * sizes; for example, 1280x720 gives 640*360*4 = 921600 bytes.
     */
    private var rgbBuffer: ByteBuffer? = null
    private var rgbBufferSize: Int = 0
    private var outputTextureCache: TexturePool? = null
    private var readbackTextureCache: TexturePool? = null
    // endregion

    override fun renderTexture(
        textureId: Int, width: Int, height: Int,
        rotation: Int, mirror: Boolean, returnFrame: Boolean,
    ): Int = renderInternal(textureId, false, width, height, rotation, mirror, returnFrame)

    /**
     * Synchronized so that the contains check and the add happen together; a module that is
     * already present is ignored rather than attached twice.
     */
    @Synchronized
    override fun addModule(module: BeautyModule) {
        if (modules.contains(module)) return
        module.attach(lightningEngine, hub.getRootGroup2())
        modules.add(module)
        // Sticker modules get the result listener that start stored, so a sticker added before
        // start receives null here.
        if (module is StickerModule) module.setCallback(resultListener)
        // Lets the tracker update its flags, such as hasBeautyModule, so the next frame works out
        // again whether detection is needed.
        moduleManager.onModuleRegistered(module)
    }

    @Synchronized
    override fun removeModule(module: BeautyModule) {
        if (modules.contains(module)) {
            module.detach()
            modules.remove(module)
            moduleManager.onModuleRegistered(module)
        }
    }

    /**
     * Must be called before frames are rendered: it binds the model files to the detectors and,
     * when enableSensor is true, starts the orientation sensor.
     */
    override fun start(
        enableSensor: Boolean,
        resultCallback: BeautyEngine.ResultListener?,
        faceCallback: BeautyEngine.FaceListener?,
    ) {
        configure(
            enableSensor, resultCallback, faceCallback,
            null,
        )
    }

    /**
     * Takes a texture plus camera rotation and mirroring, and returns the processed texture id; a
     * negative id from the first draw is returned at once as a failure.
     */
    private fun renderInternal(
        tex: Int, oes: Boolean,
        srcW: Int, srcH: Int,
        camOrientation: Int, mirror: Boolean, needReadback: Boolean,
    ): Int {
        if (oesTextureCache == null) oesTextureCache = TexturePool()
        var viewport = Size(srcW, srcH)
        // For 90 or 270 degrees, width and height swap so the upright frame fits, so 1280x720 at
        // 90 becomes a 720x1280 viewport.
        if (camOrientation % 180 == 90) {
            viewport = Size(viewport.height, viewport.width)
        }
        var nextTex: Int
        Matrix.setIdentityM(vpMatrix, 0)
        GlUtils.rotateMatrix(vpMatrix, -camOrientation.toFloat())
        GlUtils.flipMatrix(vpMatrix, mirror, true)
        // Both branches use the same pool and matrix and differ only in the texture type;
        // renderTexture always takes the Texture2D branch.
        nextTex = if (oes) {
            oesTextureCache?.acquire(TextureType.Texture_OES)!!
                .draw(tex, viewport.width, viewport.height, vpMatrix)
        } else {
            oesTextureCache?.acquire(TextureType.Texture2D)!!
                .draw(tex, viewport.width, viewport.height, vpMatrix)
        }
        if (nextTex < 0) return nextTex
        if (readbackTextureCache == null) readbackTextureCache = TexturePool()
        Matrix.setIdentityM(texMatrix, 0)
        // A vertical flip, so that the rows read back by readPixels come out in top-down order.
        GlUtils.flipMatrix(texMatrix, false, true)
        val ds = readbackTextureCache?.acquire(TextureType.Texture2D)
            ?.draw(nextTex, viewport.width / 2, viewport.height / 2, texMatrix)
        // Reallocated only when the pixel count changes, so a steady stream of frames reuses one
        // buffer.
        if (rgbBuffer == null || rgbBufferSize != viewport.width * viewport.height) {
            rgbBuffer = ByteBuffer.allocate(viewport.width * viewport.height)
            rgbBufferSize = viewport.width * viewport.height
        }
        GlUtils.readPixels(ds!!, viewport.width / 2, viewport.height / 2, rgbBuffer!!)
        // Describes the half-size readback together with the full viewport size; the 2f matches
        // the halving and is read back as enc.scale, which sets the detector's scale factor.
        val enc = EncodedFrame(
            SourceDataMode(false, 0), rgbBuffer!!.array(),
            viewport.width / 2, viewport.height / 2,
            viewport.width, viewport.height,
            4, 2f,
        )
        // A negative result from processFrame falls back to the upright texture, so module
        // failures leave the input visible.
        nextTex = processFrame(nextTex, enc).let { if (it < 0) nextTex else it }
        if (nextTex < 0 || !needReadback) return nextTex
        // Swaps the viewport back to the camera's own width and height before the output is drawn.
        if (camOrientation % 180 == 90) {
            viewport = Size(viewport.height, viewport.width)
        }
        Matrix.setIdentityM(bVPMatrix, 0)
        // Rotates the opposite way from the input pass unless the frame is mirrored, in which case
        // the mirror flip below is applied as well.
        if (mirror) GlUtils.rotateMatrix(bVPMatrix, camOrientation.toFloat())
        else GlUtils.rotateMatrix(bVPMatrix, -camOrientation.toFloat())
        GlUtils.flipMatrix(bVPMatrix, mirror, true)
        if (outputTextureCache == null) outputTextureCache = TexturePool()
        return outputTextureCache?.acquire(TextureType.Texture2D)
            ?.draw(nextTex, viewport.width, viewport.height, bVPMatrix)!!
    }

    /**
     * Stores the listeners, binds the model files that exist to both detectors, and registers the
     * orientation sensor at most once; the orientationState null check stops a second call from
     * adding another listener.
     */
    private fun configure(
        sensor: Boolean,
        rl: BeautyEngine.ResultListener?,
        fl: BeautyEngine.FaceListener?,
        pipelineCb: BeautyEngine.Callback?,
    ) {
        sensorEnabled = sensor
        resultListener = rl
        faceListener = fl

        run {
            val mp = HashMap<String, String>()
            // Only keys that map to a known model path, where that path is non-empty and the file
            // is present on disk, go into the map; other keys are left out, not mapped to null.
            for (key in FuncVersionRouter.modelNames()) {
                val paths = ModelPathProvider.getPaths()
                val localPath: String? = when (key) {
                    ModelKeys.getFaceDetectKey() -> paths.faceDetect
                    ModelKeys.getFaceAlignKey() -> paths.faceAlign
                    ModelKeys.getBodyDetectKey() -> paths.bodyDetect
                    ModelKeys.getExpressionKey() -> paths.expression
                    ModelKeys.getSegmentKey() -> paths.segment
                    ModelKeys.getBodyLandKey() -> paths.bodyLand
                    ModelKeys.getObjectKey() -> paths.objectModel
                    else -> null
                }
                if (!TextUtils.isEmpty(localPath) && File(localPath!!).exists()) {
                    mp[key] = localPath
                }
            }
            FuncVersionRouter.funcModule.bindModels(mp, faceDetector, bodyDetector)
        }

        if (sensorEnabled) {
            if (orientationState == null) {
                orientationState = OrientationData()
                val ctx = AppContextHolder.get()
                val orientationSensorLocal = OrientationSensor(ctx)
                val os = orientationState
                val sensorObj = orientationSensorLocal.sensor
                val smObj = orientationSensorLocal.sensorManager
                // The sensor is given the shared OrientationData only when both the sensor and its
                // manager exist; otherwise orientationState keeps its default angle.
                if (sensorObj != null && smObj != null) {
                    orientationSensorLocal.orientationData = os
                }
                // The registered flag guards against a second registration of the listener, and
                // release uses the same flag.
                if (!orientationSensorLocal.registered && sensorObj != null) {
                    val sm = orientationSensorLocal.sensorManager
                    if (sm != null) {
                        orientationSensorLocal.registered = true
                        sm.registerListener(
                            orientationSensorLocal.listener, sensorObj,
                            SensorManager.SENSOR_DELAY_UI,
                        )
                    }
                }
                orientationSensor = orientationSensorLocal
            }
        }
    }

    /**
     * Returns the input texture unchanged once released, when the feature is off, or when
     * detection or rendering throws; otherwise it returns the texture of the pipeline's end
     * filter.
     */
    fun processFrame(tex: Int, renderFrameParams: EncodedFrame): Int {
        if (released) return tex
        if (!FeatureSupportChecker.getFileUtils2().isEnabled()) return tex
        if (renderThreadId != 0L) {
            Thread.currentThread().id
        }
        renderThreadId = Thread.currentThread().id

        try {
            val cvInfo = buildCameraInfo(renderFrameParams)
            // Mask loaders get the frame's detection info before the pipeline renders, so they can
            // act on this frame; the info may be null when detection did not run.
            for (r in modules) if (r is MaskLoader<*>) r.onFrame(cvInfo)
            hub.renderFrame(tex, renderFrameParams, cvInfo)
        } catch (t: Throwable) {
            t.printStackTrace()
            return tex
        }
        return hub.getModulesEndFilter2().getTextureId()
    }

    /**
     * Setting released first makes any later processFrame call return its input untouched.
     */
    override fun release() {
        released = true
        if (sensorEnabled) {
            if (orientationSensor != null) {
                val os = orientationSensor
                if (os!!.registered) os.unregister()
                os.unregister()
                os.sensorManager = null
                os.listener = null
                os.sensor = null
                if (os.handler != null) {
                    os.handler!!.getLooper().quit()
                }
                os.handler = null
                os.orientationData = null
            }
        }
        // Native detector resources are freed next, and the head-info cache is freed only when one
        // was created during body detection.
        faceDetector.processor().Release()
        val bd = bodyDetector
        bd.bodyLandHelper?.release()
        bd.headInfoCache?.release()
        // The texture pools go while a context is still current, and the dummy EGL made in init
        // goes last.
        oesTextureCache?.release()
        readbackTextureCache?.release()
        outputTextureCache?.release()
        eglWrapper?.releaseEgl()
    }

    /**
     * Returns null when face detection is not needed, its models are missing, or it is not ready
     * yet; body landmark detection can still produce a CMCVInfo on its own.
     */
    private fun buildCameraInfo(enc: EncodedFrame): CMCVInfo? {
        var orientationToApply = 0
        if (sensorEnabled && orientationState != null) {
            orientationToApply = orientationState!!.angle.toInt()
        }
        enc.sourceDataMode
        // With a sensor angle of 0 the frame's own degree is used; otherwise the rotation is 270
        // minus the angle, so an angle of 90 gives 180. restoreDegree is always the frame's own
        // degree.
        val degrees = intArrayOf(
            if (orientationToApply == 0) enc.sourceDataMode.degree() else 270 - orientationToApply,
            enc.sourceDataMode.degree(),
        )
        val rotateDegree = degrees[0]
        val restoreDegree = degrees[1]

        // Only after the module set changes is needFaceDetect worked out again: it becomes true if
        // any tracked module is a sticker, filter or makeup module, and the flag is cleared so
        // this runs once per change.
        if (moduleManager.hasBeautyModule) {
            moduleManager.hasBeautyModule = false
            val m = moduleManager
            var hit = false
            for (r in moduleManager.listeners) {
                if (r is StickerModule || r is FilterModule || r is IMakeupBeautyModule<*, *, *>) {
                    hit = true
                    break
                }
            }
            m.needFaceDetect = hit
        }

        var out: CMCVInfo? = null
        if (moduleManager.needFaceDetect && FeatureSupportChecker.isHairFeatureSupported()) {
            val fdHelper = faceDetector
            var hasSticker = false
            // Expression and eye classification are switched on only while an enabled sticker is
            // present.
            for (r in moduleManager.listeners) {
                if (r is StickerModule && r.isEnabled) {
                    hasSticker = true
                    break
                }
            }
            val singleFrame = singleFrameDetect
            val asyncDetect = asyncFaceDetect
            var hasMakeup = false
            // Any makeup filter that holds makeup turns off frame skipping on supported devices
            // below.
            for (r in modules) {
                if (r is MakeupModule<*, *, *>) {
                    val mf = r.makeupFilter
                    if (mf != null && mf.containMakeup()) {
                        hasMakeup = true
                        break
                    }
                }
            }

            val s = enc.scale
            val faceLimit = maxFaces
            if (fdHelper.faModel == null || fdHelper.fdModel == null) {
                StringBuilder().append("fd or fa model is invalid,fd:").append(fdHelper.fdModel).append(",fa:").append(fdHelper.faModel)
                out = null
            } else {
                run {
                    var initOk = true
                    // Model loading is posted once, with the loading flag as the guard; every
                    // frame until ready yields null detection info rather than blocking the render
                    // thread.
                    if (!fdHelper.loading && !fdHelper.ready) {
                        fdHelper.loading = true
                        TaskRunner.post(
                            2,
                            FaceDetectorInitTask(fdHelper),
                        )
                    }
                    if (!fdHelper.ready) initOk = false
                    if (!initOk) {
                        out = null
                    } else {
                        out = CMCVInfo()
                        out!!.setWidth(enc.width)
                        out.setHeight(enc.height)
                        out.restoreDegree = restoreDegree
                        out.setCameraDegree(rotateDegree)
                        out.setFrameData(enc.frameData)
                        out.isFrontCamera = enc.sourceDataMode.isFrontCamera
                        out.dataFormatType = enc.format
                        val fi = fdHelper.frameInfo()
                        fi.setFormat(enc.format)
                        fi.setWidth(enc.width)
                        fi.setHeight(enc.height)
                        fi.setDataPtr(ByteBuffer.wrap(enc.frameData).array())
                        fi.setDataLen(enc.frameData.size)
                        // Row stride in bytes: four bytes per pixel for formats 4 and 5, three for
                        // 24 and 25, one for the rest. A 640-wide format-4 frame gives 2560.
                        fi.setStep_(
                            when (enc.format) {
                                4, 5 -> enc.width * 4
                                17, 18 -> enc.width
                                24, 25 -> enc.width * 3
                                else -> enc.width
                            },
                        )
                        val fap = fdHelper.faceParams()
                        fap.setRotateDegree(rotateDegree)
                        fap.setPoseEstimationType(1)
                        fap.setRestoreDegree(restoreDegree)
                        fap.setFlipedShow(enc.sourceDataMode.isFrontCamera)
                        fap.setAsynchronousFaceDetect(asyncDetect)
                        fap.setBeautySwitch(false)
                        fap.setSkinSwitch(false)
                        fap.setWarpType(9)
                        fap.setWarpLevel1(0f)
                        fap.setWarpLevel2(0f)
                        fap.setFaceAlignmentVersion(2)
                        fap.setUse_npd(false)
                        fap.setMouth_sg(true)
                        fap.setMaxFaces(faceLimit)
                        fap.setExpressionSwitch(hasSticker)
                        fap.setEyeClassifySwitch(hasSticker)
                        out.detectExpress = hasSticker
                        fap.setFov(45.0)
                        fap.setzFar(2000.0)
                        fap.setzNear(0.01)
                        fap.setDetect_single_frame(singleFrame)
                        fap.setFaceWarpGradualSwitch(false)

                        // Supported devices use NPD acceleration, skip 0 frames when makeup is
                        // active or 2 when not, and set a frame interval of 15; other devices set
                        // an interval of 8.
                        if (DeviceChecker.isSupported(AppContextHolder.get())) {
                            fap.setNpdAccelerate(true)
                            val skipFrames = if (hasMakeup) 0 else 2
                            fap.setFrameSkip(skipFrames)
                            fap.getFaceParams().frame_interval_ = 15
                        } else {
                            fap.getFaceParams().frame_interval_ = 8
                        }

                        fap.setScaleFactor(s)
                        // Runs the native detector on the frame set up above and writes its
                        // results into the video info of out.
                        fdHelper.processor().ProcessFrame(
                            fdHelper.frameInfo().getFrame(),
                            fdHelper.faceParams().getVideoParams(),
                            out!!.getVideoInfo(),
                        )
                        out.adjustMMCVInfo(9)
                        // Face rig runs only when the function module, the helper and the light
                        // feature all allow it, and it shares the rotation and frame layout of the
                        // face pass.
                        if (FuncVersionRouter.funcModule.isFaceRigEnabled() &&
                            FacerigHelper.isUseFacerig() &&
                            FeatureSupportChecker.isLightFeatureSupported()
                        ) {
                            fdHelper.facerigParams().setRotateDegree(rotateDegree)
                            fdHelper.facerigParams().setRestoreDegree(restoreDegree)
                            fdHelper.facerigParams().setFlipedShow(enc.sourceDataMode.isFrontCamera)
                            val rf = fdHelper.faceRigFrameInfo()
                            rf.setFormat(enc.format)
                            rf.setWidth(enc.width)
                            rf.setHeight(enc.height)
                            rf.setDataPtr(enc.frameData)
                            rf.setDataLen(enc.frameData.size)
                            rf.setStep_(
                                when (enc.format) {
                                    4, 5 -> enc.width * 4
                                    17, 18 -> enc.width
                                    24, 25 -> enc.width * 3
                                    else -> enc.width
                                },
                            )
                            out.setSingleFaceRigInfo(
                                FacerigHelper.process(
                                    fdHelper.faceRigFrameInfo(), fdHelper.facerigParams(),
                                ),
                            )
                        }
                        // Segmentation is given the same rotation and camera facing as face
                        // detection, so its output lines up with the face results.
                        SegmentHelper.setIsFrontCamera(enc.sourceDataMode.isFrontCamera)
                        SegmentHelper.setRestoreDegree(restoreDegree)
                        SegmentHelper.setRotateDegree(rotateDegree)
                        out.scaleFactor = s
                    }
                }
            }

            lightningEngine.setWarpScaleFactor(enc.scale)
            // A null count, from skipped or not-ready detection, is reported as zero faces and
            // null face info, so the listener always hears once per frame while face detection is
            // needed.
            val nFaces = out?.videoInfo?.faces_attributes_?.size
            if (nFaces != null) {
                faceListener?.onFaceCount(nFaces)
                if (FeatureSupportChecker.isSkinFeatureSupported()) {
                    faceListener?.onFaces(out?.videoInfo?.facesinfo_)
                }
            } else {
                faceListener?.onFaceCount(0)
                if (FeatureSupportChecker.isSkinFeatureSupported()) {
                    faceListener?.onFaces(null)
                }
            }
        }

        out?.transBodyInfo = false
        // A change to the body modules resets needBodyDetect here and clears the change flag.
        if (moduleManager.bodyModulesChanged) {
            moduleManager.bodyModulesChanged = false
            for (m in moduleManager.listeners) { /* no-op */ }
            moduleManager.needBodyDetect = false
        }
        if (moduleManager.needBodyDetect &&
            FeatureSupportChecker.isFeatureSupported(SlimmingFeature.FEATURE_LONG_LEG)
        ) {
            for (m in moduleManager.listeners) { /* no-op */ }
            // Body landmarks reuse the face result when there is one, or else a new CMCVInfo, so
            // both kinds of data travel in a single object.
            if (bodyLandEnabled) {
                val bd = bodyDetector
                val cv = out ?: CMCVInfo()
                val pp = CMParamsInfo(5)
                if (bd.frameInfo == null) bd.frameInfo = CMFrameInfo()
                bd.frameInfo?.let { bf ->
                    bf.setFormat(enc.format)
                    bf.setWidth(enc.width)
                    bf.setHeight(enc.height)
                    bf.setDataPtr(ByteBuffer.wrap(enc.frameData).array())
                    bf.setDataLen(enc.frameData.size)
                    bf.setStep_(
                        when (enc.format) {
                            4, 5 -> enc.width * 4
                            17, 18 -> enc.width
                            24, 25 -> enc.width * 3
                            else -> enc.width
                        },
                    )
                }
                pp.setRotateDegree(rotateDegree)
                pp.setRestoreDegree(restoreDegree)
                pp.setFlipedShow(enc.sourceDataMode.isFrontCamera)
                pp.setUseTracking(true)
                // The post-info object is created once and reused, and the landmark pass writes
                // into it before it is attached to the body land data.
                if (bd.postInfo == null) bd.postInfo = BodyLandmarkPostInfo()
                bd.bodyLandHelper?.process(bd.frameInfo, pp, bd.postInfo)
                val bld: BodyLandData = cv.bodyLandData ?: run {
                    val fresh = BodyLandData()
                    cv.setBodyLandData(fresh)
                    fresh
                }
                bld.info = bd.postInfo
                if (bd.headInfoCache == null) bd.headInfoCache = HeadInfoCache()
                // Tells later consumers that this CMCVInfo carries body data; it is cleared above
                // on every frame that does not run this branch.
                cv.transBodyInfo = true
                out = cv
            }
        }
        return out
    }

}
