/*
 * Shows a settings screen with the current state of storage, camera, audio and Bluetooth, and lets
 * the user tap a row to request whichever one is not yet allowed. Each tap starts an Activity
 * Result launcher. Its callback either shows a refusal toast or asks PermissionViewModel to
 * re-check that state. The view model's LiveData is then rendered by the observers as status text.
 * Bluetooth takes two steps: bluetoothPermissionLiveData either opens the system enable-Bluetooth
 * dialog or, on Android 12+, first requests BLUETOOTH_CONNECT. Every status is re-checked in
 * onResume, so changes made elsewhere, such as in system settings, appear when the user returns.
 */
package com.valsafen.mine.view

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import mine.binding.PermissionSetBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.mine.R
import com.valsafen.mine.viewmodel.PermissionViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/mine/PermissionSetActivity")
@AndroidEntryPoint
class PermissionSetActivity : Hilt_PermissionSetActivity<PermissionSetBinding>() {
    /**
     * The viewModels delegate scopes the view model to this activity, so its LiveData values
     * survive configuration changes.
     */
    private val viewModel by viewModels<PermissionViewModel>()

    /**
     * The Activity Result API requires launchers to be registered before the activity is created,
     * which is why they are property initializers rather than being created inside the click
     * handlers.
     */
    private val filePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        // An empty result map can arrive when the request is interrupted; the storage state is
        // re-checked anyway so the text stays accurate.
        if (it.isNullOrEmpty()) {
            viewModel.checkFilePermissionStatus(this)
            return@registerForActivityResult
        }

        // A single denial shows the toast and skips the re-check. For example, if read images is
        // granted but WRITE_EXTERNAL_STORAGE is denied, only the toast appears, and the text keeps
        // its old value until the next onResume.
        it.forEach { entry ->
            if (!entry.value) {
                ContextUtils.showToast(this, getString(R.string.mine_user_refuse_permission))
                return@registerForActivityResult
            }
        }
        viewModel.checkFilePermissionStatus(this)
    }

    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        onCameraPermissionResult(this, it)
    }

    private val audioPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        onAudioPermissionResult(this, it)
    }

    /** 蓝牙连接权限启动器，用于在请求开启蓝牙前申请所需权限 */
    private val bluetoothConnectLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        onBluetoothConnectResult(this, it)
    }

    private val bluetoothEnableLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onBluetoothEnableResult(this, it)
    }

    /**
     * These helpers receive the activity explicitly; being in the class body, they can still reach
     * its private viewModel and launchers.
     */
    companion object {
        private fun onAudioPermissionResult(activity: PermissionSetActivity, isGranted: Boolean) {
            if (isGranted) {
                activity.viewModel.checkAudioPermissionStatus(activity)
            } else {
                ContextUtils.showToast(activity, activity.getString(R.string.mine_user_refuse_permission))
            }
        }

        private fun onCameraPermissionResult(activity: PermissionSetActivity, isGranted: Boolean) {
            if (isGranted) {
                activity.viewModel.checkCameraPermissionStatus(activity)
            } else {
                ContextUtils.showToast(activity, activity.getString(R.string.mine_user_refuse_permission))
            }
        }

        /**
         * Once connect permission is granted, this goes straight to the system enable-Bluetooth
         * dialog, so the user does not have to tap again.
         */
        private fun onBluetoothConnectResult(activity: PermissionSetActivity, isGranted: Boolean) {
            if (isGranted)
                activity.bluetoothEnableLauncher
                    .launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
            else ContextUtils.showToast(activity, activity.getString(R.string.mine_user_refuse_permission))
        }

        /**
         * Only RESULT_OK triggers a re-check; if the user cancels, the Bluetooth text is left
         * unchanged until the next onResume.
         */
        private fun onBluetoothEnableResult(activity: PermissionSetActivity, it: ActivityResult) {
            if (it.resultCode == Activity.RESULT_OK)
                activity.viewModel.isOpenBluetooth(activity)
        }
    }

    /**
     * Views and observers are wired here, but the first status checks run in onResume, which
     * follows onCreate, so observers are already attached when the first values are posted.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        initView()
        bindPermissionClicks()
        observeLiveData()
    }

    override fun onResume() {
        super.onResume()
        refreshPermissionStatus()
    }

    private fun initView() {
        titleBar.setTitle(getString(R.string.mine_permission_set))
    }

    private fun bindPermissionClicks() {
        // 点击蓝牙权限
        viewBinding.bluetoothPermissionLayout.setSafeClickListener {
            // A null value, meaning not yet checked, counts as not on, so the tap still starts a
            // check.
            if (viewModel.bluetoothStatusLiveData.value != true) {
                viewModel.checkBluetoothPermissionStatus(this)
            }
        }

        // 点击存储权限
        viewBinding.filePermissionLayout.setSafeClickListener {
            if (viewModel.filePermissionLiveData.value != true) {
                // On API 29 and below, the write permission is requested together with the
                // image-read permission; newer versions request only the read permission.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    // android 10及以下还需要申请写存储权限
                    filePermissionLauncher
                        .launch(
                            arrayOf(
                                viewModel.getReadImagePermission(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        )
                } else {
                    filePermissionLauncher
                        .launch(
                            arrayOf(
                                viewModel.getReadImagePermission()
                            )
                        )
                }
            }
        }

        // 点击拍摄权限
        viewBinding.cameraPermissionLayout.setSafeClickListener {
            // A row whose permission is already granted ignores taps, so the system dialog is
            // never shown for something already allowed.
            if (viewModel.cameraPermissionLiveData.value != true) {
                cameraPermissionLauncher
                    .launch(
                        Manifest.permission.CAMERA
                    )
            }
        }

        // 点击音频权限
        viewBinding.audioPermissionLayout.setSafeClickListener {
            if (viewModel.audioPermissionLiveData.value != true) {
                audioPermissionLauncher
                    .launch(
                        Manifest.permission.RECORD_AUDIO
                    )
            }
        }
    }

    private fun observeLiveData() {
        // 存储权限
        viewModel.filePermissionLiveData
            .observe(this, Observer { isGranted ->
                setStatusText(viewBinding.filePermissionText, isGranted)
            })

        // 拍摄权限
        viewModel.cameraPermissionLiveData
            .observe(this, Observer { isGranted ->
                setStatusText(viewBinding.cameraPermissionText, isGranted)
            })

        // 音频权限
        viewModel.audioPermissionLiveData
            .observe(this, Observer { isGranted ->
                setStatusText(viewBinding.audioPermissionText, isGranted)
            })

        // 观察蓝牙状态变化
        viewModel.bluetoothStatusLiveData
            .observe(this, Observer {
                // Bluetooth shows open or closed rather than allowed or not allowed, so it does
                // not use setStatusText.
                viewBinding.bluetoothPermissionText.text =
                    if (it) getString(R.string.mine_bluetooth_open) else getString(R.string.mine_bluetooth_close)
            })

        // 观察蓝牙权限状态变化
        viewModel.bluetoothPermissionLiveData
            .observe(this@PermissionSetActivity, Observer {
                try {
                    // 已有权限时请求开启蓝牙
                    if (it) {
                        // When the value is false on versions before Android 12, neither branch
                        // runs and nothing is launched.
                        bluetoothEnableLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                    } else if (viewModel.isAndroidS()) {
                        // android 12+需要获取授权
                        bluetoothConnectLauncher.launch(Manifest.permission.BLUETOOTH_CONNECT)
                    }
                } catch (e: Exception) {
                }
            })
    }

    /**
     * 刷新权限状态，在onResume时再次检查权限
     */
    fun refreshPermissionStatus() {
        // These four checks repopulate the LiveData the observers render; they run on each resume,
        // including the first.
        viewModel.checkFilePermissionStatus(this)
        viewModel.checkAudioPermissionStatus(this)
        viewModel.checkCameraPermissionStatus(this)
        // The same isOpenBluetooth call also runs after the enable dialog returns RESULT_OK.
        viewModel.isOpenBluetooth(this)
    }

    override fun generateViewBinding(): PermissionSetBinding {
        // The base class uses this binding as viewBinding, which is already available when
        // bindPermissionClicks and observeLiveData run.
        return PermissionSetBinding.inflate(layoutInflater)
    }

    /**
     * Shared by the storage, camera and audio observers, this maps a granted flag to one of two
     * localized labels.
     */
    fun setStatusText(textView: TextView, isGranted: Boolean) {
        textView.text = if (isGranted) {
            getString(R.string.mine_permission_allow)
        } else {
            getString(R.string.mine_permission_not_allow)
        }
    }
}
