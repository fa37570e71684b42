/*
 * Runs a CameraX preview with a photo button and saves each shot as a JPEG through MediaStore. It
 * then hands the image URI and lens to the activity-scoped AnchorCameraViewModel for a "preview"
 * screen, or opens the "album" screen instead. Control starts in onResume, which asks
 * PermissionViewModel for the file/camera permission state; its LiveData observer either launches
 * the permission request or calls startCamera. startCamera loads the ProcessCameraProvider once
 * and then binds Preview and ImageCapture in bindCamera. Lens switching, flash, tap-to-focus,
 * pinch zoom and orientation tracking all act on the shared camera and imageCapture fields, so
 * they do nothing until a bind has filled them.
 */
package com.valsafen.mine.view.fragment

import android.Manifest.permission.CAMERA
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.ContentValues
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.ScaleGestureDetector
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.concurrent.futures.await
import androidx.core.view.GestureDetectorCompat
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.ImmersionBarExt
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.mine.R
import com.valsafen.mine.viewmodel.AnchorCameraViewModel
import com.valsafen.mine.viewmodel.PermissionViewModel
import com.valsafen.mine.widget.CircleStrokeDrawable
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.launch
import logging.TagLogger
import mine.binding.FragmentAnchorCameraBinding

/**
 * The "type" argument picks the mode: "identity" shows the mask and hint overlay and prefers the
 * front lens; any other value, or none, hides them and prefers the back lens.
 */
@AndroidEntryPoint
class AnchorCameraFragment: Hilt_AnchorCameraFragment() {

    private lateinit var viewBinding: FragmentAnchorCameraBinding
    // ViewModel
    private val viewModel: AnchorCameraViewModel by activityViewModels()
    /**
     * Fragment-scoped, unlike viewModel; its fileCameraPermissionLiveData drives camera start-up
     * and gates every button except close, where a null value counts as not granted.
     */
    private val permissionViewModel: PermissionViewModel by viewModels()

    // CameraProvider
    private var lensFacing: Int = CameraSelector.LENS_FACING_FRONT
    /**
     * Replaced with a fresh instance on every bindCamera call, so flash mode and target rotation
     * set on it last only until the next bind or lens switch.
     */
    private var imageCapture: ImageCapture? = null
    /**
     * Set by bindToLifecycle and cleared in onDestroyView; startCamera treats null as needing a
     * bind, and focus and zoom handlers skip their work while it is null.
     */
    private var camera: Camera? = null
    /**
     * Loaded once in startCameraAsync and kept when the view is recreated, so a later startCamera
     * only rebinds instead of loading it again.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Created in initView for each new view and shut down in onDestroyView; takePicture runs its
     * save callbacks on it, off the main thread.
     */
    private lateinit var cameraExecutor: ExecutorService
    private val TAG = AnchorCameraFragment::class.java.simpleName

    /**
     * Read from the arguments on each access; an absent value gives an empty string, which is
     * handled like any non-"identity" type.
     */
    private val cameraType: String get() = arguments?.getString("type") ?: ""

    /**
     * 绘制取景框内浮动对焦框
     */
    private val gestureDetector: GestureDetectorCompat by lazy {
        // onDown must return true, otherwise the detector does not follow the rest of the gesture
        // and onSingleTapUp never fires.
        GestureDetectorCompat(mActivity, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent) = true

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                camera?.let { cam ->
                    val meteringPointFactory = viewBinding.viewFinder.meteringPointFactory
                    // The factory maps the tap's view coordinates into the camera's metering
                    // space, so the focus region follows the touch.
                    val meteringPoint = meteringPointFactory.createPoint(e.x, e.y)
                    val meteringAction = FocusMeteringAction.Builder(meteringPoint).build()
                    cam.cameraControl.startFocusAndMetering(meteringAction)
                    showFocusRing(e.x, e.y)
                }
                return true
            }
        })
    }

    /**
     * 缩放
     */
    private val scaleGestureDetector: ScaleGestureDetector by lazy {
        ScaleGestureDetector(
            mActivity,
            object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    camera?.let {
                        val currentZoom = it.cameraInfo.zoomState.value?.zoomRatio ?: 1f
                        // The new ratio is the current one times the pinch factor, e.g. 2.0 with a
                        // factor of 1.1 asks for 2.2; with no zoom state yet the current ratio
                        // counts as 1.
                        it.cameraControl.setZoomRatio(currentZoom * detector.scaleFactor)
                    }
                    return true
                }
            })
    }

    /**
     * 监听屏幕方向改变
     */
    private val orientationListener: OrientationEventListener by lazy {
        object : OrientationEventListener(mActivity) {
            override fun onOrientationChanged(orientation: Int) {
                imageCapture?.let { capture ->
                    // 忽略手机水平放置的情况
                    if (orientation == ORIENTATION_UNKNOWN) return
                    // Device tilt in degrees maps to the opposite Surface rotation, e.g. 100 gives
                    // ROTATION_270 and 200 gives ROTATION_180, while 315 to 359 and 0 to 44 fall
                    // to ROTATION_0.
                    val rotation = when (orientation) {
                        in (45 until 135) -> Surface.ROTATION_270
                        in (135 until 225) -> Surface.ROTATION_180
                        in (225 until 315) -> Surface.ROTATION_90
                        else -> Surface.ROTATION_0
                    }
                    // Only the capture's target rotation follows the device, so saved photos get
                    // the current orientation while the preview keeps the rotation it was bound
                    // with.
                    capture.targetRotation = rotation
                }
            }
        }
    }

    /*权限处理*/
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { permissions -> onPermissionResult(permissions) }

    companion object {
        /**
         * Stores type under the "type" key that cameraType reads back.
         */
        fun newInstance(type: String): AnchorCameraFragment {
            val fragment = AnchorCameraFragment()
            val bundle = Bundle().apply {
                putString("type", type)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentAnchorCameraBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The executor belongs to this view; initView makes a new one when the view is created
        // again. Clearing camera makes the next startCamera rebind to the new view.
        cameraExecutor.shutdown()
        camera = null
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so permissions granted or revoked in system settings while the
        // user was away are picked up; the observer in observePermissions reacts to the new state.
        checkPermissions()
    }

    override fun onStart() {
        super.onStart()
        // Before the first bind there is no ImageCapture to rotate; for the first bind, bindCamera
        // itself enables the listener.
        if (imageCapture != null) orientationListener.enable()
    }

    override fun onStop() {
        super.onStop()
        if (imageCapture != null) orientationListener.disable()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 初始化视图
        initView()
        setupClickListeners()
        observePermissions()
    }

    private fun onPermissionResult(permissions: Map<String, Boolean>) {
        // 是否有未授权的权限
        val isDenied = permissions.values.any { !it }
        // An empty map counts as not denied and falls through to startCamera; one refusal among
        // several permissions is enough to show the toast and leave.
        if (permissions.isNotEmpty() && isDenied) {
            // 权限被拒绝，显示提示或处理
            ContextUtils.showToast(mActivity, mActivity.getString(R.string.mine_user_refuse_permission))
            // Leaves through the activity ViewModel, since the camera cannot run without these
            // permissions.
            viewModel.onBackPressedActivity()
            return
        }
        try {
            // 所有权限均被允许，初始化相机
            startCamera()
        } catch (e: IllegalStateException) {
        }

    }

    private fun initView() {
        // 适配导航栏边距
        val layoutParams =
            viewBinding.mineTitleBar.layoutParams as ViewGroup.MarginLayoutParams
        // Pushes the title bar below the status bar, plus a 14dp gap.
        layoutParams.topMargin =
            ImmersionBarExt.getStatusBarHeight(mActivity) + ContextUtils.dpToPxScreen(14f).toInt()
        viewBinding.mineTitleBar.layoutParams = layoutParams

        // 当前相机是身份证
        if (cameraType == "identity") {
            viewBinding.mineIvMask.visibility = View.VISIBLE
            viewBinding.mineTvHint.visibility = View.VISIBLE
        } else {
            viewBinding.mineIvMask.visibility = View.GONE
            viewBinding.mineTvHint.visibility = View.GONE
        }

        // 初始禁用按钮
        viewBinding.mineIvTurn.isEnabled = false
        // Both stay disabled until a bind: the turn button until updateSwitchEnabled finds two
        // lenses, the flash button until the bound camera reports a flash unit.
        viewBinding.mineIvFlashLamp.isEnabled = false
        // 相机线程
        cameraExecutor = Executors.newSingleThreadExecutor()
    }

    private fun setupClickListeners() {
        // 添加拍照按钮的点击监听器
        viewBinding.mineIvTakePhoto.setSafeClickListener {
            // 如果无文件权限 不做处理
            if (permissionViewModel.fileCameraPermissionLiveData.value != true) return@setSafeClickListener
            // Null until the first bind, so taps before then are ignored.
            val imageCapture = imageCapture ?: return@setSafeClickListener

            // 创建时间戳命名的MediaStore条目
            val name = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)
                .format(System.currentTimeMillis())

            // 创建MediaStore条目参数
            val contentValues = ContentValues().apply {
                // The name has millisecond precision, so two shots within the same second still
                // get different names.
                put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                // RELATIVE_PATH is only set from API 29 on, which is what greater than P selects;
                // older versions get no folder set here.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    put(MediaStore.Images.Media.RELATIVE_PATH,
                        "Pictures/${mActivity.getString(R.string.mine_app_name)}")
                }
            }
            // 用参数创建带选项的ImageCapture输出
            val metadata = ImageCapture.Metadata().apply {
                // Mirror when using the front camera
                isReversedHorizontal = lensFacing == CameraSelector.LENS_FACING_FRONT
            }

            // Writes the JPEG straight into a new MediaStore image entry rather than to a file
            // path, and carries the mirror flag for front-camera shots.
            val outputOptions = ImageCapture.OutputFileOptions
                .Builder(mActivity.contentResolver,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues)
                .setMetadata(metadata)
                .build()

            // 设置拍照监听器并响应结果
            imageCapture.takePicture(
                outputOptions,
                cameraExecutor,
                object : ImageCapture.OnImageSavedCallback {

                    // A failed capture is only logged; nothing is shown to the user, and the
                    // button can be tapped again.
                    override fun onError(exc: ImageCaptureException) {
                       TagLogger.debug(TAG, "Photo capture failed: ${exc.message}")
                    }

                    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                        // savedUri points to the new MediaStore entry; without it no navigation
                        // happens.
                        val savedUri = output.savedUri
                        if (savedUri != null) {
                            TagLogger.trace(TAG, "Photo capture succeeded: $savedUri")
                            // 跳转到预览图片界面
                            viewModel.navigationFragment(
                                "preview", savedUri.toString(), lensFacing)
                        }
                    }
                }
            )
        }

        // 相册按钮
        viewBinding.mineIvAlbum.setSafeClickListener {
            // 如果无文件权限 不做处理
            if (permissionViewModel.fileCameraPermissionLiveData.value != true) return@setSafeClickListener
            // Opens the album through the same activity ViewModel that handles preview navigation.
            viewModel.navigationFragment("album")
        }

        // 响应主播点击“翻转”按钮
        viewBinding.mineIvTurn.setSafeClickListener {
            // 如果无文件权限 不做处理
            if (permissionViewModel.fileCameraPermissionLiveData.value != true) return@setSafeClickListener
            // No provider means startCameraAsync has not finished, so there is nothing to rebind
            // yet.
            if (cameraProvider == null) return@setSafeClickListener
            // 切换前后摄像头
            lensFacing = if (lensFacing == CameraSelector.LENS_FACING_BACK) {
                CameraSelector.LENS_FACING_FRONT
            } else {
                CameraSelector.LENS_FACING_BACK
            }
            // 重新启动相机
            bindCamera()
        }

        // 响应关闭按钮点击事件
        viewBinding.mineIvCameraClose.setSafeClickListener {
            viewModel.onBackPressedActivity()
        }

        // 响应主播点击“闪光灯”按钮
        viewBinding.mineIvFlashLamp.setSafeClickListener {
            // 如果无文件权限 不做处理
            if (permissionViewModel.fileCameraPermissionLiveData.value != true) return@setSafeClickListener
            val capture = imageCapture ?: return@setSafeClickListener
            val mode = capture.flashMode
            // Any mode other than ON switches to ON, and ON switches to OFF; since bindCamera
            // starts each new ImageCapture with flash OFF, a lens switch also resets this toggle.
            val nextFlashMode = if (mode == ImageCapture.FLASH_MODE_ON) ImageCapture.FLASH_MODE_OFF else ImageCapture.FLASH_MODE_ON
            capture.flashMode = nextFlashMode
            setFlashIconMode(nextFlashMode)
        }
        // 监听预览视图的触摸事件(单击对焦/缩放)
        viewBinding.viewFinder.setOnTouchListener { _, event -> onPreviewTouch(event) }
    }

    /**
     * 预览页面触摸事件处理
     */
    private fun onPreviewTouch(event: MotionEvent): Boolean {
        //  先检测缩放手势
        val scaleHandled = scaleGestureDetector.onTouchEvent(event)
        // The scale detector sees every event first so it can track pointers; single taps are
        // passed on only while no pinch is running, which keeps a pinch from also moving focus.
        return if (!scaleGestureDetector.isInProgress) {
            // 仅当不在缩放状态时才处理其他手势
            gestureDetector.onTouchEvent(event)
        } else {
            // 如果在缩放状态，返回缩放手势的处理结果
            scaleHandled
        }
    }

    private fun observePermissions() {
        // Fires on every new state from checkPermissions, so a resume with permissions still
        // missing asks again, while a resume with them granted calls startCamera, which skips work
        // already done.
        permissionViewModel.fileCameraPermissionLiveData.observe(viewLifecycleOwner) {
            if (!it) {
                // Up to API 29, write access to shared storage is also requested; newer versions
                // ask only for image read and camera.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    permissionLauncher.launch(
                        arrayOf(
                            WRITE_EXTERNAL_STORAGE,
                            permissionViewModel.getReadImagePermission(),
                            CAMERA
                        )
                    )
                } else {
                    permissionLauncher.launch(
                        arrayOf(
                            permissionViewModel.getReadImagePermission(),
                            CAMERA
                        )
                    )
                }
            } else {
                try {
                    // 所有权限均被允许，初始化相机
                    startCamera()
                } catch (e: IllegalStateException) {
                }
            }
        }
    }


    /**
     * 聚焦框消失动画结束监听器
     */
    private fun onFocusAnimationEnd(animation: DynamicAnimation<*>, canceled: Boolean, value: Float, velocity: Float) {
        // 动画结束后隐藏聚焦框
        val focusPoint = viewBinding.mineIvFocusPoint
        // Starts from wherever the appear spring left alpha and fades the ring to 0 with a soft,
        // non-bouncing spring, so the ring shows only briefly after each tap.
        SpringAnimation(focusPoint, DynamicAnimation.ALPHA, 0f)
            .apply {
                spring.stiffness = 100f
                spring.dampingRatio = SpringForce.DAMPING_RATIO_NO_BOUNCY
            }.start()
    }

    /**
     * 启动相机
     */
    private fun startCameraAsync() {
        // Without a front or back lens the camera stays off (the album still works): the throw
        // below comes after startCamera has returned, past its callers' catch.
        lifecycleScope.launch(kotlinx.coroutines.CoroutineExceptionHandler { _, e -> if (e !is IllegalStateException) throw e }) {
            // 初始化CameraProvider
            val cameraProviderFuture = ProcessCameraProvider.getInstance(mActivity)
            // 等待实例加载完成
            cameraProvider = cameraProviderFuture.await()

            // 选择摄像头 (身份证优先前置摄像头, 否则优先后置摄像头)
            lensFacing = if (cameraType == "identity") {
                lensFacing = when {
                    hasFrontCamera() -> CameraSelector.LENS_FACING_FRONT
                    hasBackCamera() -> CameraSelector.LENS_FACING_BACK
                    else -> throw IllegalStateException("Back and front camera are unavailable")
                }
                lensFacing
            } else {
                lensFacing = when {
                    hasBackCamera() -> CameraSelector.LENS_FACING_BACK
                    hasFrontCamera() -> CameraSelector.LENS_FACING_FRONT
                    else -> throw IllegalStateException("Back and front camera are unavailable")
                }
                lensFacing
            }
            // 更新按钮状态
            updateSwitchEnabled()
            // 绑定用例到生命周期
            bindCamera()
        }
    }

    /**
     * 绑定用例到生命周期
     */
    private fun bindCamera() {
        // Without a provider nothing can be bound; startCamera loads it first.
        val provider = cameraProvider ?: return
        // The display is null while the view is not attached, in which case ROTATION_0 is used
        // until the orientation listener updates the capture.
        val rotation = viewBinding.viewFinder.display?.rotation ?: Surface.ROTATION_0
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(lensFacing)
            .build()
        // Preview
        val preview = Preview.Builder().setTargetRotation(rotation).build()
        // ImageCapture
        imageCapture = ImageCapture
            .Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setFlashMode(ImageCapture.FLASH_MODE_OFF)
            .setTargetRotation(rotation)
            .build()

        // 必须在重新绑定用例之前解绑
        provider.unbindAll()
        // Binding errors are only logged, and the buttons stay as they were; the orientation
        // listener below is enabled either way.
        try {
            // 绑定用例到生命周期 (Preview, ImageCapture)
            camera = provider.bindToLifecycle(
                this, cameraSelector, preview, imageCapture)
            // 设置Preview的Surface提供者
            preview.setSurfaceProvider(viewBinding.viewFinder.surfaceProvider)
            // 启动聚焦中心
            startFocusAtCenter()
            // The flash button is enabled only for a lens with a flash unit, and the torch and
            // icon are set to off to match the OFF mode the new ImageCapture starts with.
            val hasFlash = camera?.cameraInfo?.hasFlashUnit() ?: false
            setFlashEnabled(hasFlash)
            camera?.cameraControl?.enableTorch(false)
            setFlashIconMode(ImageCapture.FLASH_MODE_OFF)
        } catch(e: Exception) {
            TagLogger.debug(TAG, "Use case binding failed---->${e.message}")
        }

        orientationListener.enable()
    }

    private fun checkPermissions() {
        // The result arrives through fileCameraPermissionLiveData rather than as a return value.
        permissionViewModel.checkFileCameraPermissionStatus(mActivity)
    }

    // 检查是否有后置摄像头
    private fun hasBackCamera(): Boolean {
        // False while the provider is not loaded; a CameraInfoUnavailableException from hasCamera
        // is caught by updateSwitchEnabled.
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false
    }

    // 检查是否有前置摄像头
    private fun hasFrontCamera(): Boolean {
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false
    }

    /**
     * 初始化相机
     */
    private fun startCamera() {
        // 必须在主线程执行
        if (cameraProvider == null) {
            // On the first start the provider is loaded in a coroutine; posting to the view delays
            // the work until the view's message queue runs it.
            viewBinding.viewFinder.post { startCameraAsync() }
        } else if (camera == null) {
            // The provider is loaded but no camera is bound, e.g. after the view was recreated, so
            // only a rebind is needed; if camera is already set nothing happens, so repeated
            // resumes do not rebind.
            viewBinding.viewFinder.post {
                updateSwitchEnabled()
                bindCamera()
            }
        }
    }

    /**
     * 默认中心聚焦
     */
    private fun startFocusAtCenter() {
        // Runs after each bind so the camera starts focused on a fixed point; on a 1080-pixel-wide
        // screen the point is (540, 540) in view coordinates.
        camera?.let {
            //设置对焦点（横纵坐标均取屏幕宽度的一半）
            val point = viewBinding.viewFinder.meteringPointFactory.createPoint(
                resources.displayMetrics.widthPixels / 2f,resources.displayMetrics.widthPixels / 2f
            )
            val action = FocusMeteringAction.Builder(
                point
            ).build()
            it.cameraControl.startFocusAndMetering(action)
        }
    }

    /**
     *   显示聚焦圈动画
     */
    private fun showFocusRing(x: Float, y: Float) {
        // 创建圆形轮廓Drawable
        val strokeDrawable = CircleStrokeDrawable()
        // The ring's stroke is 3dp converted to pixels for this screen.
        strokeDrawable.updateStrokeWidth(ContextUtils.dpToPxScreen(3f))

        // 获取聚焦点视图
        val focusPoint = viewBinding.mineIvFocusPoint

        // 创建聚焦点动画
        val alphaAnim = SpringAnimation(focusPoint, DynamicAnimation.ALPHA, 1f)
            .apply {
                // Stiff, lightly damped springs make the ring overshoot a little as it settles
                // from 1.5x scale and 0 alpha to full size and opacity.
                spring.stiffness = 800f
                spring.dampingRatio = 0.35f
            }
            .addEndListener{animation, canceled, value, velocity ->
                onFocusAnimationEnd(animation, canceled, value, velocity)
            }

        // Only the alpha spring has an end listener, so the fade-out in onFocusAnimationEnd starts
        // when the fade-in settles, whatever the scale springs are doing.
        val scaleXAnim = SpringAnimation(focusPoint, DynamicAnimation.SCALE_X, 1f)
            .apply {
                spring.stiffness = 800f
                spring.dampingRatio = 0.35f
            }

        val scaleYAnim = SpringAnimation(focusPoint, DynamicAnimation.SCALE_Y, 1f)
            .apply {
                spring.stiffness = 800f
                spring.dampingRatio = 0.35f
            }

        focusPoint.apply {
            background = strokeDrawable
            visibility = View.VISIBLE
            // Centres the ring on the tap, e.g. a tap at x = 300 with a 120-pixel-wide ring gives
            // translationX 240.
            translationX = x - width / 2f
            translationY = y - height / 2f
            // The start values are reset before the springs run, so each tap restarts the appear
            // animation from transparent and enlarged.
            alpha = 0f
            scaleX = 1.5f
            scaleY = 1.5f
        }

        // 启动动画序列
        alphaAnim.start()
        scaleXAnim.start()
        scaleYAnim.start()
    }

    /**
     * 更新切换按钮状态
     */
    private fun updateSwitchEnabled() {
        try {
            // Switching needs both lenses; with only one, the button stays disabled.
            viewBinding.mineIvTurn.isEnabled = hasBackCamera() && hasFrontCamera()
        } catch (e: CameraInfoUnavailableException) {
            viewBinding.mineIvTurn.isEnabled = false
        }
    }

    /**
     * 设置闪光灯启用状态
     */
    private fun setFlashEnabled(enabled: Boolean) {
        // Called after each bind with whether the bound camera has a flash unit.
        viewBinding.mineIvFlashLamp.isEnabled = enabled
    }

    /**
     * 配置闪光灯图标
     */
    private fun setFlashIconMode(mode: Int){
        // Only FLASH_MODE_ON shows the open icon; every other mode shows the closed one.
        viewBinding.mineIvFlashLamp.setImageResource(if (mode == ImageCapture.FLASH_MODE_ON) {
            R.drawable.mine_icon_anchor_flash_lamp_open
        }else {
            R.drawable.mine_icon_anchor_flash_lamp_close
        })
    }
}
