/*
 * Shows the ongoing call as a small overlay window at the bottom-end of the screen, with the
 * shared video view from CallViewManager inside it. onCreate registers a local broadcast receiver
 * and builds the window parameters once. Each start command inflates a fresh window and moves the
 * video view into it. Dragging the window moves it, a quick tap removes it and reopens the call
 * screen, and broadcasts can stop the service or toggle the avatar.
 */
package com.ixsafen.call

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.valsafen.base.R
import com.valsafen.common.utils.ContextUtils
import databinding.CallFloatViewBinding
import app.nav.CallRouter
import com.ixsafen.call.util.CallViewManager

class CallFloatService : Service() {

    /**
     * Comes from the "targetAvatar" extra and is loaded into the avatar image by Glide.
     */
    private var targetAvatar: String? = null

    /**
     * When true, the avatar image is hidden so the video shows through.
     */
    private var cameraOpen = true

    private lateinit var windowManager: WindowManager
    private lateinit var viewBinding: CallFloatViewBinding
    private lateinit var windowParams: WindowManager.LayoutParams
    private lateinit var liveReceiver: LiveBroadcastReceiver

    override fun onBind(intent: Intent): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        liveReceiver = LiveBroadcastReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction(ACTION_STOP_CALL_SERVICE)
        intentFilter.addAction(ACTION_MUTE_CALL_SERVICE)
        // This registration is paired with the unregister call in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(liveReceiver, intentFilter)
        initWindow()
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(liveReceiver)
    }

    /**
     * With no host view there is nothing to show, so the service tears itself down. A null intent
     * keeps the avatar and camera values from the previous start.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val hostView = CallViewManager.instance.hostView
        if (hostView == null) {
            removeFloatView()
            return START_NOT_STICKY
        }
        if (intent != null) {
            targetAvatar = intent.getStringExtra("targetAvatar")
            cameraOpen = intent.getBooleanExtra("isTargetCameraOpen", true)
        }
        showFloatView()
        return START_NOT_STICKY
    }

    private fun initWindow() {
        windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowParams = WindowManager.LayoutParams()
        // NOT_FOCUSABLE and NOT_TOUCH_MODAL let key input and touches outside the small window
        // reach the app beneath it, and KEEP_SCREEN_ON keeps the display awake while the window is
        // shown.
        windowParams.flags = (WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        // From API 26 overlays must use TYPE_APPLICATION_OVERLAY, and either type needs the
        // draw-over-other-apps permission.
        windowParams.type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_PHONE
        }
        windowParams.format = PixelFormat.RGBA_8888
        // With BOTTOM|END gravity, x and y count inward from the right and bottom edges. So x =
        // 15dp places the window 15dp left of the right edge.
        windowParams.gravity = Gravity.BOTTOM or Gravity.END
        windowParams.width = ContextUtils.dpToPxScreen(147f).toInt()
        windowParams.height = ContextUtils.dpToPxScreen(262f).toInt()

        val offsetX = ContextUtils.dpToPxScreen(15f)
        val offsetY = ContextUtils.dpToPxScreen(65f)
        windowParams.x = offsetX.toInt()
        windowParams.y = offsetY.toInt()
    }

    private fun showFloatView() {
        // A window from an earlier start is taken down and the video view detached from it first.
        if (this::viewBinding.isInitialized) {
            // A view can have only one parent, so the host view must leave the old container
            // before addView below, or that call throws.
            viewBinding.videoContainer.removeView(CallViewManager.instance.hostView)
            try {
                // This throws if the old root is no longer attached; the error is ignored so that
                // the new window is still added.
                windowManager.removeView(viewBinding.root)
            } catch (_: Exception) {
            }
        }
        val layoutInflater = LayoutInflater.from(this)
        viewBinding = CallFloatViewBinding.inflate(layoutInflater)

        viewBinding.avatarImage.visibility = if (cameraOpen) View.GONE else View.VISIBLE
        // Index 0 places the video behind any children the container already has.
        viewBinding.videoContainer.addView(CallViewManager.instance.hostView, 0)

        if(ContextUtils.isActivityAlive(this)) {
            Glide.with(this)
                .load(targetAvatar)
                .placeholder(R.drawable.base_icon_placeholder_avatar)
                .circleCrop()
                .into(viewBinding.avatarImage)
        }
        // The same windowParams object is later changed by the drag handler and passed back to
        // updateViewLayout.
        windowManager.addView(viewBinding.root, windowParams)
        viewBinding.videoContainer.setOnTouchListener(FloatTouchListener())
    }

    /**
     * stopSelf leads to onDestroy, which unregisters the broadcast receiver.
     */
    private fun removeFloatView() {
        if (this::viewBinding.isInitialized) {
            try {
                windowManager.removeView(viewBinding.root)
            } catch (_: Exception) {
            }
        }
        stopSelf()
    }

    private fun stopCallService() {
        // The overlay is removed first, so the window is gone when the full call activity opens.
        removeFloatView()
        CallRouter.openCallActivity()
    }

    // Dragging moves the floating window; a tap shorter than 200 ms triggers stopCallService().
    inner class FloatTouchListener : View.OnTouchListener {

        /**
         * These hold the last raw pointer position, updated on every move, so each move applies
         * only the step since the previous event.
         */
        private var downX = 0
        private var downY = 0
        private var downTime = 0L

        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            // A null event is consumed without any effect.
            event ?: return true
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downTime = System.currentTimeMillis()
                    downX = event.rawX.toInt()
                    downY = event.rawY.toInt()
                }
                MotionEvent.ACTION_MOVE -> {
                    val moveX = event.rawX.toInt()
                    val moveY = event.rawY.toInt()
                    val differX = moveX - downX
                    val differY = moveY - downY
                    downX = moveX
                    downY = moveY
                    // Gravity is END and BOTTOM, so the deltas are subtracted. A finger moving
                    // 10px right gives differX = 10, and x drops by 10, which moves the window
                    // 10px right.
                    windowParams.x -= differX
                    windowParams.y -= differY
                    windowManager.updateViewLayout(v, windowParams)
                }
                MotionEvent.ACTION_UP -> {
                    val intervalTime = System.currentTimeMillis() - downTime
                    // Only elapsed time decides. A release within 200 ms of the touch-down counts
                    // as a tap even after some movement, and a longer press only ends the drag.
                    if (intervalTime > 200L) return true
                    stopCallService()
                }
            }
            // Every event is consumed, so the container never sees the events for its own click
            // handling.
            return true
        }
    }

    inner class LiveBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                ACTION_STOP_CALL_SERVICE -> {
                    removeFloatView()
                }
                ACTION_MUTE_CALL_SERVICE -> {
                    // A true muteCamera shows the avatar over the video, and a missing extra
                    // counts as false.
                    val muteCamera = intent?.getBooleanExtra("muteCamera", false) ?: false
                    viewBinding.avatarImage.visibility = if(muteCamera) View.VISIBLE else View.GONE
                }
            }
        }
    }

    companion object {

        const val ACTION_STOP_CALL_SERVICE = "action.stop.call.service"
        const val ACTION_MUTE_CALL_SERVICE = "action.mute.call.service"
    }

}
