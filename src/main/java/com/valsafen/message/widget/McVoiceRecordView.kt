/*
 * Implements hold-to-talk voice recording on a single record icon. A press posts a delayed
 * START_RECORD message; when it fires on the main looper, the second timer starts and
 * VoiceRecorder begins recording. Horizontal drags choose a pending action (send, preview or
 * delete) and set the hint text. The release carries out that action through VoiceRecorder, then
 * resetView stops playback, cancels the timer and restores the idle layout. The timer counts
 * seconds on its own thread and posts each label update back through the same handler.
 */
package com.valsafen.message.widget

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.LinearLayout
import com.valsafen.common.utils.ContextUtils
import com.valsafen.message.R
import app.message.binding.VoiceRecordBinding
import io.rong.imlib.model.Conversation
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import logging.TagLogger
import app.user.VoicePlayer
import record.RecordAction
import recorder.VoiceRecorder

class McVoiceRecordView : LinearLayout {
    companion object {
        private const val TAG = "McVoiceRecordView"
        /**
         * Message code for the delayed start. Every release path that handles the gesture removes
         * it, so recording does not begin after the finger lifts.
         */
        private const val START_RECORD = 10
        /**
         * Milliseconds used both as the delay before recording starts and as the minimum press
         * length; a shorter press never starts recording.
         */
        private const val MSG_DELAY = 100
    }

    /**
     * Set when the timer is released so that label updates the timer task has already posted leave
     * the text alone.
     */
    private var timerReleased: Boolean = false
    private lateinit var binding: VoiceRecordBinding
    private var recording = false

    /**
     * Cleared when the timer reaches 59 seconds. While it is false, a release runs none of the
     * send, preview or delete paths. START_RECORD sets it back to true.
     */
    private var canSend = true

    private var pressTime = 0L
    private var pendingAction: RecordAction = RecordAction.Send
    /**
     * Seconds counted by the timer task, capped at 59, and passed to VoiceRecorder and to the
     * preview listener.
     */
    private var recordTime = 0

    private var timer: Timer? = null
    private var timerTask: TimerTask? = null

    private var previewListener: ((Uri, String) -> Unit)? = null
    private var permissionListener: (() -> Boolean)? = null

    @SuppressLint("HandlerLeak")
    private val handler = Handler(Looper.getMainLooper(), Handler.Callback {
        // Runs on the main looper once the press has lasted MSG_DELAY; the timer is started and
        // canSend re-enabled before recording begins.
        if (it.what == START_RECORD) {
            startRecordTimer()
            canSend = true
            TagLogger.trace(TAG, "发送开始记录信号")
            VoiceRecorder.instance.startRecording(Conversation.ConversationType.PRIVATE)
        }
        return@Callback false
    })

    /**
     * The permission check runs on every event, and a missing listener counts as denied. When
     * permission is denied on ACTION_DOWN, the listener returns false, so the view gets no further
     * events for that gesture and nothing starts.
     */
    @SuppressLint("ClickableViewAccessibility")
    private val touchListener = OnTouchListener { _, event ->
        //检查录音权限
        if (!(permissionListener?.invoke() ?: false)
            && event.action == MotionEvent.ACTION_DOWN
        ) {
            permissionListener?.invoke()
            return@OnTouchListener false
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> { // 按下说话
                TagLogger.trace(TAG, "ACTION_DOWN 开始记录")
                if (VoicePlayer.getInstance().isPlaying()) {
                    VoicePlayer.getInstance().stop()
                }
                // Compared against MSG_DELAY on release to tell a tap from a hold.
                pressTime = System.currentTimeMillis()
                val startMsg = Message.obtain()
                startMsg.what = START_RECORD
                handler.sendMessageDelayed(startMsg, MSG_DELAY.toLong())
                // The action defaults to Send on each press, so a drag choice from an earlier
                // gesture does not carry over.
                pendingAction = RecordAction.Send
            }
            MotionEvent.ACTION_MOVE -> {
                TagLogger.trace(TAG, "ACTION_MOVE")
                when {
                    // The branches are checked in order, so when both edges match, Preview wins.
                    // Example: with the cancel layout's right edge at 200, rawX 150 selects
                    // Preview; with the delete layout's left edge at 880, rawX 900 selects Delete;
                    // anything in between falls back to Send.
                    event.rawX <= binding.cancelRecordLayout.right -> {
                        binding.countText.visibility = GONE
                        binding.hintText.visibility = VISIBLE
                        binding.hintText.text =
                            ContextUtils.getAppString(R.string.message_voice_left_cancel)
                        pendingAction = RecordAction.Preview
                        TagLogger.trace(TAG, "左滑")
                    }
                    event.rawX >= binding.deleteRecordLayout.left -> {
                        binding.countText.visibility = GONE
                        binding.hintText.visibility = VISIBLE
                        binding.hintText.text =
                            ContextUtils.getAppString(R.string.message_voice_right_delete)
                        TagLogger.trace(TAG, "右滑")
                        pendingAction = RecordAction.Delete
                    }
                    else -> pendingAction = RecordAction.Send
                }
                return@OnTouchListener true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> { // 手指离开屏幕或手势取消
                TagLogger.trace(TAG, "up or cancel")
                if (canSend) {
                    val nowTime = System.currentTimeMillis()
                    val timeLong = nowTime - pressTime
                    // Example: a press at 0 ms released at 60 ms gives 60 < 100, so the pending
                    // START_RECORD is removed before it fires and nothing was recorded.
                    if (timeLong < MSG_DELAY) {
                        // 按下时间太短则取消开始录音
                        handler.removeMessages(START_RECORD)
                        resetView()
                        TagLogger.trace(TAG, "removeMessages(START_RECORD)")
                    } else {
                        TagLogger.trace("McVoiceRecordView else ", "else")
                        when (pendingAction) {

                            RecordAction.Send -> {
                                TagLogger.trace(TAG, "发送语音")
                                handler.removeMessages(START_RECORD)
                                // The duration is handed over before sendRecording, so the
                                // recorder gets the seconds the timer counted.
                                VoiceRecorder.instance.setRecordTime(recordTime)
                                TagLogger.trace(TAG, "--set recordTime=$recordTime")
                                VoiceRecorder.instance.sendRecording()
                                resetView()
                            }

                            RecordAction.Preview -> {
                                TagLogger.trace(TAG, "弹窗预览")
                                handler.removeMessages(START_RECORD)
                                VoiceRecorder.instance.setRecordTime(recordTime)
                                VoiceRecorder.instance.stopRecording()
                                val voiceUri: Uri? = VoiceRecorder.instance.recordUri
                                TagLogger.trace(TAG, "--Preview recordTime=$recordTime")
                                // The preview listener fires only when a recording URI exists and
                                // recordTime is above 1. A release just after the one-second tick
                                // leaves recordTime at 2 and shows the preview, while recordTime 1
                                // drops it. The seconds are passed as a decimal string.
                                voiceUri?.let { uri ->
                                    if (recordTime > 1) {
                                        previewListener?.invoke(uri, recordTime.toString())
                                    }
                                }
                                resetView()
                            }

                            RecordAction.Delete -> {
                                TagLogger.trace(TAG, "删除语音")
                                handler.removeMessages(START_RECORD)
                                // The recording is stopped before its file is deleted.
                                VoiceRecorder.instance.stopRecording()
                                VoiceRecorder.instance.deleteRecording()
                                resetView()
                            }
                        }
                    }
                }
            }
        }
        return@OnTouchListener true
    }


    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    /**
     * Shows the press-to-speak hint and hides the count and both drag targets; only
     * showRecordingView shows the targets again.
     */
    private fun restoreInitialStatus() {
        binding.countText.visibility = GONE
        binding.hintText.visibility = VISIBLE
        binding.hintText.text = ContextUtils.getAppString(R.string.message_press_to_speak)
        binding.cancelRecordLayout.visibility = GONE
        binding.deleteRecordLayout.visibility = GONE
        recording = false
        TagLogger.trace(TAG, "恢复初始状态initStatus ")
    }

    private fun initView(context: Context) {
        binding = VoiceRecordBinding.inflate(LayoutInflater.from(context), this, true)
        binding.recordIcon.setOnTouchListener(touchListener)
    }

    /**
     * Removes a pending start and tears down both recorder and player. It does not touch the timer
     * or the layout; resetView handles those.
     */
    fun cancelRecording() {
        handler.removeMessages(START_RECORD)
        VoiceRecorder.instance.deleteRecording()
        VoiceRecorder.instance.stopRecording()
        VoiceRecorder.instance.release()
        VoicePlayer.getInstance().release()
    }

    /**
     * Every field is null-checked, so repeated calls, as from resetView followed by
     * onDetachedFromWindow, only log and set the flag again.
     */
    private fun releaseTimerTask() {
        TagLogger.trace(TAG, "releaseTimerTask")
        timerReleased = true
        timerTask?.cancel()
        timerTask = null
        timer?.cancel()
        timer?.purge()
        timer = null
    }

    override fun onDetachedFromWindow() {
        VoicePlayer.getInstance().stop()
        releaseTimerTask()
        super.onDetachedFromWindow()
    }

    fun resetView() {
        TagLogger.trace(TAG, "resetView")
        VoicePlayer.getInstance().stop()
        releaseTimerTask()
        restoreInitialStatus()
    }

    /**
     * Shows the too-short toast unless the gesture ended on Delete, then always resets the pending
     * action to Send.
     */
    fun showTooShortTip() {
        if (pendingAction == RecordAction.Preview || pendingAction == RecordAction.Send) {
            ContextUtils.showToastRes(context, R.string.message_voice_too_short)
        }
        pendingAction = RecordAction.Send
    }

    fun showRecordingView() {
        binding.cancelRecordLayout.visibility = VISIBLE
        binding.deleteRecordLayout.visibility = VISIBLE
        // The hint label doubles as the elapsed-time display while recording.
        binding.hintText.text = "00:00"
    }

    @SuppressLint("HandlerLeak")
    fun startRecordTimer() {
        // recordTime and timerReleased are reset on each run. A new Timer replaces the field on
        // every call, and resetView cancels the previous one on each release path that ran it.
        recordTime = 0
        timerReleased = false
        timer = Timer()
        timerTask = object : TimerTask() {
            private fun updateTimerText(view: McVoiceRecordView, seconds: Int) {
                if (!view.timerReleased) {
                    TagLogger.trace(
                        TAG,
                        "timer 中的 倒计时 更新mRecordTime$seconds"
                    )
                    // A seconds value of -1 clears the label. The minutes part is fixed at 00
                    // because the count never passes 59.
                    view.binding.hintText.text = if (seconds == -1) "" else String.format(
                        Locale.ENGLISH,
                        "%02d:%02d",
                        0,
                        seconds
                    )
                }

            }

            // Runs on the Timer thread every 1000 ms, starting immediately, so the first tick
            // shows 00:00 and bumps recordTime to 1. At 59 it shows 00:59, cancels the timer and
            // clears canSend instead of counting further.
            override fun run() {
                val seconds: Int =
                    if (recordTime > 59){
                        59
                    } else{
                        recordTime
                    }
                // 展示录音时长（最大 59s）
                val self = this@McVoiceRecordView
                // View updates must happen on the main thread, so the label change is posted
                // through the main-looper handler rather than made here.
                handler.post(Runnable { updateTimerText(self, seconds) })
                if (recordTime >= 59) {
                    timer?.cancel()
                    canSend = false
                    return
                }
                recordTime++
                TagLogger.trace(TAG, "---McVoiceRecordView---" + System.currentTimeMillis())
            }
        }
        timer?.scheduleAtFixedRate(timerTask, 0, 1000)
        TagLogger.trace(TAG, "-------" + System.currentTimeMillis())
    }

    fun setOnPreviewVoiceRecordListener(previewVoiceRecordListener: (Uri, String) -> Unit) {
        this.previewListener = previewVoiceRecordListener
    }

    fun setOnRequestPermissionListener(requestPermissionListener: () -> Boolean) {
        this.permissionListener = requestPermissionListener
    }

}
