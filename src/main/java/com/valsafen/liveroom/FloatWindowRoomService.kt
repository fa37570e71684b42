/*
 * Service that keeps a minimised room reachable through a small overlay window. Each start copies
 * the room's stream, id, host, type and password from the intent and shows the window, or only
 * reloads the icon when the window is already on screen. Tapping the icon reopens the room with
 * the saved values, and tapping close leaves it first. Both paths remove the window, post a
 * FloatCloseEvent saying whether the room was left, and stop the service.
 */
package com.valsafen.liveroom

import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.liveroom.binding.FloatWindowPlayBinding
import app.nav.LiveRoomRouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.lib.live.LiveMessageManager
import com.lib.live.LiveRoomManager2
import com.valsafen.common.model.EnterRoomParams
import com.valsafen.common.model.FloatCloseEvent
import com.valsafen.common.utils.ContextUtils
import org.greenrobot.eventbus.EventBus

/**
 * Small floating room window shown when a voice room is minimised: the room icon with a playing
 * mark. Tapping the icon reopens the room; the close button leaves it.
 */
class FloatWindowRoomService : Service(), View.OnClickListener {

    private lateinit var windowManager: WindowManager
    private lateinit var viewBinding: FloatWindowPlayBinding

    private var streamId: String? = null
    private var roomId: Int = 0
    private var hostId: Int = 0
    private var type: Int = 0
    private var password: String? = null

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * A later start overwrites the saved fields, so the buttons act on the last room given; a null
     * intent changes nothing.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            streamId = intent.getStringExtra("streamId")
            roomId = intent.getIntExtra("roomId", 0)
            hostId = intent.getIntExtra("hostId", 0)
            type = intent.getIntExtra("type", 0)
            password = intent.getStringExtra("password")
            showFloatWindow(intent.getStringExtra("roomIcon"))
        }
        // If the process is killed, the system does not recreate the service, so the window
        // returns only after a new start.
        return START_NOT_STICKY
    }

    private fun showFloatWindow(roomIcon: String?) {
        // An attached window keeps its place and listeners; only the icon is reloaded for the new
        // room.
        if (::viewBinding.isInitialized && viewBinding.root.isAttachedToWindow) {
            Glide.with(this).load(roomIcon).transform(CircleCrop()).into(viewBinding.roomIvFloatRoomIcon)
            return
        }
        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        val params = WindowManager.LayoutParams().apply {
            // The overlay never takes focus, so keys stay with the app behind it, and touches
            // outside its bounds pass to the windows underneath.
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            // Android 8.0 and later require the application overlay type for app windows; older
            // versions use the phone type.
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                WindowManager.LayoutParams.TYPE_PHONE
            }
            format = PixelFormat.RGBA_8888
            // With end and bottom gravity, x and y are offsets inward from the right and bottom
            // edges.
            gravity = Gravity.END or Gravity.BOTTOM
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            x = ContextUtils.dpToPxScreen(15f).toInt()
            y = ContextUtils.dpToPxScreen(120f).toInt()
        }
        viewBinding = FloatWindowPlayBinding.inflate(LayoutInflater.from(this))
        Glide.with(this).load(roomIcon).transform(CircleCrop()).into(viewBinding.roomIvFloatRoomIcon)
        viewBinding.roomIvFloatRoomIcon.setOnClickListener(this)
        viewBinding.roomIvFloatRoomClose.setOnClickListener(this)
        windowManager.addView(viewBinding.root, params)
    }

    override fun onClick(v: View?) {
        when (v) {
            viewBinding.roomIvFloatRoomIcon -> {
                LiveRoomRouter.openLiveRoom(
                    EnterRoomParams(
                        streamId = streamId,
                        hostUserId = hostId,
                        roomId = roomId,
                        reEnter = true,
                        type = type,
                        password = password
                    )
                )
                closeFloatWindow(false)
            }

            viewBinding.roomIvFloatRoomClose -> closeFloatWindow(true)
        }
    }

    private fun closeFloatWindow(exitRoom: Boolean) {
        if (exitRoom) {
            // Leaves the message channel and then the room, both by the room id as a string,
            // before the window is removed.
            LiveMessageManager.instance.leaveRoom(roomId.toString(), null)
            LiveRoomManager2.instance.logoutRoom(roomId.toString(), null)
        }
        if (::viewBinding.isInitialized && viewBinding.root.isAttachedToWindow) {
            windowManager.removeView(viewBinding.root)
        }
        // Posted on both paths, with exitRoom false when the user went back into the room and true
        // when the user left it.
        EventBus.getDefault().post(FloatCloseEvent(streamId, roomId, hostId, exitRoom))
        stopSelf()
    }

    override fun onDestroy() {
        // Removes the window only if it is still attached, because closeFloatWindow may already
        // have removed it and removing a detached view fails.
        if (::viewBinding.isInitialized && viewBinding.root.isAttachedToWindow) {
            windowManager.removeView(viewBinding.root)
        }
        super.onDestroy()
    }
}
