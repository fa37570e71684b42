/*
 * The layout is built in code: a 420dp VideoView, a seek bar for the start, and Cancel and Done
 * buttons. Once the player is prepared, the duration sets the seek bar's range and playback loops,
 * and a drag seeks to the chosen start. trim() takes the start from the seek bar, cuts the file on
 * a background thread with MediaExtractor and MediaMuxer, and reports to TrimVideoListener on the
 * main thread. Callers set the maximum time and the listener before initVideoByPath, and call
 * release when done.
 */
package com.ixsafen.dynamic.trimwidget

import android.content.Context
import android.graphics.Color
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.VideoView
import com.valsafen.common.utils.ContextUtils
import listener.TrimVideoListener
import java.io.File
import java.nio.ByteBuffer

/**
 * Plays a local video and cuts a part of it no longer than the maximum time: the seek bar picks
 * where the part starts, "Done" writes it to a new MP4 file in the cache (the samples are copied,
 * not re-encoded), "Cancel" leaves.
 */
class VideoTrimmerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val videoView = VideoView(context)
    private val startSeekBar = SeekBar(context)
    private val mainHandler = Handler(Looper.getMainLooper())

    private var trimVideoListener: TrimVideoListener? = null
    private var sourcePath: String? = null
    /**
     * Defaults to 10 s. It is read when the player is prepared and again at trim, so changing it
     * after preparation leaves the seek bar's range unchanged.
     */
    private var maxTimeMs = 10_000L
    /**
     * Stays 0 until the player is prepared, and trim() then cannot cap the end at the video's
     * length.
     */
    private var durationMs = 0L

    // Set while paused, so playback goes on when the view is shown again
    private var restoreState = false

    init {
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        column.addView(videoView, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ContextUtils.dpToPxScreen(420f).toInt()))
        column.addView(startSeekBar, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val buttons = LinearLayout(context)
        buttons.gravity = Gravity.CENTER
        buttons.addView(createButton("Cancel", Color.GRAY) { trimVideoListener?.onCancel() })
        buttons.addView(createButton("Done", Color.parseColor("#2B6FD6")) { trim() })
        column.addView(buttons, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(column)

        // Example with a 10 s maximum: a 25 s video gives a seek bar of 0..15000 ms, while a 6 s
        // video gives 0, so its part always starts at 0.
        videoView.setOnPreparedListener { player ->
            durationMs = player.duration.toLong()
            // The part starts at most maxTime before the end.
            startSeekBar.max = (durationMs - maxTimeMs).coerceAtLeast(0L).toInt()
            player.isLooping = true
            videoView.start()
        }
        startSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags move playback; progress is in milliseconds, as seekTo expects.
                if (fromUser) videoView.seekTo(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    private fun createButton(text: String, color: Int, onClick: () -> Unit): TextView {
        val button = TextView(context)
        button.text = text
        button.setTextColor(Color.WHITE)
        button.setBackgroundColor(color)
        val padding = ContextUtils.dpToPxScreen(12f).toInt()
        button.setPadding(padding * 2, padding, padding * 2, padding)
        button.setOnClickListener { onClick() }
        val params = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.setMargins(padding, padding, padding, padding)
        button.layoutParams = params
        return button
    }

    /** Longest part in seconds */
    fun setMaxTime(maxTime: Int) {
        // Example: 15 becomes 15000 ms.
        maxTimeMs = maxTime * 1000L
    }

    fun initVideoByPath(path: String?) {
        sourcePath = path
        // An empty path is still stored, so Done then fails in cut and reports onCancel; a null
        // path makes Done do nothing.
        if (!path.isNullOrEmpty()) videoView.setVideoPath(path)
    }

    fun setOnTrimVideoListener(listener: TrimVideoListener) {
        trimVideoListener = listener
    }

    fun onVideoPause() {
        if (videoView.isPlaying) videoView.pause()
    }

    fun setRestoreState(restore: Boolean) {
        restoreState = restore
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // The flag is cleared before starting, so later visibility changes do not restart playback
        // by themselves.
        if (visibility == View.VISIBLE && restoreState) {
            restoreState = false
            videoView.start()
        }
    }

    fun release() {
        // Frees the player, so the view plays again only after a new initVideoByPath.
        videoView.stopPlayback()
    }

    private fun trim() {
        val path = sourcePath ?: return
        val startMs = startSeekBar.progress.toLong()
        // Example: start 3000 on a 25 s video gives 3000..13000 ms, while start 0 on a 6 s video
        // is capped to 0..6000.
        val endMs = if (durationMs > 0) minOf(startMs + maxTimeMs, durationMs) else startMs + maxTimeMs
        onVideoPause()
        trimVideoListener?.onTrimStarted()
        // The cut runs on a plain thread, and its result is posted through mainHandler, so the
        // listener is called on the main thread.
        Thread {
            // A millisecond-stamped name keeps repeated cuts from overwriting each other.
            val output = File(context.cacheDir, "trim_${System.currentTimeMillis()}.mp4")
            val lengthMs = try {
                // cut returns microseconds; for example, a last sample at 9,980,000 µs gives the
                // listener 9980 ms.
                cut(path, output.path, startMs * 1000, endMs * 1000) / 1000
            } catch (e: Exception) {
                -1L
            }
            mainHandler.post {
                // A file that can't be cut leaves the trimmer as a cancel does.
                if (lengthMs >= 0) trimVideoListener?.onFinishTrim(output.path, lengthMs)
                else trimVideoListener?.onCancel()
            }
        }.start()
    }

    /**
     * Copies the audio and video samples from startUs (from the key frame before it) up to endUs
     * into dst. Returns the length of the copied part in microseconds.
     */
    private fun cut(src: String, dst: String, startUs: Long, endUs: Long): Long {
        val extractor = MediaExtractor()
        extractor.setDataSource(src)
        val muxer = MediaMuxer(dst, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        try {
            val tracks = HashMap<Int, Int>()
            // 1 MiB, or a track's larger maximum input size, so that the largest sample fits in
            // the buffer.
            var bufferSize = 1 shl 20
            for (i in 0 until extractor.trackCount) {
                val format = extractor.getTrackFormat(i)
                // Tracks with no MIME type, or that are neither audio nor video, are neither
                // selected nor added to the muxer.
                val mime = format.getString(MediaFormat.KEY_MIME) ?: continue
                if (!mime.startsWith("video/") && !mime.startsWith("audio/")) continue
                extractor.selectTrack(i)
                // Maps each extractor track index to its muxer track index, which the sample loop
                // uses.
                tracks[i] = muxer.addTrack(format)
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    bufferSize = maxOf(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE))
                }
            }
            val buffer = ByteBuffer.allocate(bufferSize)
            val info = MediaCodec.BufferInfo()
            // Comes after the tracks are selected, so every selected track is positioned by this
            // one seek.
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
            // All addTrack calls must come before start, because MediaMuxer refuses tracks added
            // after it.
            muxer.start()
            var firstUs = -1L
            var lastUs = 0L
            while (true) {
                val size = extractor.readSampleData(buffer, 0)
                if (size < 0) break
                val timeUs = extractor.sampleTime
                // The loop stops at the first sample past endUs in any track.
                if (timeUs > endUs) break
                // Times are shifted so that the first copied sample sits at 0; for example, a key
                // frame at 2,500,000 µs is written at 0.
                if (firstUs < 0) firstUs = timeUs
                val track = tracks[extractor.sampleTrackIndex]
                if (track != null) {
                    info.set(0, size, timeUs - firstUs, extractor.sampleFlags)
                    muxer.writeSampleData(track, buffer, info)
                    // Holds the start of the last written sample, so the returned length leaves
                    // out that sample's own duration.
                    lastUs = timeUs - firstUs
                }
                extractor.advance()
            }
            // An exception here or anywhere in cut reaches trim(), which reports onCancel, and
            // finally still releases both objects.
            muxer.stop()
            return lastUs
        } finally {
            muxer.release()
            extractor.release()
        }
    }
}
