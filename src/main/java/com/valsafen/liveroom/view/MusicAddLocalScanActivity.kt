/*
 * Scans the device for local audio files behind a rotating radar screen and hands any found files
 * to MusicListManager before closing. onCreate injects ARouter fields and calls initView, which
 * registers for EventBus, wires the back and scan buttons, and starts a scan immediately when the
 * caller passed false for "extra_empty_data". A scan loads the files synchronously and then starts
 * a 3-second timer. When the timer finishes, a non-empty result is stored with RESULT_OK and the
 * page closes; an empty result brings back the idle screen with a toast. onDestroy unregisters
 * from EventBus, stops the radar and cancels the timer.
 */
package com.valsafen.liveroom.view

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import com.valsafen.base.view.BaseViewBindingActivity
import com.valsafen.common.utils.StatusBarHelper
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.common.utils.showToast
import com.valsafen.liveroom.R
import com.valsafen.liveroom.entity.MusicFile
import com.valsafen.liveroom.entity.message.LiveFinishEvent
import com.valsafen.liveroom.manager.MusicListManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import app.liveroom.binding.RoomMusicAddLocalScanBinding
import app.media.MusicScanner
import app.media.PermissionChecker
import com.alibaba.android.arouter.launcher.ARouter

class MusicAddLocalScanActivity: BaseViewBindingActivity<RoomMusicAddLocalScanBinding>(),
    EasyPermissions.PermissionCallbacks {
    /**
     * Created on the first scan and reused afterwards; calling start() again restarts the full 3
     * seconds.
     */
    private var countDownTimer: CountDownTimer? = null
    private var radarAnimation: Animation? = null

    /**
     * Decides what the scan button does: stop and leave while true, start a scan while false.
     */
    private var scanning: Boolean = false

    /**
     * Filled by loadAudioFiles and read only in the timer's onFinish to choose between success and
     * the empty state.
     */
    private var audioList: ArrayList<MusicFile> = arrayListOf()

    /**是否是从空的队列页面进入的*/
    private var emptyData: Boolean ? = true

    companion object {}

    override fun generateViewBinding(): RoomMusicAddLocalScanBinding {
        return RoomMusicAddLocalScanBinding.inflate(layoutInflater)
    }

    /**
     * The list returned by the scanner replaces the previous one, so a second scan never adds to
     * the first.
     */
    fun loadAudioFiles() {
        val musicFiles = MusicScanner.loadMusicFiles(this)
        audioList = musicFiles
    }

    fun startRadarAnimation() {
        // The animation is loaded once and cached; the linear interpolator keeps the rotation
        // speed constant.
        if (radarAnimation == null) {
            radarAnimation = AnimationUtils.loadAnimation(this, R.anim.room_radar_rotate)
            radarAnimation?.interpolator = LinearInterpolator()
        }
        viewBinding.radar.startAnimation(radarAnimation)
    }

    fun showScanning() {
        viewBinding.content.text = getString(R.string.live_room_scanning_device)
        viewBinding.scan.text = getString(R.string.live_room_stop_scanning)
        viewBinding.defaultLoad.visibility = View.GONE
        viewBinding.radarContainer.visibility = View.VISIBLE
        startRadarAnimation()
        scanning = true
        // The timer runs its callbacks on the main thread, and this method loads the files on that
        // same thread first, so onFinish always sees the filled list.
        startScanTimer()

        loadAudioFiles()
    }

    fun startScanTimer() {
        if (countDownTimer == null) {
            // 3000 ms in total with 1000 ms ticks; onTick does nothing, so only onFinish matters.
            countDownTimer = object : CountDownTimer(3000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    if (audioList.isNotEmpty()) {
                        MusicListManager.setPendingMusicList(audioList)
                        setResult(RESULT_OK)
                        finish()
                    } else {
                        viewBinding.content.text = getString(R.string.live_room_no_music_device)
                        viewBinding.scan.text = getString(R.string.live_room_scan_your_device)
                        viewBinding.defaultLoad.visibility = View.VISIBLE
                        viewBinding.radarContainer.visibility = View.GONE
                        clearRadarAnimation()
                        scanning = false
                        this@MusicAddLocalScanActivity.showToast(getString(R.string.live_room_device_music_empty))
                    }
                }
            }
        }
        countDownTimer?.start()
    }

    private fun cancelScanTimer() {
        countDownTimer?.cancel()
    }

    private fun clearRadarAnimation() {
        viewBinding.radar.clearAnimation()
    }

    /**
     * A simple denial changes nothing on screen; only a permanent denial opens the system settings
     * dialog.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

    }

    /**
     * EasyPermissions calls this method again once every permission for request 1001 is granted,
     * which rebinds the listeners; the user still has to tap scan to begin.
     */
    @AfterPermissionGranted(1001)
    fun initOnClick() {
        viewBinding.back.setSafeClickListener {
            finish()
        }

        viewBinding.scan.setSafeClickListener {
            if (!PermissionChecker.hasStoragePermission(this)) {
                // Android 13 and newer only need READ_MEDIA_AUDIO; older versions ask for read and
                // write access to external storage.
                val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arrayOf(android.Manifest.permission.READ_MEDIA_AUDIO)
                } else {
                    arrayOf(
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                }
                // If EasyPermissions already reports these permissions as granted, the request is
                // skipped and the tap goes on to scan.
                if (!EasyPermissions.hasPermissions(this@MusicAddLocalScanActivity, *permissions)) {
                    EasyPermissions.requestPermissions(
                        this@MusicAddLocalScanActivity,
                        "You need to enable read and write permissions in the settings",
                        1001,
                        *permissions
                    )
                    return@setSafeClickListener
                }
            }
            // Tapping during a scan stops it and closes the page without delivering any result.
            if (scanning) {
                showNoDeviceAndFinish()
            } else {
                showScanning()
            }
        }
    }

    fun initView() {
        StatusBarHelper.setStatusBarColor(this,Color.TRANSPARENT)
        StatusBarHelper.setLightStatusBar(this,true)
        EventBus.getDefault().register(this)
        // A missing extra defaults to true, so the screen waits for a tap.
        emptyData = intent.getBooleanExtra("extra_empty_data",true)

        initOnClick()



        // With false the scan starts at once, following the same steps as showScanning.
        emptyData?.let {
            if (!it){
                viewBinding.content.text = getString(R.string.live_room_scanning_device)
                viewBinding.scan.text = getString(R.string.live_room_stop_scanning)
                viewBinding.defaultLoad.visibility = View.GONE
                viewBinding.radarContainer.visibility = View.VISIBLE
                startRadarAnimation()
                scanning = true
                startScanTimer()

                loadAudioFiles()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied and the method annotated with request 1001.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Closes this page on the main thread whenever a LiveFinishEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveFinishEvent(event: LiveFinishEvent) {
        finish()
    }

    override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)
        // Injection runs before initView, which reads the intent extras.
        ARouter.getInstance().inject(this)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this)
        clearRadarAnimation()
        cancelScanTimer()
    }

    override fun hideTitleBar(): Boolean {
        return true
    }

    /**
     * 恢复无设备提示，关闭雷达动画，取消计时并退出页面
     */
    fun showNoDeviceAndFinish() {
        viewBinding.content.text = getString(R.string.live_room_no_music_device)
        viewBinding.scan.text = getString(R.string.live_room_scan_your_device)
        viewBinding.defaultLoad.visibility = View.VISIBLE
        viewBinding.radarContainer.visibility = View.GONE
        clearRadarAnimation()
        scanning = false
        // Cancelling the timer keeps a pending onFinish from calling setResult or finish after
        // this page has closed.
        cancelScanTimer()
        // setResult is never called on this path, so the caller receives RESULT_CANCELED.
        finish()
    }
}
