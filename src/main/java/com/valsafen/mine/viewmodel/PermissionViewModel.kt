/*
 * Checks runtime permission grants and the Bluetooth adapter state, and publishes each result as a
 * Boolean on its own LiveData for observers. Each check method picks the permission set for the
 * running API level and passes it to checkPermission. It then posts the outcome with postValue,
 * which delivers it to observers later on the main thread. The ViewModel keeps no state apart from
 * these LiveData holders, so checks can be called in any order and repeated to refresh a result.
 */
package com.valsafen.mine.viewmodel

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.ChecksSdkIntAtLeast
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PermissionViewModel : ViewModel() {

    private val _filePermissionLiveData = MutableLiveData<Boolean>()
    val filePermissionLiveData: LiveData<Boolean>
        get() = _filePermissionLiveData

    private val _cameraPermissionLiveData = MutableLiveData<Boolean>()
    val cameraPermissionLiveData: LiveData<Boolean>
        get() = _cameraPermissionLiveData

    private val _audioPermissionLiveData = MutableLiveData<Boolean>()
    val audioPermissionLiveData: LiveData<Boolean>
        get() = _audioPermissionLiveData

    private val _bluetoothPermissionLiveData = MutableLiveData<Boolean>()
    val bluetoothPermissionLiveData: LiveData<Boolean>
        get() = _bluetoothPermissionLiveData

    private val _bluetoothStatusLiveData = MutableLiveData<Boolean>()
    val bluetoothStatusLiveData: LiveData<Boolean>
        get() = _bluetoothStatusLiveData


    /**
     * Combined result of the image read permission plus CAMERA. It is kept apart from the
     * file-only and camera-only results, so one observer can wait for both grants together.
     */
    private val _fileCameraPermissionLiveData = MutableLiveData<Boolean>()
    val fileCameraPermissionLiveData: LiveData<Boolean>
        get() = _fileCameraPermissionLiveData


    fun checkAudioPermissionStatus(context: Context) {
        _audioPermissionLiveData.postValue(
            checkPermission(context, Manifest.permission.RECORD_AUDIO)
        )
    }

    /**
     * From API 31 (Build.VERSION_CODES.S), both BLUETOOTH and BLUETOOTH_CONNECT must be granted
     * for true. Below API 31, only BLUETOOTH is checked.
     */
    fun checkBluetoothPermissionStatus(context: Context) {
        _bluetoothPermissionLiveData.postValue(
            if (isAndroidS()) {
                checkPermission(
                    context,
                    Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT
                )

            } else {
                checkPermission(context, Manifest.permission.BLUETOOTH)
            }

        )

    }

    fun checkCameraPermissionStatus(context: Context) {
        _cameraPermissionLiveData.postValue(
            checkPermission(context, Manifest.permission.CAMERA)
        )

    }

    fun checkFileCameraPermissionStatus(
        context: Context,

        ) {
        // API 29 and below also require WRITE_EXTERNAL_STORAGE. For example, on API 30 only
        // READ_EXTERNAL_STORAGE and CAMERA are checked, and on API 33 the read permission becomes
        // READ_MEDIA_IMAGES.
        if (Build.VERSION.SDK_INT <= 29) {
            _fileCameraPermissionLiveData.postValue(
                checkPermission(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    getReadImagePermission(),
                    Manifest.permission.CAMERA
                )
            )
        } else {
            _fileCameraPermissionLiveData.postValue(
                checkPermission(
                    context,
                    getReadImagePermission(),
                    Manifest.permission.CAMERA
                )
            )
        }


    }

    fun checkFilePermissionStatus(
        context: Context,
    ) {
        // Same API split as the combined check above, but without CAMERA.
        if (Build.VERSION.SDK_INT <= 29) {
            _filePermissionLiveData.postValue(
                checkPermission(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    getReadImagePermission(),
                )
            )
        } else {
            _filePermissionLiveData.postValue(
                checkPermission(
                    context,
                    getReadImagePermission()
                )
            )

        }
    }


    /**
     * Stops at the first permission that is not granted and returns false without checking the
     * rest. If no permissions are passed, the loop does nothing and the result is true.
     */
    fun checkPermission(context: Context, vararg permissionArray: String): Boolean {
        permissionArray.forEach {
            val result = ContextCompat.checkSelfPermission(context, it)
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * API 32 (S_V2) and below use READ_EXTERNAL_STORAGE. API 33 and above use READ_MEDIA_IMAGES.
     */
    fun getReadImagePermission(): String {
        return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            Manifest.permission.READ_EXTERNAL_STORAGE
        } else {
            Manifest.permission.READ_MEDIA_IMAGES
        }
    }

    /**
     * The annotation lets lint treat a true result from this method as an API 31 version guard.
     */
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.S)
    fun isAndroidS() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    fun isOpenBluetooth(context: Context) {
        val bluetoothManager: BluetoothManager =
            context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        // A device without a Bluetooth adapter yields a null adapter, which is reported as false.
        _bluetoothStatusLiveData.postValue(bluetoothManager.adapter?.isEnabled ?: false)

    }


}
